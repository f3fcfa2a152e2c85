package de.landavik.app.arch.domain.model

/**
 * A saying from the quote library. likes is kept as display text; like state is toggled locally
 * before the server confirms it.
 */
data class Quote(
    val quoteId: Int,
    val quoteTitle: String,
    val quoteText: String,
    var likes: String,
    var liked: Boolean,
    val categoryId: Int,
) {
    fun likeDislike() {
        val count = likes.toIntOrNull() ?: 0
        liked = !liked
        likes = (if (liked) count + 1 else maxOf(0, count - 1)).toString()
    }
}
