/*
 * Three orientation values: UNDEFINED is a third case beside portrait and landscape.
 */
package de.landavik.app.resources

enum class Orientation { PORTRAIT, LANDSCAPE, UNDEFINED }
