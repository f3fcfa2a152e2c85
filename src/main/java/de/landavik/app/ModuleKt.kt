package de.landavik.app

import de.landavik.app.arch.data.appimages.network.AppImagesApi
import de.landavik.app.arch.data.calendar.network.CalendarDesignApi
import de.landavik.app.arch.data.cashback.CashbackApi
import de.landavik.app.arch.data.credit.CreditApi
import de.landavik.app.arch.data.discount.network.DiscountApi
import de.landavik.app.arch.data.network.api.ContactApi
import de.landavik.app.arch.data.network.api.DesignApi
import de.landavik.app.arch.data.network.api.OrderApi
import de.landavik.app.arch.data.network.api.PriceApi
import de.landavik.app.arch.data.network.api.QuotesApi
import de.landavik.app.arch.data.network.api.RedeemApi
import de.landavik.app.arch.data.network.api.SupportApi
import de.landavik.app.arch.data.network.api.UploadApi
import de.landavik.app.arch.data.network.avatar.AvatarApi
import de.landavik.app.arch.data.network.checkout.CheckoutApi
import de.landavik.app.arch.data.network.deal.api.DealsApi
import de.landavik.app.arch.data.network.product.api.ProductApi
import de.landavik.app.arch.data.payment.network.PaymentApi
import de.landavik.app.rest.Client
import de.landavik.app.rest.MpcApi
import okhttp3.OkHttpClient
import org.koin.dsl.module

// Singletons for the OkHttp client and the Retrofit API interfaces.
val apiModule = module {
    // Koin runs this lambda once, on the first request, and then returns the same client. Each
    // call to build() on the builder would otherwise yield a separate client.
    single<OkHttpClient> { Client.provideOkHttpClient().build() }

    // api
    single<DesignApi> { MpcApi.getCachedClient().create(DesignApi::class.java) }
    // Every API from here on is created from MpcApi.getClient(), unlike DesignApi above, which
    // comes from getCachedClient(). Moving an API between the two changes which client instance
    // serves its calls.
    single<QuotesApi> { MpcApi.getClient().create(QuotesApi::class.java) }
    single<PriceApi> { MpcApi.getClient().create(PriceApi::class.java) }
    single<RedeemApi> { MpcApi.getClient().create(RedeemApi::class.java) }
    single<SupportApi> { MpcApi.getClient().create(SupportApi::class.java) }
    single<OrderApi> { MpcApi.getClient().create(OrderApi::class.java) }
    single<ContactApi> {  MpcApi.getClient().create(ContactApi::class.java) }
    single<UploadApi> { MpcApi.getClient().create(UploadApi::class.java) }
    single<ProductApi> {  MpcApi.getClient().create(ProductApi::class.java) }
    single<CheckoutApi> {  MpcApi.getClient().create(CheckoutApi::class.java) }
    single<DealsApi> { MpcApi.getClient().create(DealsApi::class.java) }
    single<AppImagesApi> { MpcApi.getClient().create(AppImagesApi::class.java) }
    single<CreditApi> { MpcApi.getClient().create(CreditApi::class.java) }
    single<PaymentApi> { MpcApi.getClient().create(PaymentApi::class.java) }
    single<AvatarApi> { MpcApi.getClient().create(AvatarApi::class.java) }
    single<CashbackApi> { MpcApi.getClient().create(CashbackApi::class.java) }
    single<DiscountApi> { MpcApi.getClient().create(DiscountApi::class.java) }
    // Declaration order does not matter. An API interface with no single entry here fails at
    // runtime when it is first injected, not at compile time.
    single<CalendarDesignApi> { MpcApi.getClient().create(CalendarDesignApi::class.java) }
}
