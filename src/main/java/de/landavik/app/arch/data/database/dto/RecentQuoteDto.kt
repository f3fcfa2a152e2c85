package de.landavik.app.arch.data.database.dto

/** A quote the user inserted, kept locally for the "recently used" category. */
data class RecentQuoteDto(val quoteId: Int, val categoryId: Int)
