/*
 * Declares the app's Koin dependency graph and starts it. Bindings are grouped by layer: the Room
 * database and DAOs, remote and local data sources, mappers, repositories bound to their
 * interfaces, payment, upload and billing services, JSON parsing, and one view model definition
 * per screen. Resolution runs lazily from the top: asking for a view model pulls in its
 * repositories, which pull in data sources, DAOs and mappers. Every single is built once on first
 * request and then shared. Only the database module is built eagerly. startKoin must run once,
 * with a context, before anything is resolved, because androidContext() and every Context lookup
 * depend on it.
 */
package de.landavik.app

import de.landavik.app.arch.data.database.room.LandaVikDatabase
import de.landavik.app.arch.data.database.room.TransactionProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes
import de.landavik.app.designstore.viewmodel.DesignSwipeViewModel
import de.landavik.app.features.order.archive.viewmodel.OrderLocationMapViewModel
import de.landavik.app.features.order.checkout.viewmodel.CheckoutViewModel
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.viewmodels.BadgeViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import de.landavik.app.features.addressbook.countrypicker.CountryPickerViewModel
import de.landavik.app.features.addressbook.requestaddress.RequestAddressViewModel
import de.landavik.app.features.addressbook.viewmodel.AddEditContactViewModel
import de.landavik.app.features.addressbook.viewmodel.RecipientViewModel
import de.landavik.app.features.addressbook.viewmodel.RelationListViewModel
import de.landavik.app.features.addressbook.viewmodel.SendAsProductViewModel
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationViewModel
import de.landavik.app.features.calendar.viewmodel.CalendarDesignSelectionViewModel
import de.landavik.app.features.calendar.viewmodel.CalendarQuantityViewModel
import de.landavik.app.features.calendar.viewmodel.CalendarUploadViewModel
import de.landavik.app.features.creditrecharge.viewmodel.CreditRechargeViewModel
import de.landavik.app.features.home.ProductFragmentViewModel
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel
import de.landavik.app.features.order.cashback.CashbackSheetViewModel
import de.landavik.app.features.order.checkout.viewmodel.StateCheckoutViewModel
import de.landavik.app.features.order.payment.viewmodel.PaymentViewModel
import de.landavik.app.features.order.summary.viewmodel.CrossSellViewModel
import de.landavik.app.features.order.summary.viewmodel.UploadViewModel
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuViewModel
import de.landavik.app.features.preview.viewmodel.PreviewViewModel
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementViewModel
import de.landavik.app.features.productinfo.ProductInfoViewModel
import de.landavik.app.features.productselection.viewmodel.XXLTypeSelectionViewModel
import de.landavik.app.features.redeem.viewmodel.RedeemViewModel
import de.landavik.app.features.settings.viewmodel.SettingsViewModel
import de.landavik.app.features.signature.viewmodel.SignatureViewModel
import de.landavik.app.features.stamp.viewmodel.DbmManagerViewModel
import de.landavik.app.features.styleselection.viewmodels.CardStylesViewModel
import de.landavik.app.features.subscription.viewmodel.SubscriptionViewModel
import de.landavik.app.features.text.viewmodel.FontViewModel
import de.landavik.app.features.text.viewmodel.QuoteSheetViewModel
import de.landavik.app.features.text.viewmodel.TextViewModel
import de.landavik.app.features.text.viewmodel.WriteViewModel
import de.landavik.app.viewmodels.AccountSheetViewModel
import de.landavik.app.viewmodels.AddressBookViewModel
import de.landavik.app.viewmodels.CardSetAmountViewModel
import de.landavik.app.viewmodels.ComposeCardViewModel
import de.landavik.app.viewmodels.DesignProductTypeViewModel
import de.landavik.app.viewmodels.MainViewModel
import de.landavik.app.viewmodels.PaymentSuccessViewModel
import de.landavik.app.viewmodels.PosterFrameViewModel
import de.landavik.app.viewmodels.SuperSizeProductTypeVM
import de.landavik.app.viewmodels.SupportRequestViewModel
import de.landavik.app.viewmodels.UserAccountViewModelKt
import de.landavik.app.viewmodels.WallDecorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import de.landavik.app.arch.data.credit.mapper.CreditPackageMapper
import de.landavik.app.arch.data.credit.mapper.CreditPackageMapperImpl
import de.landavik.app.arch.data.database.OrderDao
import de.landavik.app.arch.data.database.OrderDaoImpl
import de.landavik.app.arch.data.database.contacts.ContactDao
import de.landavik.app.arch.data.database.contacts.RelationDao
import de.landavik.app.arch.data.database.quotes.RecentQuotesDao
import de.landavik.app.arch.data.database.quotes.RecentQuotesDaoImpl
import de.landavik.app.arch.data.designs.datasource.DesignDataSource
import de.landavik.app.arch.data.mapper.OrderFileMapper
import de.landavik.app.arch.data.mapper.OrderFileMapperImpl
import de.landavik.app.arch.data.mapper.OrderFileTypeMapper
import de.landavik.app.arch.data.mapper.OrderFileTypeMapperImpl
import de.landavik.app.arch.data.mapper.ProductPriceMapper
import de.landavik.app.arch.data.mapper.ProductPriceMapperImpl
import de.landavik.app.arch.data.network.api.DesignApi
import de.landavik.app.arch.data.network.api.OrderApi
import de.landavik.app.arch.data.network.api.PriceApi
import de.landavik.app.arch.data.network.api.QuotesApi
import de.landavik.app.arch.data.orders.datasource.LocalOrderFileDataSource
import de.landavik.app.arch.data.orders.datasource.LocalOrderFileDataSourceImpl
import de.landavik.app.arch.data.orders.datasource.RemoteOrderFileDataSource
import de.landavik.app.arch.data.orders.datasource.RemoteOrderFileDataSourceImpl
import de.landavik.app.arch.data.prices.datasource.PriceDataSource
import de.landavik.app.arch.data.quotes.datasource.QuoteDataSource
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
import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.google.GoogleEmojiProvider
import de.landavik.app.arch.data.database.contacts.legacy.ContactMigration
import de.landavik.app.arch.data.database.contacts.legacy.LegacyContactMigration
import de.landavik.app.arch.data.database.room.TransactionProviderImpl
import de.landavik.app.arch.data.designs.datasource.RemoteDesignDataSource
import de.landavik.app.arch.data.mapper.json.JsonConverter
import de.landavik.app.arch.data.mapper.json.JsonConverterImpl
import de.landavik.app.arch.data.prices.datasource.RemotePriceDataSource
import de.landavik.app.arch.data.quotes.datasource.RemoteQuoteDataSource
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * createdAtStart = true makes Koin build both singles while startKoin loads the modules, not on
 * first get. The database object and its transaction provider therefore exist before any screen
 * resolves a repository.
 */
