/*
 * Constant string keys, each value spelling its own name except NEWS_URL_PATH, whose value is
 * NEWS_DESTINATION_PATH; JvmName sets the Java facade class name.
 */
@file:JvmName("StringUtilsKt")

package co.uk.dormefen.androidduo.utils

const val BASE_URL = "BASE_URL"
const val BASE_URL_HOST = "BASE_URL_HOST"
const val INTERNAL_DEEPLINK_HOST = "INTERNAL_DEEPLINK_HOST"
const val IMAGE_EXT = "IMAGE_EXT"
const val NEWS_IMAGE_EXT = "NEWS_IMAGE_EXT"
const val NEWS_URL_PATH = "NEWS_DESTINATION_PATH"
const val VARIANT = "VARIANT"
const val VARIANT_BRAND_ID = "VARIANT_BRAND_ID"
