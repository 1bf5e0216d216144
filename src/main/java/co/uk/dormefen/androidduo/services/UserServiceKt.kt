/*
 * Each top-level function gives callers outside Koin-managed classes one field of the current user
 * by delegating to the UserService registered in Koin. Every call builds a fresh anonymous
 * KoinComponent whose lazy inject() delegate resolves UserService only when read, so the container
 * lookup repeats on every call.
 */
package co.uk.dormefen.androidduo.services

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

fun getUserId(): String {
    // The anonymous object exists only to get KoinComponent's inject(). A missing UserService
    // binding surfaces here at call time, not at startup.
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getUserId()
}

fun getEmail(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getEmail()
}

fun getService(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getService()
}

fun getFullName(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getFullName()
}

fun getFirstName(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getFirstName()
}

fun getLastName(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getLastName()
}

fun getMobileNumber(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getMobileNumber()
}

fun getUuid(): String {
    return object : KoinComponent {
        val userService: UserService by inject()
    }.userService.getUuid()
}
