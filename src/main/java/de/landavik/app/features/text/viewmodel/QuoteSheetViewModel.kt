/*
 * Holds the state of a quote picker sheet: categories and their languages, the quotes of the
 * selected category, the sort order, and one-shot events for errors and picked quotes. The first
 * read of quoteCategories starts the category load. Choosing a category, changing the order or
 * deleting an entry reloads quotes on the IO dispatcher, and results come back through postValue.
 * Every repository call gets the store id, or null when it is empty, so setStoreIdContext must run
 * before the first load for the store to apply.
 */
package de.landavik.app.features.text.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.arch.domain.model.QuoteCategory
import de.landavik.app.arch.domain.repository.QuoteRepository
import de.landavik.app.designstore.viewmodel.BaseViewModel
import de.landavik.app.ext.combineNonNull
import de.landavik.app.model.AuthFactory
import de.landavik.app.utils.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class QuoteSheetViewModel constructor(
        private val quoteRepository: QuoteRepository,
        billingManager: InAppPurchaseManager
) : BaseViewModel() {
    // Store Id for in store contexts
    private var _contextStoreId : String = ""

    /**
     * LiveEvent hands each failure to observers once, instead of replaying it to a newly attached
     * observer the way MutableLiveData does.
     */
    private val _errorMessage = LiveEvent<Failure>()
    private val _selectedQuote = LiveEvent<Quote>()
    private val _selectedQuoteCategory = MutableLiveData<QuoteCategory>()
    private val _selectedQuoteOrdering = MutableLiveData<QuoteOrdering>(QuoteOrdering.ByMostUsed)
    private val _loadedQuoteList = MutableLiveData<List<Quote>>()
    /**
     * The lazy initializer starts loadCategories the first time quoteCategories or quotesAvailable
     * is read, and the coroutine later posts into this same instance.
     */
    private val _quoteCategories: MutableLiveData<List<QuoteCategory>> by lazy {
        MutableLiveData<List<QuoteCategory>>().also {
            loadCategories()
        }
    }
    private val _quoteCategoryLanguages = MutableLiveData<List<String>>()
    private val _quoteActiveLanguage = MutableLiveData<String>(SharedPreferencesManager.getQuoteLang())
    /**
     * True when the user's subscription is active or subscriptions are switched off in
     * VariableManager; either case unlocks the content.
     */
    private val _subscriptionActiveOrDisabled = billingManager.subscriptionActiveStateFlow.map {
        it || !VariableManager.isSubscriptionEnabled()
    }.asLiveData()

    /**
     * Only the first element of each combined value, the subscription flag, is passed on; the
     * quote list is combined in but not exposed here.
     */
    val subscriptionActiveOrDisabled = _subscriptionActiveOrDisabled.combineNonNull(_loadedQuoteList).map {
        it.first
    }
    val quoteCategories: LiveData<List<QuoteCategory>> get() = _quoteCategories
    val quoteCategoryLanguages: LiveData<List<String>> = _quoteCategoryLanguages
    val quoteActiveLanguage: LiveData<String> = _quoteActiveLanguage
    val quoteOrdering : LiveData<QuoteOrdering> = _selectedQuoteOrdering
    val quoteList: LiveData<List<Quote>> = _loadedQuoteList
    val quotesAvailable by lazy {
        quoteCategories.map {
            !it.isEmpty()
        }
    }
    /**
     * Category id 0 marks the recently used category; showFilteringOptions below is its negation,
     * so sort options appear only for other categories.
     */
    val selectedRecentlyUsed = _selectedQuoteCategory.map {
        it.categoryId == 0
    }
    val errorMessage: LiveData<Failure> = _errorMessage
    val selectedQuote: LiveData<Quote> = _selectedQuote
    val selectedCategory: LiveData<QuoteCategory> = _selectedQuoteCategory
    val showFilteringOptions = _selectedQuoteCategory.map {
        it.categoryId != 0
    }

    /**
     * The repository returns a pair on success: the first element is the category list and the
     * second the available languages. The loading state is cleared on both success and failure.
     */
    private fun loadCategories() = viewModelScope.launch(Dispatchers.IO) {
        setLoadingStateAsync()

        when (val categoryRequest = quoteRepository.getCategories(
                SharedPreferencesManager.getQuoteLang(),
                if (_contextStoreId.isEmpty()) null else _contextStoreId
        )) {
            is Either.Left -> _errorMessage.postValue(categoryRequest.a)
            is Either.Right -> {
                _quoteCategories.postValue(categoryRequest.b.first)
                _quoteCategoryLanguages.postValue(categoryRequest.b.second)
            }
        }
        setNormalStateAsync()
    }

    /**
     * With no category selected, categoryId.toString() sends the string "null". The current
     * ordering's orderType is passed as well, or null if the ordering is unset.
     */
    private fun loadQuotes() = viewModelScope.launch(Dispatchers.IO) {
        setLoadingStateAsync()

        when (val quoteRequest = quoteRepository.getQuotes(
                _selectedQuoteCategory.value?.categoryId.toString(),
                SharedPreferencesManager.getQuoteLang(),
                if (_contextStoreId.isEmpty()) null else _contextStoreId,
                _selectedQuoteOrdering.value?.orderType,
                AuthFactory.getInstance().userLoggedIn()
        )) {
            is Either.Left -> _errorMessage.postValue(quoteRequest.a)
            is Either.Right -> _loadedQuoteList.postValue(quoteRequest.b.toMutableList())
        }
        setNormalStateAsync()
    }

    fun setStoreIdContext(storeId: String) {
        _contextStoreId = storeId
    }

    fun setQuoteCategoryId(quoteCategory: QuoteCategory) {
        // The value is set synchronously before loadQuotes launches, so the coroutine reads the
        // new category.
        _selectedQuoteCategory.value = quoteCategory
        loadQuotes()
        Braze.viewedQuotesCategory(quoteCategory.categoryId.toString())
    }

    fun selectQuote(quote: Quote) {
        _selectedQuote.value = quote
        // This is checked before the quote is added to recently used; if nothing was stored
        // locally, categories are reloaded at the end of this call.
        val needInitialLoad = !quoteRepository.hasLocallyStoredQuotes()
        // A quote picked with no category selected is recorded under 0, the recently used id.
        quoteRepository.addQuoteToRecentlyUsed(quote.quoteId, _selectedQuoteCategory.value?.categoryId
                ?: 0)

        // Use tracking runs on the main-thread scope and its result is ignored.
        viewModelScope.launch {
            quoteRepository.trackQuoteUse(
                    quote.quoteId.toString(),
                    if (_contextStoreId.isEmpty()) null else _contextStoreId,
                    AuthFactory.getInstance().userLoggedIn()
            )
        }

        // Track quote selection
        Braze.usedQuote(_selectedQuoteCategory.value?.categoryId.toString(), quote.quoteTitle)

        if (needInitialLoad) loadCategories()
    }

    fun likeQuote(quote: Quote) {
        viewModelScope.launch {
            // The quote's own like state changes first; the repository result is not checked
            // afterwards.
            quote.likeDislike()
            quoteRepository.likeQuote(
                    quote.quoteId.toString(),
                    if (_contextStoreId.isEmpty()) null else _contextStoreId,
                    AuthFactory.getInstance().userLoggedIn()
            )
        }
    }

    fun setOrderBy(orderBy: QuoteOrdering) {
        _selectedQuoteOrdering.value = orderBy
        loadQuotes()
    }

    fun setQuoteLanguage(iso: String) {
        // Picking the already active language returns early, with no reload and no write to
        // preferences.
        if (iso == _quoteActiveLanguage.value) return
        _quoteActiveLanguage.value = iso
        // This is saved before loadCategories because the loaders read the language from
        // SharedPreferencesManager, not from _quoteActiveLanguage.
        SharedPreferencesManager.setQuoteLang(iso)
        loadCategories()
    }

    /**
     * orderType is the value sent to the repository when loading quotes; stringResource is the
     * label shown for the option.
     */
    sealed class QuoteOrdering private constructor(val orderType: String, val stringResource: Int) {
        object ByMostUsed : QuoteOrdering("most_used", R.string.label_most_used)
        object ByLikes : QuoteOrdering("likes", R.string.label_likes)
        object ByOldest : QuoteOrdering("oldest", R.string.label_oldest)
        object ByNewest : QuoteOrdering("newest", R.string.label_newest)
        object ByTitle : QuoteOrdering("title", R.string.label_title)
    }

    fun deleteElement(quote: Quote) {
        quoteRepository.removeQuoteFromRecentlyUsed(quote.quoteId)
        // Quotes are reloaded so the removed entry leaves the displayed list.
        loadQuotes()
    }
}
