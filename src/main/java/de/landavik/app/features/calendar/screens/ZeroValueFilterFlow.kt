/*
 * Cold flow that re-collects the source on each collection and passes on only values equal to
 * zero.
 */
package de.landavik.app.features.calendar.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZeroValueFilterFlow(private val source: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { value -> if (value == 0) collector.emit(value) }
    }
}
