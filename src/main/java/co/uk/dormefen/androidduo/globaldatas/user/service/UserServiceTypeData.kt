/*
 * Payload of a user service response, holding only the integer tid.
 */
package co.uk.dormefen.androidduo.globaldatas.user.service

data class UserServiceTypeData(

    val tid: Int

)
