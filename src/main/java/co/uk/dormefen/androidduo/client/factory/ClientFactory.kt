/*
 * Builds a Retrofit service implementation for a given interface, getting the Retrofit instance
 * from Koin through a throwaway KoinComponent on every call.
 */
package co.uk.dormefen.androidduo.client.factory

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.Qualifier
import retrofit2.Retrofit

inline fun <reified T> createClient(): T {
    val retrofit = object: KoinComponent {
        val value by inject<Retrofit>()
    }.value
    return retrofit.create(T::class.java)
}

fun <T> createClient(clazz: Class<T>): T =
    object: KoinComponent {
        val value by inject<Retrofit>()
    }.value.create(clazz)

fun <T> createClient(
    qualifier: Qualifier,
    clazz: Class<T>
): T = object: KoinComponent {
    // The qualifier selects a named Retrofit binding instead of the default one.
    val value by inject<Retrofit>(qualifier)
}.value.create(clazz)
