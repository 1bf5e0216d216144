package co.uk.dormefen.androidduo.services

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each call makes a throwaway KoinComponent so a top-level function can resolve UserService, and
 * reads the field fresh, so callers always see its current value rather than one cached here.
 */
fun getUserId(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.userId
}

fun getEmail(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.email
}

fun getService(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.service
}

fun getFullName(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.fullName
}

fun getFirstName(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.firstName
}

fun getLastName(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.lastName
}

fun getMobileNumber(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.mobileNumber
}

fun getUuid(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.uuid
}