private val databaseModule = module(createdAtStart = true) {
    // androidContext() returns the context handed to startKoin. Any definition calling it resolves
    // only after that call has set it.
    single<LandaVikDatabase> { provideRoomDatabase(androidContext()) }
    // get<LandaVikDatabase>() returns the single from the line above. Transactions therefore run
    // on the same database instance that ContactDao and RelationDao come from.
    single<TransactionProvider> { provideTransactionProvider(get<LandaVikDatabase>()) }
}

/**
 * Each viewModel block is tied to the ViewModelStoreOwner that asks for it. The same owner gets
 * the same instance back; a different owner gets a new one. Named arguments filled with get()
 * resolve by the constructor parameter's type, so the name only picks the slot. Unnamed get()
 * calls resolve by the type of the parameter at that position.
 */
val viewModelModule = module {

    //Composable view models...
    viewModel { QuoteSheetViewModel(quoteRepository = get(), billingManager = get()) }
    // The avatar service is the app-wide AvatarService single from serviceModule, so every screen
    // showing the account shares it.
    viewModel { UserAccountViewModelKt(avatarService = get()) }
    // The trailing unnamed androidContext() compiles only because each named argument before it
    // sits at its own position. Reordering the constructor parameters breaks this call.
    viewModel { UploadViewModel(priceRepository = get(), uploadCard = get(), saveOrder = get(), contactRepository = get(), androidContext()) }
    // Same shape as the line above: four named dependencies, then the context as the fifth,
    // unnamed argument.
    viewModel { CrossSellViewModel(productRepository = get(),  uploadOrderUseCase = get(), saveOrderUseCase = get(), contactRepository = get(), androidContext()) }

    viewModel {
        // MainViewModel receives the ContactMigration binding from parserModule. Resolving it also
        // builds ContactDao and so the shared LandaVikDatabase.
        MainViewModel(
            dealRepository = get(), dealBadgeRepository = get(), appImagesRepository = get(),
            designRepository = get(), contactMigration = get(), saveOrderUseCaseFiles = get(), cashbackRepository = get(), androidContext()
        )
    }
    //support ticket...
    viewModel { SupportRequestViewModel(get()) }

    //order overview screen and sub composables...
    viewModel { OrderViewModel(syncOrdersRemoteUseCase = get(), syncSingleOrderUseCase = get(), getAllOrderFilesUseCase = get(), getAllOrdersWithImageUseCase = get(), getOrderShareImageUseCase = get(), getOrderEditDataUseCase = get(), getSavedOrderUseCase = get(), deleteOrderUseCase = get(), downloadOrderPrintPDF = get(), contactRepository = get(), productRepository = get(), billingManager = get(), androidContext()) }
    // Every dependency is named, so this line keeps compiling if the constructor order changes, as
    // long as the names stay.
    viewModel { PaymentSuccessViewModel(setOrderPayedUseCase = get(), getSingleOrderUseCase = get(), contentImageUseCase = get(), cashbackRepository = get(), downloadOrderPrintPDF = get(), billingManager = get()) }

    // context = get() resolves the Context that androidContext(context) registered in startKoin.
    // It is the same object androidContext() returns elsewhere in this file.
    viewModel { DesignProductTypeViewModel(priceRepository = get(), context = get()) }
    // Same lookup as the line above; the double space is only layout.
    viewModel { CardSetAmountViewModel(priceRepository = get(),  context = get()) }
    // Only the shared PriceRepository single is needed here.
    viewModel { WallDecorViewModel(priceRepository = get()) }
    // Same single PriceRepository as the wall decor screen, so both see one cache state, if the
    // repository keeps any.
    viewModel { PosterFrameViewModel(priceRepository = get()) }
    // The second, unnamed argument is resolved by the type of the constructor's second parameter.
    viewModel { SuperSizeProductTypeVM(priceRepository = get(), get()) }

    //compose screens for address book...
    viewModel { AddressBookViewModel(contactRepository = get(), get(), billingManager = get()) }
    // The context comes first and unnamed, matching the constructor's first parameter.
    // contactRepository is named after it.
    viewModel { AddEditContactViewModel(androidContext(), contactRepository = get()) }

    // savedStateHandle = get() gives the SavedStateHandle of the owner that requested the view
    // model, which holds that screen's saved state and arguments.
    viewModel { ProductInfoViewModel(priceRepository = get(), appImagesRepository = get(), savedStateHandle = get()) }

    //(child) screens for recipient...
    viewModel { RelationListViewModel(get()) }
    // Koin builds only classes it has a definition for, so view models with no dependencies still
    // need a line here.
    viewModel { RequestAddressViewModel() }
    // Same as above: a definition with no constructor arguments.
    viewModel { CountryPickerViewModel() }
    // Recipient screens read and write contacts through the one ContactRepository single.
    viewModel { RecipientViewModel(contactRepository = get()) }
    // Shares the same ContactRepository instance as the recipient screen above.
    viewModel { SendAsProductViewModel(contactRepository = get()) }

    // Both repositories are app-wide singles from repositoryModule.
    viewModel { ProductFragmentViewModel(appImagesRepository = get(), productRepository = get()) }

    //checkout components screens...
    viewModel { StateCheckoutViewModel(get(), dealRepository = get(), discountRepository = get(), checkoutRepository = get(), getSingleOrderUseCase = get(), saveOrderUseCase = get(), orderRepository = get(), savedStateHandle = get()) }

    //compose view model for product/color type selection...
    viewModel { XXLTypeSelectionViewModel(priceRepository = get()) }

    //compose view models for credit recharge...
    viewModel { CreditRechargeViewModel(creditRepository = get(), priceRepository = get(), savedStateHandle = get()) }

    //compose view models for account menu...
    viewModel { OverviewMenuViewModel(orderRepository = get(), contactRepository = get(),
        avatarService = get(), priceRepository = get(), inAppPurchaseManager = get(), context = get()) }
    // The cashback repository is the same single that MainViewModel and PaymentSuccessViewModel
    // receive.
    viewModel { AccountSheetViewModel(cashbackRepository = get()) }
    // No dependencies, so it gets a new instance per owner with nothing injected.
    viewModel { CashbackSheetViewModel() }

    //subscription view models...
    viewModel { SubscriptionViewModel(billingManager = get()) }
    // These view models all take billingManager = get(), so each screen reads the same billing
    // binding.
    viewModel { ComposeCardViewModel(billingManager = get()) }
    // Same billing lookup as the line above.
    viewModel { SettingsViewModel(billingManager = get()) }
    // Same billing lookup again.
    viewModel { CardStylesViewModel(billingManager = get()) }
    // Mixes the shared billing binding with the per-owner SavedStateHandle.
    viewModel { FontViewModel(billingManager = get(), savedStateHandle = get()) }
    // Needs contacts as well as billing state.
    viewModel { WriteViewModel(contactRepository = get(), billingManager = get()) }
    // The SavedStateHandle is specific to the requesting screen; the contact repository is shared.
    viewModel { TextViewModel(contactRepository = get(), savedStateHandle = get()) }

    // uploadOrderUseCase resolves by type from one of the modules listed in startKoin.
    viewModel { ProductComplementViewModel(productRepository = get(), uploadOrderUseCase = get(), contactRepository = get()) }

    //dbm manger for stamp...
    viewModel { DbmManagerViewModel(downloader = get(), savedStateHandle = get(), uploadOrderUseCase = get(), saveOrderAndFileUriUseCase = get()) }

    // context = get() is the application context registered by startKoin, not an Activity.
    viewModel { SignatureViewModel(context = get()) }

    // Only the shared ContactRepository is needed.
    viewModel { PreviewViewModel(contactRepository = get()) }

    //code redemption screens...
    viewModel { RedeemViewModel(redeemRepository = get()) }

    //payment screen...
    viewModel { PaymentViewModel(paymentMethodVault = get(), paymentHandler = get(), savedStateHandle = get()) }

    //calendar workflow...
    viewModel { CalendarDesignSelectionViewModel(calendarDesignRepository = get()) }
    // No constructor dependencies.
    viewModel { CalendarCustomizationViewModel() }
    // Quantity selection goes through the single ProductRepository.
    viewModel { CalendarQuantityViewModel(productRepository = get()) }
    // Combines the app context, shared repositories and use cases with the per-owner
    // SavedStateHandle.
    viewModel { CalendarUploadViewModel(context = get(), productRepository = get(), uploadOrderUseCase = get(), saveCalendarUseCase = get(), savedStateHandle = get()) }

    // DesignSwipeAttributes is not in the graph. The caller must supply it as the first definition
    // parameter (for example through parametersOf), and resolving without it throws. A new set of
    // attributes gives a fresh view model only for a new owner.
    viewModel { (attributes: DesignSwipeAttributes) ->
        DesignSwipeViewModel(attributes = attributes)
    }

    //view models the screens ask for...
    viewModelOf(::BadgeViewModel)
    // The context is passed first and unnamed. The two repositories are named singles.
    viewModel { CheckoutViewModel(androidContext(), dealRepository = get(), checkoutRepository = get()) }
    // This is the OrderLocationMapViewModel imported from features.order.archive.viewmodel.
    viewModel { OrderLocationMapViewModel(getAllOrderLocations = get(), getOrderLocationByJobId = get()) }
    // A second class with the same simple name lives in the viewmodels package. It is written
    // fully qualified because the import already claims the short name. Koin keys definitions by
    // class, so both definitions coexist.
    viewModel { de.landavik.app.viewmodels.OrderLocationMapViewModel(getAllOrderLocations = get(), getOrderLocationByJobId = get()) }
    // No dependencies.
    viewModel { PhotoPickerViewModel() }

}

