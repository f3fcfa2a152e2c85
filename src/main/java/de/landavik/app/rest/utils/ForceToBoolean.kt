package de.landavik.app.rest.utils

import com.squareup.moshi.JsonQualifier

/** A flag the backend may send as true/false, 0/1 or "0"/"1"/"true": read as a Boolean. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceToBoolean
