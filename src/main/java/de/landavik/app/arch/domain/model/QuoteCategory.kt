package de.landavik.app.arch.domain.model

/**
 * A quote category; id 0 is the locally kept "recently used" category.
 */
data class QuoteCategory(val categoryId: Int, var categoryTitle: String)