/**
 * Data source singles. Each is created on first request and then reused by every repository that
 * asks for its interface.
 */
private val dataSourceModule = module {
    // The API is requested by explicit type and handed to a provide function that returns only the
    // QuoteDataSource interface.
    single<QuoteDataSource> { provideQuoteDataSource(get<QuotesApi>()) }
    single<PriceDataSource> { providePriceDataSource(get<PriceApi>()) }
    single<DesignDataSource> { provideDesignDataSource(get<DesignApi>()) }
    // The remote order file source wraps the OrderApi binding. The local one below works from the
    // app context.
    single<RemoteOrderFileDataSource> { RemoteOrderFileDataSourceImpl(get<OrderApi>()) }
    // LocalOrderFileDataSourceImpl receives the application context and nothing else from the
    // graph.
    single<LocalOrderFileDataSource> { LocalOrderFileDataSourceImpl(androidContext()) }
}

/**
 * DAO singles. The first two are built from the app context; the last two come from the Room
 * database.
 */
private val daoModule = module {
    // RecentQuotesDaoImpl and OrderDaoImpl take the context directly, not the LandaVikDatabase
    // single.
    single<RecentQuotesDao> { RecentQuotesDaoImpl(androidContext()) }
    single<OrderDao> { OrderDaoImpl(androidContext()) }
    // The DAO comes from the LandaVikDatabase found in the Koin graph. Koin throws when this is
    // first resolved if no module declares that database.
    single<ContactDao> { get<LandaVikDatabase>().contactDao() }
    // Comes from the same database instance as ContactDao, so contacts and relations share one
    // Room database.
    single<RelationDao> { get<LandaVikDatabase>().relationDao() }
}

