/*
 * Name constants for a login entity and four of its columns.
 */
package co.uk.dormefen.androidduo.entities

const val LOGIN_ENTITY = "login"
const val USERNAME_COLUMN = "username"
const val PASS_COLUMN = "pass"
const val REMEMBER_COLUMN = "remember"
const val TOKEN_COLUMN = "token"
