/*
 * Declares two Koin modules for the app's dependency graph. apiModule registers one OkHttpClient
 * and a set of Retrofit service interfaces, each made by calling create() on a client returned by
 * the MpcApi factories. interactorModule registers the order use cases, each built from
 * repositories, services or other use cases fetched with get(). Koin builds a single lazily on its
 * first request, so the order of the definitions does not matter and a use case may depend on one
 * declared further down. Both modules only resolve if OrderRepository, OrderFileRepository,
 * UploadProductService and Downloader also have definitions in the same running Koin application.
 */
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
import de.landavik.app.arch.data.shared.Downloader
import de.landavik.app.arch.domain.repository.OrderFileRepository
import de.landavik.app.arch.domain.repository.OrderRepository
import de.landavik.app.arch.domain.services.UploadProductService
import de.landavik.app.arch.domain.usecase.DeleteOrderUseCase
import de.landavik.app.arch.domain.usecase.DeleteOrderUseCaseImpl
import de.landavik.app.arch.domain.usecase.DownloadOrderImagesUseCase
import de.landavik.app.arch.domain.usecase.DownloadOrderImagesUseCaseImpl
import de.landavik.app.arch.domain.usecase.DownloadOrderPrintPDF
import de.landavik.app.arch.domain.usecase.DownloadOrderPrintPDFImpl
import de.landavik.app.arch.domain.usecase.GetAllOrderFilesUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrderFilesUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetAllOrderLocationsUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrderLocationsUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetAllOrdersWithImageUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrdersWithImageUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetLocationOfOrderUseCase
import de.landavik.app.arch.domain.usecase.GetLocationOfOrderUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrderEditDataUseCase
import de.landavik.app.arch.domain.usecase.GetOrderEditDataUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrderPreviewImageUseCase
import de.landavik.app.arch.domain.usecase.GetOrderPreviewImageUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrderShareImageUseCase
import de.landavik.app.arch.domain.usecase.GetOrderShareImageUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrdersUseCase
import de.landavik.app.arch.domain.usecase.GetOrdersUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCase
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCaseImpl
import de.landavik.app.arch.domain.usecase.SaveOrderAndFileUriUseCase
import de.landavik.app.arch.domain.usecase.SaveOrderAndFileUriUseCaseImpl
import de.landavik.app.arch.domain.usecase.SaveCardOrderUseCase
import de.landavik.app.arch.domain.usecase.SaveCardOrderUseCaseImpl
import de.landavik.app.arch.domain.usecase.SaveOrderAndFilesUseCase
import de.landavik.app.arch.domain.usecase.SaveOrderAndFilesUseCaseImpl
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.arch.domain.usecase.SaveOrderUseCaseImpl
import de.landavik.app.arch.domain.usecase.SetOrderPayedUseCase
import de.landavik.app.arch.domain.usecase.SetOrderPayedUseCaseImpl
import de.landavik.app.arch.domain.usecase.SyncOrdersRemoteUseCase
import de.landavik.app.arch.domain.usecase.SyncOrdersRemoteUseCaseImpl
import de.landavik.app.arch.domain.usecase.SyncSingleOrderRemoteUseCase
import de.landavik.app.arch.domain.usecase.SyncSingleOrderRemoteUseCaseImpl
import de.landavik.app.arch.domain.usecase.UpdateOrderStatusUseCase
import de.landavik.app.arch.domain.usecase.UpdateOrderStatusUseCaseImpl
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCaseImpl

// Singletons for the OkHttp client and the Retrofit API interfaces.
val apiModule = module {
    // The client is built once from the builder that Client.provideOkHttpClient() returns. None of
    // the API definitions below fetch it with get(); they take their Retrofit instances straight
    // from the MpcApi factories.
    single<OkHttpClient> { Client.provideOkHttpClient().build() }

    // api
    single<DesignApi> { MpcApi.getCachedClient().create(DesignApi::class.java) }
    // Unlike DesignApi just above, which uses MpcApi.getCachedClient(), this and every API after
    // it is created from MpcApi.getClient(). A change to one factory therefore reaches only its
    // own group.
    single<QuotesApi> { MpcApi.getClient().create(QuotesApi::class.java) }
    single<PriceApi> { MpcApi.getClient().create(PriceApi::class.java) }
    single<RedeemApi> { MpcApi.getClient().create(RedeemApi::class.java) }
    single<SupportApi> { MpcApi.getClient().create(SupportApi::class.java) }
    single<OrderApi> { MpcApi.getClient().create(OrderApi::class.java) }
    single<ContactApi> {  MpcApi.getClient().create(ContactApi::class.java) }
    single<UploadApi> { MpcApi.getClient().create(UploadApi::class.java) }
    single<ProductApi> {  MpcApi.getClient().create(ProductApi::class.java) }
    single<CheckoutApi> {  MpcApi.getClient().create(CheckoutApi::class.java) }
    // Each single runs its lambda once per Koin application, so create() is called once for each
    // interface and later get() calls return that same proxy.
    single<DealsApi> { MpcApi.getClient().create(DealsApi::class.java) }
    single<AppImagesApi> { MpcApi.getClient().create(AppImagesApi::class.java) }
    single<CreditApi> { MpcApi.getClient().create(CreditApi::class.java) }
    single<PaymentApi> { MpcApi.getClient().create(PaymentApi::class.java) }
    single<AvatarApi> { MpcApi.getClient().create(AvatarApi::class.java) }
    single<CashbackApi> { MpcApi.getClient().create(CashbackApi::class.java) }
    single<DiscountApi> { MpcApi.getClient().create(DiscountApi::class.java) }
    single<CalendarDesignApi> { MpcApi.getClient().create(CalendarDesignApi::class.java) }
}

