package de.landavik.app

import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes
import de.landavik.app.designstore.viewmodel.DesignSwipeViewModel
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
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry is a factory bound to the requesting ViewModelStoreOwner, so every owner
 * gets its own instance and keeps it across configuration changes. All get() calls run only when
 * that instance is created, so a missing binding fails when the screen first asks for it, not at
 * startup.
 */
val viewModelModule = module {

    //Composable view models...
    viewModel { QuoteSheetViewModel(quoteRepository = get(), billingManager = get()) }
    viewModel { UserAccountViewModelKt(avatarService = get()) }
    // androidContext() is the context given to startKoin, not the calling screen. It throws if
    // Koin was started without androidContext.
    viewModel { UploadViewModel(priceRepository = get(), uploadOrderUseCase = get(), saveOrderUseCase = get(), contactRepository = get(), androidContext()) }
    viewModel { CrossSellViewModel(productRepository = get(),  uploadOrderUseCase = get(), saveOrderUseCase = get(), contactRepository = get(), androidContext()) }

    viewModel {
        MainViewModel(
            dealRepository = get(), dealBadgeRepository = get(), appImagesRepository = get(),
            designRepository = get(), contactMigration = get(), saveOrderUseCaseFiles = get(), cashbackRepository = get(), androidContext()
        )
    }
    //support ticket...
    viewModel { SupportRequestViewModel(get()) }

    //order overview screen and sub composables...
    viewModel { OrderViewModel(syncOrdersRemoteUseCase = get(), syncSingleOrderUseCase = get(), getAllOrderFilesUseCase = get(), getAllOrdersWithImageUseCase = get(), getOrderShareImageUseCase = get(), getOrderEditDataUseCase = get(), getSavedOrderUseCase = get(), deleteOrderUseCase = get(), downloadOrderPrintPDF = get(), contactRepository = get(), productRepository = get(), billingManager = get(), androidContext()) }
    viewModel { PaymentSuccessViewModel(setOrderPayedUseCase = get(), getSingleOrderUseCase = get(), contentImageUseCase = get(), cashbackRepository = get(), downloadOrderPrintPDF = get(), billingManager = get()) }

    // Here context = get() resolves the Context bound in the container, not the calling screen's
    // context.
    viewModel { DesignProductTypeViewModel(priceRepository = get(), context = get()) }
    viewModel { CardSetAmountViewModel(priceRepository = get(),  context = get()) }
    viewModel { WallDecorViewModel(priceRepository = get()) }
    viewModel { PosterFrameViewModel(priceRepository = get()) }
    // The unnamed get() is matched by position, so reordering the constructor parameters changes
    // which type Koin is asked for.
    viewModel { SuperSizeProductTypeVM(priceRepository = get(), get()) }

    //compose screens for address book...
    viewModel { AddressBookViewModel(contactRepository = get(), get(), billingManager = get()) }
    viewModel { AddEditContactViewModel(androidContext(), contactRepository = get()) }

    // The SavedStateHandle is supplied by Koin for each view model instance from the requesting
    // owner, so it carries that screen's arguments and saved state rather than shared state.
    viewModel { ProductInfoViewModel(priceRepository = get(), appImagesRepository = get(), savedStateHandle = get()) }

    //(child) screens for recipient...
    viewModel { RelationListViewModel(get()) }
    // There are no dependencies to inject. The entry exists so the screen obtains it through Koin
    // with the same per-owner lifecycle as the others.
    viewModel { RequestAddressViewModel() }
    viewModel { CountryPickerViewModel() }
    viewModel { RecipientViewModel(contactRepository = get()) }
    viewModel { SendAsProductViewModel(contactRepository = get()) }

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
    viewModel { AccountSheetViewModel(cashbackRepository = get()) }
    viewModel { CashbackSheetViewModel() }

    //subscription view models...
    viewModel { SubscriptionViewModel(billingManager = get()) }
    viewModel { ComposeCardViewModel(billingManager = get()) }
    viewModel { SettingsViewModel(billingManager = get()) }
    viewModel { CardStylesViewModel(billingManager = get()) }
    viewModel { FontViewModel(billingManager = get(), savedStateHandle = get()) }
    viewModel { WriteViewModel(contactRepository = get(), billingManager = get()) }
    viewModel { TextViewModel(contactRepository = get(), savedStateHandle = get()) }

    viewModel { ProductComplementViewModel(productRepository = get(), uploadOrderUseCase = get(), contactRepository = get()) }

    //dbm manger for stamp...
    viewModel { DbmManagerViewModel(downloader = get(), savedStateHandle = get(), uploadOrderUseCase = get(), saveOrderAndFileUriUseCase = get()) }

    // This receives the container's Context, so the view model outlives any single screen without
    // holding one.
    viewModel { SignatureViewModel(context = get()) }

    viewModel { PreviewViewModel(contactRepository = get()) }

    //code redemption screens...
    viewModel { RedeemViewModel(redeemRepository = get()) }

    //payment screen...
    viewModel { PaymentViewModel(paymentMethodVault = get(), paymentHandler = get(), savedStateHandle = get()) }

    //calendar workflow...
    viewModel { CalendarDesignSelectionViewModel(calendarDesignRepository = get()) }
    viewModel { CalendarCustomizationViewModel() }
    viewModel { CalendarQuantityViewModel(productRepository = get()) }
    // The SavedStateHandle and context come from different sources: the first is per instance, the
    // second is from the container.
    viewModel { CalendarUploadViewModel(context = get(), productRepository = get(), uploadOrderUseCase = get(), saveOrderAndFileUriUseCase = get(), savedStateHandle = get()) }

    // The destructured parameter comes from parametersOf at the call site. This is the only
    // definition here that takes runtime parameters, so callers must pass a DesignSwipeAttributes,
    // or resolution fails when the view model is requested.
    viewModel { (attributes: DesignSwipeAttributes) ->
        DesignSwipeViewModel(attributes = attributes)
    }

}
