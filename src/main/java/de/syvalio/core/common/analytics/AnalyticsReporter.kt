/*
 * Defines one contract: hand a Throwable to logException for reporting.
 */
package de.syvalio.core.common.analytics

interface AnalyticsReporter {
    fun logException(throwable: Throwable)
}
