/*
 * Backs a quote-picking screen. Categories load on the IO dispatcher when the view model is built,
 * and quotes reload each time the category or ordering changes. Results go to LiveData, and
 * failures go to a one-shot LiveEvent. Changing the language saves it to preferences and reloads
 * the categories. Selecting a quote records it as recently used, tracks the use, and reloads
 * categories if no quotes were stored locally before.
 */
package de.landavik.app.viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.arch.domain.model.QuoteCategory
import de.landavik.app.arch.domain.repository.QuoteRepository
import de.landavik.app.designstore.viewmodel.BaseViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.utils.SharedPreferencesMgr

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuoteSheetViewModel(private val quoteRepository: QuoteRepository) : BaseViewModel() {

    private val _selectedQuoteOrdering = MutableLiveData<QuoteOrdering>(QuoteOrdering.ByNewest)
    private val _errorMessage = LiveEvent<Failure>()
    private val _selectedQuote = LiveEvent<Quote>()
    private val _selectedQuoteCategory = MutableLiveData<QuoteCategory>()
    /**
     * The public quoteCategories property below is initialized during construction, which
     * evaluates this lazy block and starts loadCategories right away.
     */
    private val _quoteCategories: MutableLiveData<List<QuoteCategory>> by lazy {
        MutableLiveData<List<QuoteCategory>>().also { loadCategories() }
    }
    private val _loadedQuoteList = MutableLiveData<List<Quote>>()
    private val _quoteCategoryLanguages = MutableLiveData<List<String>>()
    /**
     * Starts from the language saved in SharedPreferencesMgr, so setQuoteLanguage can skip a
     * reload when the language has not changed.
     */
    private val _quoteActiveLanguage = MutableLiveData(SharedPreferencesMgr.getQuoteLang())

    val quoteCategories: LiveData<List<QuoteCategory>> = _quoteCategories
    val quoteCategoryLanguages: LiveData<List<String>> = _quoteCategoryLanguages
    val quoteActiveLanguage: LiveData<String> = _quoteActiveLanguage
    val quoteOrdering: LiveData<QuoteOrdering> = _selectedQuoteOrdering
    val quoteList: LiveData<List<Quote>> = _loadedQuoteList
    /**
     * Has no value until categories are first posted, then is false only for an empty category
     * list.
     */
    val quotesAvailable: LiveData<Boolean> = quoteCategories.map {
        it.isNotEmpty()
    }
    val errorMessage: LiveData<Failure> = _errorMessage
    val selectedQuote: LiveData<Quote> = _selectedQuote
    val selectedCategory: LiveData<QuoteCategory> = _selectedQuoteCategory
    /**
     * A category id of 0 hides filtering; selectQuote also falls back to 0 when no category is
     * selected.
     */
    val showFilteringOptions: LiveData<Boolean> = _selectedQuoteCategory.map {
        it.categoryId != 0
    }

    /**
     * Uses postValue because it runs off the main thread. The Right value is a pair whose first
     * element holds the categories and whose second holds the available languages.
     */
    private fun loadCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoadingStateAsync()
            val categoriesOrError = quoteRepository.getCategories(
                SharedPreferencesMgr.getQuoteLang(),
                getCurrentProductStoreId()
            )
            if (categoriesOrError is Either.Right) {
                _quoteCategories.postValue(categoriesOrError.b.first)
                _quoteCategoryLanguages.postValue(categoriesOrError.b.second)
            } else if (categoriesOrError is Either.Left) {
                _errorMessage.postValue(categoriesOrError.a)
            }
            setNormalStateAsync()
        }
    }

    /**
     * Treats an empty store id the same as a missing one, so "" becomes null before it reaches the
     * repository.
     */
    private fun getCurrentProductStoreId(): String? {
        return PostCardFactory.getCardModel()?.storeId?.let {
            if (it.isEmpty()) null else it
        }
    }

    /**
     * Reads the selected category and ordering when the coroutine runs. With no selected category,
     * the id argument is the string "null".
     */
    private fun loadQuotes() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoadingStateAsync()
            val quotesOrError = quoteRepository.getQuotes(
                _selectedQuoteCategory.value?.categoryId.toString(),
                SharedPreferencesMgr.getQuoteLang(),
                getCurrentProductStoreId(),
                _selectedQuoteOrdering.value?.orderType,
                AuthFactory.getInstance().userLoggedIn(),
            )
            if (quotesOrError is Either.Right) {
                _loadedQuoteList.postValue(quotesOrError.b)
            } else if (quotesOrError is Either.Left) {
                _errorMessage.postValue(quotesOrError.a)
            }
            setNormalStateAsync()
        }
    }

    /**
     * The value is set synchronously before loadQuotes, so the coroutine sees the new category.
     */
    fun setQuoteCategoryId(quoteCategory: QuoteCategory) {
        _selectedQuoteCategory.value = quoteCategory
        loadQuotes()
        Braze.viewedQuotesCategory(quoteCategory.categoryId.toString())
    }

    fun selectQuote(quote: Quote) {
        _selectedQuote.setValue(quote)
        // Must be read before addQuoteToRecentlyUsed so it reflects the state from before this
        // quote.
        val hadLocallyStoredQuotes = quoteRepository.hasLocallyStoredQuotes()
        quoteRepository.addQuoteToRecentlyUsed(
            quote.quoteId,
            _selectedQuoteCategory.value?.categoryId ?: 0
        )

        // track quote use
        viewModelScope.launch {
            // Runs on the scope's default dispatcher, not IO, unlike the loaders.
            quoteRepository.trackQuoteUse(
                quote.quoteId.toString(),
                getCurrentProductStoreId(),
                AuthFactory.getInstance().userLoggedIn(),
            )
        }
        Braze.usedQuote(
            _selectedQuoteCategory.value?.categoryId.toString(),
            quote.quoteTitle
        )

        // reload the categories if no quotes were stored locally before this one
        if (!hadLocallyStoredQuotes) loadCategories()

    }

    fun likeQuote(quote: Quote) {
        viewModelScope.launch {
            // Runs inside the coroutine just before the like request, with the same store id and
            // login flag used for tracking.
            quote.likeDislike()
            quoteRepository.likeQuote(
                quote.quoteId.toString(),
                getCurrentProductStoreId(),
                AuthFactory.getInstance().userLoggedIn(),
            )
        }
    }

    fun setOrderBy(orderBy: QuoteOrdering) {
        // Set before loadQuotes for the same reason as in setQuoteCategoryId.
        _selectedQuoteOrdering.value = orderBy
        loadQuotes()
    }

    fun setQuoteLanguage(iso: String) {
        if (iso != _quoteActiveLanguage.value) {
            this._quoteActiveLanguage.value = iso
            // Saved before loadCategories because that method reads the language from preferences,
            // not from _quoteActiveLanguage.
            SharedPreferencesMgr.setQuoteLang(iso)
            loadCategories()
        }
    }

    /**
     * orderType is the string sent to getQuotes, and stringResource is the label shown for the
     * option.
     */
    sealed class QuoteOrdering(
        val orderType: String,
        @StringRes val stringResource: Int
    ) {
        object ByNewest : QuoteOrdering("newest", R.string.label_newest)
        object ByOldest : QuoteOrdering("oldest", R.string.label_oldest)
        object ByLikes : QuoteOrdering("likes", R.string.label_likes)
        object ByMostUsed : QuoteOrdering("most_used", R.string.label_most_used)
        object ByTitle : QuoteOrdering("title", R.string.label_title)
    }
}
