/*
 * Factory functions that build the Braintree client from a context and a client-token provider,
 * and wrap that client in a DataCollector.
 */
package de.landavik.app.arch.data.payment.braintree

import android.content.Context
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.DataCollector

fun provideBraintreeClient(context: Context, clientTokenProvider: ClientTokenProvider): BraintreeClient {
    // Passes a fixed app-specific string as the third argument and null as the fourth.
    return BraintreeClient(context, clientTokenProvider, "de.landavik.app.braintree.custom", null)
}

fun provideDataCollector(braintreeClient: BraintreeClient): DataCollector {
    return DataCollector(braintreeClient)
}
