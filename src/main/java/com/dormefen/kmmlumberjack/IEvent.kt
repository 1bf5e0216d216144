/*
 * Named event whose properties map string keys to string values.
 */
package com.dormefen.kmmlumberjack

interface IEvent {
    val name: String
    val properties: Map<String, String>
}