/**
 * Mapper singles. They have no per-screen state, so one instance serves every repository.
 */
private val mapperModule = module {
    // The price mapper receives the app context.
    single<ProductPriceMapper> { ProductPriceMapperImpl(androidContext()) }
    single<OrderFileTypeMapper> { OrderFileTypeMapperImpl() }
    // get<OrderFileTypeMapper>() returns the single from the line above, so both mappers share one
    // type mapper.
    single<OrderFileMapper> { OrderFileMapperImpl(get<OrderFileTypeMapper>()) }
    // Built with no dependencies.
    single<CreditPackageMapper> { CreditPackageMapperImpl() }
}

/**
 * Each repository is bound to its domain interface. Consumers asking for the interface get the
 * Impl, and the Impl types stay inside this file. The unnamed get() calls resolve by each
 * constructor parameter's type. A type with no definition throws when the repository is first
 * resolved, not at startKoin.
 */
val repositoryModule = module {
    // Takes the app context first, then five dependencies resolved by their parameter types.
    single<ContactRepository> {
        ContactRepositoryImpl(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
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
        // Three dependencies, each looked up by the type of its constructor parameter.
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
        // Four dependencies resolved by type. The order file data sources and mappers above are
        // among the bindings available to it.
        OrderFileRepositoryImpl(get(), get(), get(), get())
    }
}

/**
 * Service singles. The Braintree bindings form a chain: token provider, client, payment client
 * provider and gateway, each resolved by type from the ones before it.
 */
val serviceModule =
    module {
        single<AvatarService> {
            AvatarServiceImpl(get(), get())
        }

        single<UploadProductService> {
            // Takes the app context plus four dependencies resolved by type.
            UploadProductServiceImpl(androidContext(), get(), get(), get(), get())
        }

        single<InAppPurchaseManager> {
            // The billing manager needs only the app context.
            InAppPurchaseManagerImpl(androidContext())
        }

        single<Downloader> {
            DownloaderImpl(get(), androidContext())
        }

        // ClientTokenProvider is the Braintree library interface, bound here to the app's
        // implementation. Components resolved below can then ask for it by that library type.
        single<ClientTokenProvider> {
            BraintreeClientTokenProviderImpl(get())
        }

        single<BraintreeClient> {
            // provideBraintreeClient gets the app context and one more binding resolved by its
            // parameter type. As a single, the same client is shared by every Braintree component
            // built from it.
            provideBraintreeClient(androidContext(), get())
        }

        single<BraintreePaymentClientProvider> {
            BraintreePaymentClientProviderImpl(get())
        }

        single<BraintreeGateway> {
            BraintreeGatewayImpl(get(), get())
        }

        single<DataCollector> {
            // The library DataCollector is built by a provide function from one binding resolved
            // by type.
            provideDataCollector(get())
        }

        single<BraintreeDataCollector> {
            // The app's collector wrapper gets two bindings by type and exposes only the
            // BraintreeDataCollector interface.
            BraintreeDataCollectorImpl(get(), get())
        }

        single<PayoneGateway> {
            PayoneGatewayImpl(get())
        }

        single<PaymentMethodVault> {
            PaymentMethodVaultImpl(get())
        }

        single<PaymentHandler> {
            // PaymentHandlerImpl takes four dependencies resolved by type. PaymentViewModel
            // receives it next to PaymentMethodVault.
            PaymentHandlerImpl(get(), get(), get(), get())
        }
    }

/**
 * The file name "LandaVik_DB" picks the on-disk database, so renaming it opens a new, empty
 * database instead of the existing one.
 */
private fun provideRoomDatabase(context: Context) =
    Room.databaseBuilder(context, LandaVikDatabase::class.java, "LandaVik_DB").build()

/**
 * Receives the database single, so transactions and DAOs work on one instance.
 */
private fun provideTransactionProvider(database: LandaVikDatabase): TransactionProvider = TransactionProviderImpl(database)

/**
 * The remote source is exposed as the QuoteDataSource interface, and only the API is injected.
 */
private fun provideQuoteDataSource(api: QuotesApi): QuoteDataSource = RemoteQuoteDataSource(api = api)

/**
 * Same pattern for prices.
 */
private fun providePriceDataSource(api: PriceApi): PriceDataSource = RemotePriceDataSource(api = api)

/**
 * Same pattern for designs.
 */
private fun provideDesignDataSource(api: DesignApi): DesignDataSource = RemoteDesignDataSource(api = api)

/**
 * Shared JSON setup, plus the migration of legacy contacts.
 */
val parserModule = module {

    // One Moshi instance for the whole app, so its adapter cache is built once.
    single<Moshi> { provideMoshi() }

    single<JsonConverter> {
        // JsonConverterImpl gets the Moshi single from the line above.
        JsonConverterImpl(moshi = get())
    }

    single<ContactMigration> {
        // context resolves to the app context, and contactDao to the Room-backed DAO from
        // daoModule. Building the migration therefore also builds the database single.
        LegacyContactMigration(
            context = get(),
            contactDao = get()
        )
    }

}

/**
 * KotlinJsonAdapterFactory adds reflection-based adapters for Kotlin classes that honour non-null
 * types and default parameter values.
 */
private fun provideMoshi(): Moshi = Moshi
    .Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * Holds the emoji provider binding.
 */
val miscModule = module {

    // Any consumer asking for EmojiAndroidProvider gets the Google emoji set as one shared
    // instance.
    single<EmojiAndroidProvider> { GoogleEmojiProvider() }

}

/**
 * This must run once before any screen resolves a view model. A second call throws because the
 * global Koin context is already started.
 */
fun startKoin(context: Context) {
    // This call takes a lambda, so it resolves to Koin's startKoin from the imports, not to this
    // function.
    startKoin {
        androidContext(context)
        // Level.NONE turns off Koin's own log output.
        androidLogger(Level.NONE)
        // List order does not decide creation order. Definitions resolve lazily when first
        // requested, except the createdAtStart singles in databaseModule, which are built once
        // loading ends.
        modules(
            listOf(
                databaseModule,
                viewModelModule,
                apiModule,
                daoModule,
                dataSourceModule,
                repositoryModule,
                mapperModule,
                interactorModule,
                parserModule,
                serviceModule,
                miscModule
            )
        )
    }
}
