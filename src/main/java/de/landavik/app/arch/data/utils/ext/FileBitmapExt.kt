package de.landavik.app.arch.data.utils.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Decodes the image file; null when it is missing or not an image. */
fun File.toBitmap(): Bitmap? = if (isFile) BitmapFactory.decodeFile(path) else null
