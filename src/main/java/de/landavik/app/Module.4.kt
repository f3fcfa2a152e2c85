package de.landavik.app

import de.landavik.app.arch.data.appimages.AppImagesRepositoryImpl
import de.landavik.app.arch.data.calendar.CalendarDesignRepositoryImpl
import de.landavik.app.arch.data.cashback.CashbackRepositoryImpl
import de.landavik.app.arch.data.checkout.CheckoutRepositoryImpl
import de.landavik.app.arch.data.contacts.ContactRepositoryImpl
import de.landavik.app.arch.data.credit.CreditRepositoryImpl
import de.landavik.app.arch.data.deals.DealBadgeRepositoryImpl
import de.landavik.app.arch.data.deals.DealRepositoryImpl
import de.landavik.app.arch.data.designs.DesignRepositoryImpl
import de.landavik.app.arch.data.discount.DiscountRepositoryImpl
import de.landavik.app.arch.data.orders.OrderFileRepositoryImpl
import de.landavik.app.arch.data.orders.OrderRepositoryImpl
import de.landavik.app.arch.data.prices.PriceRepositoryImpl
import de.landavik.app.arch.data.product.ProductRepositoryImpl
import de.landavik.app.arch.data.quotes.QuoteRepositoryImpl
import de.landavik.app.arch.data.redeem.RedeemRepositoryImpl
import de.landavik.app.arch.data.support.SupportRepositoryImpl
import de.landavik.app.arch.domain.appimages.AppImagesRepository
import de.landavik.app.arch.domain.calendar.CalendarDesignRepository
import de.landavik.app.arch.domain.cashback.CashbackRepository
import de.landavik.app.arch.domain.checkout.CheckoutRepository
import de.landavik.app.arch.domain.credit.repository.CreditRepository
import de.landavik.app.arch.domain.deals.DealBadgeRepository
import de.landavik.app.arch.domain.deals.DealRepository
import de.landavik.app.arch.domain.discount.DiscountRepository
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.arch.domain.redeem.RedeemRepository
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.repository.DesignRepository
import de.landavik.app.arch.domain.repository.OrderFileRepository
import de.landavik.app.arch.domain.repository.OrderRepository
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.arch.domain.repository.QuoteRepository
import de.landavik.app.arch.domain.repository.SupportRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Each single is built lazily on first request and then shared for the lifetime of the Koin
 * container. Types are bound to their interface, so callers must ask for the interface, not the
 * Impl class.
 */
val repositoryModule = module {
    single<ContactRepository> {
        // androidContext() throws unless startKoin was given an Android context, so this is the
        // only binding here that depends on that setup.
        ContactRepositoryImpl(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Each get() is resolved from the constructor's parameter type, not its position. A type with
    // no definition in a loaded module fails only when this repository is first requested.
    single<CheckoutRepository> {
        CheckoutRepositoryImpl(get())
    }
    single<ProductRepository> {
        ProductRepositoryImpl(get())
    }
    single<CreditRepository> {
        CreditRepositoryImpl(get(), get())
    }
    single<CashbackRepository> {
        CashbackRepositoryImpl(get())
    }
    single<DiscountRepository> {
        DiscountRepositoryImpl(get())
    }
    single<QuoteRepository> {
        QuoteRepositoryImpl(get(), get())
    }
    single<PriceRepository> {
        PriceRepositoryImpl(get(), get())
    }
    single<RedeemRepository> {
        RedeemRepositoryImpl(get())
    }
    single<OrderRepository> {
        OrderRepositoryImpl(get(), get(), get())
    }
    single<DesignRepository> {
        DesignRepositoryImpl(get())
    }
    single<SupportRepository> {
        SupportRepositoryImpl(get())
    }
    single<AppImagesRepository> {
        AppImagesRepositoryImpl(get())
    }
    single<DealRepository> {
        DealRepositoryImpl(get())
    }
    single<DealBadgeRepository> {
        DealBadgeRepositoryImpl(get())
    }
    single<CalendarDesignRepository> {
        CalendarDesignRepositoryImpl(get())
    }
    single<OrderFileRepository> {
        // Two parameters of the same type would both receive the same registered instance.
        OrderFileRepositoryImpl(get(), get(), get(), get())
    }
}
