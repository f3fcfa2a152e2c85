/*
 * Abstraction for suspending collection of device data as a string.
 */
package de.landavik.app.arch.data.payment.braintree

interface BraintreeDataCollector {
    suspend fun collectDeviceData(): String
}
