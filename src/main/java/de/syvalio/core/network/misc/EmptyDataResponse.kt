package de.syvalio.core.network.misc

import com.squareup.moshi.JsonClass

/**
 * An empty response for network calls without data.
 */
@JsonClass(generateAdapter = true)
class EmptyDataResponse
