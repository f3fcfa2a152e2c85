package de.landavik.app.ext

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import de.landavik.app.model.Language
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.Locale

/** Pairs of the latest values of both sources, once both have a non-null value. */
fun <A, B> LiveData<A>.combineNonNull(other: LiveData<B>): LiveData<Pair<A, B>> = MediatorLiveData<Pair<A, B>>().apply {
    fun update() {
        val a = this@combineNonNull.value ?: return
        val b = other.value ?: return
        value = a to b
    }
    addSource(this@combineNonNull) { update() }
    addSource(other) { update() }
}

/** Passes the first value and then only values greater than the value before. */
fun LiveData<Int>.distinctUntilGreater(): LiveData<Int> = MediatorLiveData<Int>().apply {
    var last: Int? = null
    addSource(this@distinctUntilGreater) { current ->
        val previous = last
        last = current
        if (previous == null || current > previous) value = current
    }
}

/** The text of the field after every change. */
fun EditText.textChanges(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s?.toString() ?: "")
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

private val QUOTE_LANGUAGE_ISOS = listOf("de", "en", "fr", "it", "es", "nl")

/** The languages quotes can be written in, each named in its own language. */
fun getLanguages(resources: Resources): List<Language> = QUOTE_LANGUAGE_ISOS.map { iso ->
    val locale = Locale(iso)
    Language(iso, locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }, 0)
}

@get:JvmName("languagesOf")
val Resources.languages: List<Language> get() = getLanguages(this)
