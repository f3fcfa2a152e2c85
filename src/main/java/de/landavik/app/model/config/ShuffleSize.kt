package de.landavik.app.model.config

/** Which shuffle button a layout shows. */
enum class ShuffleSize { SMALL, BIG }