// Wires the order use cases into the dependency graph. Each use case is
// registered as a single instance, resolving its repositories and services
// from the scope.
val interactorModule = module {

    // Needs both repositories. If either has no definition, Koin fails when this use case is first
    // requested, not when the module is loaded.
    single<SyncOrdersRemoteUseCase> {
        SyncOrdersRemoteUseCaseImpl(
            orderRepo = get<OrderRepository>(),
            fileRepo = get<OrderFileRepository>()
        )
    }
    single<GetOrdersUseCase> {
        GetOrdersUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    single<UpdateOrderStatusUseCase> {
        UpdateOrderStatusUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    // Depends on GetOrderShareImageUseCase, which is declared further down. This works because the
    // lambda only runs on first request, and it receives the same shared single that other
    // consumers get.
    single<GetOrderPreviewImageUseCase> {
        GetOrderPreviewImageUseCaseImpl(
            getOrderShareImageUseCase = get<GetOrderShareImageUseCase>()
        )
    }
    // The repository is passed by position rather than by name, so it binds to the constructor's
    // first parameter.
    single<DownloadOrderImagesUseCase> {
        DownloadOrderImagesUseCaseImpl(get<OrderFileRepository>())
    }
    single<SyncSingleOrderRemoteUseCase> {
        SyncSingleOrderRemoteUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    single<GetOrderEditDataUseCase> {
        GetOrderEditDataUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    // Gets both repositories, so removing either definition breaks deletion at resolution time.
    single<DeleteOrderUseCase> {
        DeleteOrderUseCaseImpl(
            orderRepo = get<OrderRepository>(),
            fileRepo = get<OrderFileRepository>()
        )
    }
    // This instance is also the one injected into GetOrderPreviewImageUseCaseImpl above, because a
    // single is shared by every consumer.
    single<GetOrderShareImageUseCase> {
        GetOrderShareImageUseCaseImpl(
            fileRepo = get<OrderFileRepository>()
        )
    }
    // Besides direct callers, UploadOrderUseCaseImpl below receives this same instance as its
    // saveOrderUseCase argument.
    single<SaveOrderUseCase> {
        SaveOrderUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    single<GetAllOrderFilesUseCase> {
        GetAllOrderFilesUseCaseImpl(
            fileRepo = get<OrderFileRepository>()
        )
    }
    // Built from the same two repositories as SaveOrderAndFileUriUseCase at the end of the module.
    // They are separate singles of different interfaces.
    single<SaveOrderAndFilesUseCase> {
        SaveOrderAndFilesUseCaseImpl(
            orderRepo = get<OrderRepository>(),
            fileRepo = get<OrderFileRepository>()
        )
    }
    single<GetAllOrdersWithImageUseCase> {
        GetAllOrdersWithImageUseCaseImpl(
            orderRepo = get<OrderRepository>(),
            fileRepo  = get<OrderFileRepository>()
        )
    }
    single<SetOrderPayedUseCase> {
        SetOrderPayedUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    single<GetSingleOrderUseCase> {
        GetSingleOrderUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    // Has the most dependencies of any definition here: a service, a repository and two other use
    // cases. Requesting it first forces SaveOrderUseCase and SaveCardOrderUseCase to be built if
    // they do not exist yet, so a failure in any of those four surfaces here.
    single<UploadOrderUseCase> {
        UploadOrderUseCaseImpl(
            uploadService = get<UploadProductService>(),
            saveOrderUseCase = get<SaveOrderUseCase>(),
            fileRepo = get<OrderFileRepository>(),
            saveCardOrder = get<SaveCardOrderUseCase>()
        )
    }
    // Declared after its consumer UploadOrderUseCase. Lazy resolution makes this order harmless.
    single<SaveCardOrderUseCase> {
        SaveCardOrderUseCaseImpl(
            orderRepository = get<OrderRepository>(),
            orderFileRepository = get<OrderFileRepository>()
        )
    }
    // Like GetLocationOfOrderUseCase below, it takes only the order repository.
    single<GetAllOrderLocationsUseCase> {
        GetAllOrderLocationsUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    single<GetLocationOfOrderUseCase> {
        GetLocationOfOrderUseCaseImpl(
            orderRepo = get<OrderRepository>()
        )
    }
    // Downloader is needed only by this definition. Without a definition for it, only this use
    // case fails to resolve, while the rest of the module still works.
    single<DownloadOrderPrintPDF> {
        DownloadOrderPrintPDFImpl(
            fileRepo = get<OrderFileRepository>(),
            downloader = get<Downloader>()
        )
    }
    // Constructed with named arguments, so renaming a parameter in SaveOrderAndFileUriUseCaseImpl
    // breaks compilation here instead of silently swapping the two repositories.
    single<SaveOrderAndFileUriUseCase> {
        SaveOrderAndFileUriUseCaseImpl(
            orderRepo = get<OrderRepository>(),
            fileRepo = get<OrderFileRepository>()
        )
    }
}
