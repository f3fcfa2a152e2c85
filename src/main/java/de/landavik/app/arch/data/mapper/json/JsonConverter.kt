package de.landavik.app.arch.data.mapper.json

import java.lang.reflect.Type

/** Writes objects and lists as JSON text and reads JSON arrays back. */
interface JsonConverter {
    fun <T> toJsonString(value: T, type: Type): String
    fun <T> listToJsonString(list: List<T>, elementType: Type): String
    fun <T> stringToJsonList(json: String, elementType: Type): List<T>
}
