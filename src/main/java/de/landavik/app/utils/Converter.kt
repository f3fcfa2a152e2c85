package de.landavik.app.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object Converter {

    @JvmStatic
    fun convertDpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Stored secrets are kept with every character xor-ed with [key]; the same call turns a
     * plain value into its stored form and back.
     */
    @JvmStatic
    fun readFromAssets(value: String?, key: Int): String =
        value.orEmpty().map { (it.code xor key).toChar() }.joinToString("")
}
