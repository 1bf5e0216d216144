@file:JvmName("TypeKt")

package co.uk.dormefen.networkv4.globaldatas.login

/**
 * Returns true if the given type is the local services type, matched by both id and name.
 */
fun isLocalServiceType(type: Type) = type.id.asInt == TYPE_LOCAL_SERVICE_ID && type.name.asString == TYPE_LOCAL_SERVICE_NAME

const val TYPE_POPULAR_NAME = "Popular"
const val TYPE_FEATURED_NAME = "Featured"
/**
 * isLocalServiceType needs both TYPE_LOCAL_SERVICE_ID and this name to match, so changing either
 * one alone stops all matches.
 */
const val TYPE_LOCAL_SERVICE_NAME = "Local Services"

const val TYPE_POPULAR_ID = 3
const val TYPE_FEATURED_ID = 9
const val TYPE_LOCAL_SERVICE_ID = 6
