package de.syvalio.core.common.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects values from this [Flow] inside a [LaunchedEffect], calling [block] for each value.
 * The upstream flow runs on the given [context].
 */
@Composable
fun <T> Flow<T>.collectAsEffect(context: CoroutineContext = EmptyCoroutineContext, block: (T) -> Unit) {
    // Keyed on Unit, so the effect starts once per composition entry; a different receiver flow or
    // block passed on recomposition is ignored until this leaves composition.
    LaunchedEffect(Unit) {
        this@collectAsEffect
            .onEach(block)
            .flowOn(context)
            .launchIn(this)
    }
}
