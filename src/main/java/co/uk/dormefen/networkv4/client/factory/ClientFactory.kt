/*
 * Turns a service interface into a Retrofit-generated implementation, using the Retrofit instance
 * bound in Koin, either the default binding or one picked by qualifier.
 */
package co.uk.dormefen.networkv4.client.factory

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.Qualifier

import retrofit2.Retrofit

// Each client resolves the Retrofit instance lazily through a throwaway KoinComponent.
inline fun<reified T> createClient(): T = object : KoinComponent {
    val value: Retrofit by inject()
}.value.create(T::class.java)

fun<T> createClient(clazz: Class<T>): T = object : KoinComponent {
    val value: Retrofit by inject()
}.value.create(clazz)

/**
 * Koin throws when no Retrofit binding matches this qualifier.
 */
fun<T> createClient(qualifier: Qualifier, clazz: Class<T>): T = object : KoinComponent {
    val value: Retrofit by inject(qualifier)
}.value.create(clazz)
