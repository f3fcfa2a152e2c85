package de.landavik.app.arch.data.orders.dto

/** An order file as the data layer handles it: its path on the device and its stored kind. */
data class DataOrderFile(
    val uri: String,
    val type: DataOrderFileType
)
