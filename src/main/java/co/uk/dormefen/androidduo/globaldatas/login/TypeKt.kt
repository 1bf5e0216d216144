/*
 * Fixed ids and names for special types, plus a check for the local-service type.
 */
@file:JvmName("TypeKt")

package co.uk.dormefen.androidduo.globaldatas.login

const val TYPE_FEATURED_NAME = "Featured"
const val TYPE_FEATURED_ID = 9
const val TYPE_POPULAR_NAME = "Popular"
const val TYPE_POPULAR_ID = 3
const val TYPE_LOCAL_SERVICE_NAME = "Local Services"
const val TYPE_LOCAL_SERVICE_ID = 6

/**
 * Both the id and the name must match, so id 6 named "Local" returns false.
 */
fun Type.isLocalServiceType()
     = id.asInt == TYPE_LOCAL_SERVICE_ID && name.asString == TYPE_LOCAL_SERVICE_NAME
