package de.landavik.app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * The latest values of this and [other] as a pair; emits whenever either changes, with null for
 * a side that has no value yet.
 */
fun <A, B> LiveData<A>.combine(other: LiveData<B>): LiveData<Pair<A?, B?>> =
    MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(this@combine) { value = it to other.value }
        addSource(other) { value = this@combine.value to it }
    }

/**
 * Changes the current value in place with [block] and sets it again, so observers see the change.
 */
fun <T> MutableLiveData<T>.invalidate(block: T.() -> Unit) {
    val current = value ?: return
    current.block()
    value = current
}
