package com.dallevik.lib.utils

import com.dallevik.lib.builder.ParameterCollection

/** Receives the response fields of a Payone request. */
interface RequestListener {
    fun onRequestResult(collection: ParameterCollection)
}
