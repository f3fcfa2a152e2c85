package de.landavik.app.arch.data.mapper.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/** [JsonConverter] with the app's Moshi; a JSON text that is not an array of [T] reads as empty. */
class JsonConverterImpl(private val moshi: Moshi) : JsonConverter {

    override fun <T> toJsonString(value: T, type: Type): String =
        moshi.adapter<T>(type).toJson(value)

    override fun <T> listToJsonString(list: List<T>, elementType: Type): String =
        listAdapter<T>(elementType).toJson(list)

    override fun <T> stringToJsonList(json: String, elementType: Type): List<T> =
        listAdapter<T>(elementType).fromJson(json).orEmpty()

    private fun <T> listAdapter(elementType: Type): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, elementType))
}
