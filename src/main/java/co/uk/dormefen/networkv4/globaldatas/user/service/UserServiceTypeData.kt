/*
 * Holds the single integer tid carried inside UserServiceType.
 */
package co.uk.dormefen.networkv4.globaldatas.user.service

data class UserServiceTypeData(
    val tid: Int
)
