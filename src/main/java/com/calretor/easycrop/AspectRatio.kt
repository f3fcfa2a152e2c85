package com.calretor.easycrop

/**
 * Width-to-height ratio the crop region keeps, e.g. AspectRatio(300, 200) for 3:2.
 */
data class AspectRatio(val x: Int, val y: Int) {
    init {
        require(x > 0 && y > 0) { "Aspect ratio sides must be positive: $x:$y" }
    }

    val value: Float get() = x.toFloat() / y
}
