/*
 * Persists recently used quotes as one comma-separated string of quoteId:categoryId pairs in the
 * recent_quotes preferences, newest first. Every method decodes the whole string again, and adding
 * a quote moves it to the front.
 */
package de.landavik.app.arch.data.database.quotes

import android.content.Context
import de.landavik.app.arch.data.database.dto.RecentQuoteDto

interface RecentQuotesDao {
    fun getRecentQuotes(): List<RecentQuoteDto>
    fun hasRecentQuotes(): Boolean
    fun getRecentQuote(quoteId: Int): RecentQuoteDto?
    fun addQuoteToRecent(dto: RecentQuoteDto)
    fun deleteQuote(quoteId: Int)
}

/**
 * Keeps the recently used quotes in shared preferences as "quoteId:categoryId" entries, newest first.
 */
class RecentQuotesDaoImpl(context: Context) : RecentQuotesDao {
    private val prefs = context.getSharedPreferences("recent_quotes", Context.MODE_PRIVATE)

    private fun read(): List<RecentQuoteDto> =
        (prefs.getString(KEY, "") ?: "").split(',').filter { it.isNotEmpty() }.map {
            // Each piece must hold a colon and two integers, otherwise decoding throws.
            val (q, c) = it.split(':')
            RecentQuoteDto(q.toInt(), c.toInt())
        }

    private fun write(list: List<RecentQuoteDto>) =
        prefs.edit().putString(KEY, list.joinToString(",") { "${it.quoteId}:${it.categoryId}" }).apply()

    override fun getRecentQuotes() = read()
    override fun hasRecentQuotes() = read().isNotEmpty()
    override fun getRecentQuote(quoteId: Int) = read().firstOrNull { it.quoteId == quoteId }
    /**
     * With [5:1, 9:2] stored, adding 9:3 gives [9:3, 5:1]. The list has no length limit.
     */
    override fun addQuoteToRecent(dto: RecentQuoteDto) = write(listOf(dto) + read().filter { it.quoteId != dto.quoteId })
    override fun deleteQuote(quoteId: Int) = write(read().filter { it.quoteId != quoteId })

    private companion object { const val KEY = "recent" }
}
