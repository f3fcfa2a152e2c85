/*
 * Serves quote categories, quotes, likes and usage tracking by combining a remote quote data
 * source with a local DAO of recently used quote ids, and returns every network result as an
 * Either. The recent-quotes list links the two sides. When the DAO reports stored entries,
 * getCategories puts a placeholder category first, and getQuotes sends category id "0" to
 * getRecentlyUsedQuotes, which reads the stored ids and fetches those quotes remotely.
 * addQuoteToRecentlyUsed and removeQuoteFromRecentlyUsed maintain that list, and every suspend
 * method turns thrown errors into Failure values in the same way.
 */
package de.landavik.app.arch.data.quotes

import de.landavik.app.arch.data.database.dto.RecentQuoteDto
import de.landavik.app.arch.data.database.quotes.RecentQuotesDao
import de.landavik.app.arch.data.network.dto.mapToDomain
import de.landavik.app.arch.data.quotes.datasource.QuoteDataSource
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.arch.domain.model.QuoteCategory
import de.landavik.app.arch.domain.repository.QuoteRepository

import io.sentry.Sentry

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

class QuoteRepositoryImpl(private val remoteQuoteDataSource: QuoteDataSource, private val recentQuotesDao: RecentQuotesDao) :
  QuoteRepository {

  override suspend fun getCategories(languageIso: String, storeId: String?): Either<Failure, Pair<List<QuoteCategory>, List<String>>> {
    try {
      val response = remoteQuoteDataSource.queryCategories(languageIso, storeId)

      // An empty category response returns two empty lists, so no placeholder is added even when
      // recent quotes are stored.
      val result = if (response.networkQuoteCategories.isNotEmpty()) {
        val categories = response.networkQuoteCategories.mapToDomain().toMutableList()

        if (hasLocallyStoredQuotes()) {
          // recently used category must be the first category
          val recentlyUsedCategory = QuoteCategory(0, "")
          // Inserting at index 0 keeps the placeholder ahead of the server categories; the empty
          // name means the displayed label must come from elsewhere.
          categories.add(0, recentlyUsedCategory)
        }

        // The language codes are passed through only on this branch; the empty branch returns
        // none.
        categories to response.availableLanguageIsoCodes
      }
      else {
        listOf<QuoteCategory>() to listOf<String>()
      }

      return Either.Right(result)
    }
    catch (e: Throwable) {
      // Cancellation is rethrown so coroutine cancellation propagates instead of being reported as
      // a Failure.
      if (e is CancellationException) throw e

      Timber.e(e)
      // SocketTimeoutException is a subclass of IOException, so it must be matched before the
      // IOException branch or timeouts would be reported as Network failures.
      return when (e) {
        is HttpException -> Either.Left(Failure.Server(e))
        is SocketTimeoutException -> Either.Left(Failure.Timeout)
        is IOException -> Either.Left(Failure.Network)
        else -> {
          // Only unexpected errors are sent to Sentry; HTTP and I/O failures are just logged.
          Sentry.captureException(e)
          Either.Left(Failure.Unknown)
        }
      }
    }
  }

  override suspend fun getQuotes(categoryId: String, languageIso: String, storeId: String?, orderBy: String?, loggedIn: Boolean): Either<Failure, List<Quote>> {
    try {
      // The id is compared as the string "0", matching the placeholder added in getCategories.
      if (categoryId == "0") {
        return getRecentlyUsedQuotes(storeId, loggedIn)
      }
      else {
        // Liked ids are fetched before the quotes so each mapped quote can be flagged; a failure
        // in either call fails the whole result.
        val likedQuoteIds = remoteQuoteDataSource.queryLikedQuoteIds(loggedIn).quoteIdList
        val response = remoteQuoteDataSource.queryQuotes(categoryId, languageIso, storeId, orderBy)
        val mapped = mapToDomain(response.networkQuotes, likedQuoteIds)

        return Either.Right(mapped)
      }
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e

      Timber.e(e)
      return when (e) {
        is HttpException -> Either.Left(Failure.Server(e))
        is SocketTimeoutException -> Either.Left(Failure.Timeout)
        is IOException -> Either.Left(Failure.Network)
        else -> {
          Sentry.captureException(e)
          Either.Left(Failure.Unknown)
        }
      }
    }
  }

  override suspend fun getQuote(quoteId: String, storeId: String?): Either<Failure, Quote> {
    try {
      val response = remoteQuoteDataSource.queryQuote(quoteId, storeId)
      // An empty quote list makes this index throw, which falls to the Unknown branch and is
      // reported to Sentry.
      val mapped = response.networkQuotes[0].mapToDomain()

      return Either.Right(mapped)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e

      Timber.e(e)
      return when (e) {
        is HttpException -> Either.Left(Failure.Server(e))
        is SocketTimeoutException -> Either.Left(Failure.Timeout)
        is IOException -> Either.Left(Failure.Network)
        else -> {
          Sentry.captureException(e)
          Either.Left(Failure.Unknown)
        }
      }
    }
  }

  override suspend fun likeQuote(quoteId: String, storeId: String?, loggedIn: Boolean): Either<Failure, Unit> {
    try {
      // The call runs on the IO dispatcher and its return value is discarded; success is reported
      // as Unit.
      withContext(Dispatchers.IO) {
        remoteQuoteDataSource.likeQuote(quoteId, storeId, loggedIn)
      }

      return Either.Right(Unit)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e

      Timber.e(e)
      return when (e) {
        is HttpException -> Either.Left(Failure.Server(e))
        is SocketTimeoutException -> Either.Left(Failure.Timeout)
        is IOException -> Either.Left(Failure.Network)
        else -> {
          Sentry.captureException(e)
          Either.Left(Failure.Unknown)
        }
      }
    }
  }

  override suspend fun trackQuoteUse(quoteId: String, storeId: String?, loggedIn: Boolean): Either<Failure, Unit> {
    try {
      withContext(Dispatchers.IO) {
        remoteQuoteDataSource.trackQuoteUse(quoteId, storeId, loggedIn)
      }

      return Either.Right(Unit)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e

      Timber.e(e)
      return when (e) {
        is HttpException -> Either.Left(Failure.Server(e))
        is SocketTimeoutException -> Either.Left(Failure.Timeout)
        is IOException -> Either.Left(Failure.Network)
        else -> {
          Sentry.captureException(e)
          Either.Left(Failure.Unknown)
        }
      }
    }
  }

  override suspend fun getRecentlyUsedQuotes(storeId: String?, loggedIn: Boolean): Either<Failure, List<Quote>> {
    try {
      // The order here sets the ids sent to the server; an empty DAO passes an empty id list to
      // queryQuotes.
      val recentQuoteDtos = recentQuotesDao.getRecentQuotes()
      val recentQuoteIds = recentQuoteDtos.map { it.quoteId }

      val response = remoteQuoteDataSource.queryQuotes(recentQuoteIds, storeId)
      // Unlike getQuotes, the quotes are fetched before the liked ids here; either failure yields
      // a Left.
      val likedQuoteIds = remoteQuoteDataSource.queryLikedQuoteIds(loggedIn).quoteIdList
      val mapped = mapToDomain(response.networkQuotes, likedQuoteIds)

      return Either.Right(mapped)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e

      Timber.e(e)
      return when (e) {
        is HttpException -> Either.Left(Failure.Server(e))
        is SocketTimeoutException -> Either.Left(Failure.Timeout)
        is IOException -> Either.Left(Failure.Network)
        else -> {
          Sentry.captureException(e)
          Either.Left(Failure.Unknown)
        }
      }
    }
  }

  override fun hasLocallyStoredQuotes(): Boolean {
    // This runs synchronously on the caller's thread; when called from getCategories it sits
    // inside the try, so a DAO error there becomes a Failure.
    return recentQuotesDao.hasRecentQuotes()
  }

  override fun addQuoteToRecentlyUsed(quoteId: Int, categoryId: Int) {
    // Looking the quote up first keeps one row per quoteId; a quote already present keeps its
    // original categoryId, and the new one is ignored.
    val recent = recentQuotesDao.getRecentQuote(quoteId)

    if (recent == null) {
      val dto = RecentQuoteDto(
        quoteId = quoteId,
        categoryId = categoryId,
      )
      recentQuotesDao.addQuoteToRecent(dto)
    }
  }

  override fun removeQuoteFromRecentlyUsed(quoteId: Int) {
    recentQuotesDao.deleteQuote(quoteId)
  }
}
