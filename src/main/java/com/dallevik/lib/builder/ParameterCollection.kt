package com.dallevik.lib.builder

/**
 * The named parameters of a Payone client API request, and likewise the fields of its response.
 * Keys keep their insertion order; putting a key again replaces its value.
 */
open class ParameterCollection {
    private val values = LinkedHashMap<String, String>()

    open fun put(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun getValue(key: String): String? = values[key]

    fun entries(): Map<String, String> = values
}
