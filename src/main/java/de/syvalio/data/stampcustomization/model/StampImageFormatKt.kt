/*
 * Defines the wide and normal stamp pixel formats.
 */
@file:JvmName("StampImageFormatKt")

package de.syvalio.data.stampcustomization.model

val WideStampImageFormat = StampImageFormat(w = 481, h = 289)

val NormalStampImageFormat = StampImageFormat(w = 378, h = 343)
