package de.landavik.app

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.DataCollector
import de.landavik.app.arch.data.avatar.AvatarService
import de.landavik.app.arch.data.avatar.AvatarServiceImpl
import de.landavik.app.arch.data.billing.InAppPurchaseManagerImpl
import de.landavik.app.arch.data.orders.UploadProductServiceImpl
import de.landavik.app.arch.data.payment.PaymentHandlerImpl
import de.landavik.app.arch.data.payment.PaymentMethodVaultImpl
import de.landavik.app.arch.data.payment.braintree.BraintreeClientTokenProviderImpl
import de.landavik.app.arch.data.payment.braintree.BraintreeDataCollector
import de.landavik.app.arch.data.payment.braintree.BraintreeDataCollectorImpl
import de.landavik.app.arch.data.payment.braintree.BraintreeGateway
import de.landavik.app.arch.data.payment.braintree.BraintreeGatewayImpl
import de.landavik.app.arch.data.payment.braintree.BraintreePaymentClientProvider
import de.landavik.app.arch.data.payment.braintree.BraintreePaymentClientProviderImpl
import de.landavik.app.arch.data.payment.braintree.provideBraintreeClient
import de.landavik.app.arch.data.payment.braintree.provideDataCollector
import de.landavik.app.arch.data.payment.payone.PayoneGateway
import de.landavik.app.arch.data.payment.payone.PayoneGatewayImpl
import de.landavik.app.arch.data.shared.Downloader
import de.landavik.app.arch.data.shared.DownloaderImpl
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.payment.PaymentHandler
import de.landavik.app.arch.domain.payment.PaymentMethodVault
import de.landavik.app.arch.domain.services.UploadProductService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Definitions resolve lazily on first request, so their order here does not matter. A get() whose
 * type has no definition in any loaded module fails only at runtime, when that definition is first
 * built.
 */
val serviceModule =
    module {
        // Registered under the interface type only, so asking for the Impl class directly finds no
        // definition.
        single<AvatarService> {
            AvatarServiceImpl(get(), get())
        }

        single<UploadProductService> {
            // androidContext() throws unless the application context was supplied when Koin was
            // started.
            UploadProductServiceImpl(androidContext(), get(), get(), get(), get())
        }

        single<InAppPurchaseManager> {
            InAppPurchaseManagerImpl(androidContext())
        }

        single<Downloader> {
            DownloaderImpl(get(), androidContext())
        }

        single<ClientTokenProvider> {
            BraintreeClientTokenProviderImpl(get())
        }

        // single keeps one shared instance per Koin container, so every dependent gets the same
        // client.
        single<BraintreeClient> {
            provideBraintreeClient(androidContext(), get())
        }

        single<BraintreePaymentClientProvider> {
            BraintreePaymentClientProviderImpl(get())
        }

        single<BraintreeGateway> {
            BraintreeGatewayImpl(get(), get())
        }

        single<DataCollector> {
            provideDataCollector(get())
        }

        single<BraintreeDataCollector> {
            BraintreeDataCollectorImpl(get(), get())
        }

        single<PayoneGateway> {
            PayoneGatewayImpl(get())
        }

        single<PaymentMethodVault> {
            PaymentMethodVaultImpl(get())
        }

        // The four get() calls are resolved by the constructor's parameter types.
        single<PaymentHandler> {
            PaymentHandlerImpl(get(), get(), get(), get())
        }
    }
