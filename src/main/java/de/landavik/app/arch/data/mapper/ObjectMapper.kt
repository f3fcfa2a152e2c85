package de.landavik.app.arch.data.mapper

/** Converts between a data-layer type [T] and a domain type [K], both ways. */
interface ObjectMapper<T, K> {
    fun mapFrom(from: T): K
    fun mapTo(to: K): T
}
