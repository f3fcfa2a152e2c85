/*
 * Shows the order checkout screen in Compose, driven by the uiState flow of
 * StateCheckoutViewModel. CheckoutScreenRoute collects that state and turns its one-shot fields
 * (redirect intent, discount, date-picker flag, login intent, failure) into side effects: dialogs,
 * toasts, the date picker and the payment activity launch. After most of these it calls a matching
 * model method such as setFailureMessageSeen or onRedirectHandled. User actions in the list travel
 * up through lambdas to view-model methods. The list layout depends on a scheduled-test version
 * from VariableManager, and shipping dates pass between the Material date picker in milliseconds
 * and the model in seconds.
 */
package de.landavik.app.features.order.checkout.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.discount.PromoCodeInvalidException
import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.payment.PaymentException
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.order.cashback.CashbackDialogs
import de.landavik.app.features.order.checkout.dialogs.showDiscountMessageDialog
import de.landavik.app.features.order.checkout.dialogs.showPromoCodeInvalidDialog
import de.landavik.app.features.order.checkout.model.CheckoutItemUi
import de.landavik.app.features.order.checkout.viewmodel.CheckoutStatePreviewParameterProvider
import de.landavik.app.features.order.checkout.viewmodel.CheckoutUiState
import de.landavik.app.features.order.checkout.viewmodel.StateCheckoutViewModel
import de.landavik.app.features.order.payment.PaymentActivityContract
import de.landavik.app.features.order.summary.dialogs.DateValidatorWeekdaysAndFuture
import de.landavik.app.features.order.summary.dialogs.showShippingDateConfirmationDialog
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCTextField
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.CircularProgressOverlay
import java.util.Calendar
import java.util.TimeZone

class CheckoutActivity : AppCompatActivity() {

    companion object {
        const val PAYMENT_MODEL: String = "CheckoutV2Activity_MODEL"
        const val PAYMENT_PHOTOBOX: String = "CheckoutV2Activity_PHOTOBOX"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity reports the screen view again.
        Braze.viewedScreen("Checkout")

        setContent {
            MPCTheme {
                CheckoutScreenRoute()
            }
        }
    }

    @Composable
    private fun RedirectIntentEffect(
        intent: CheckoutUiState.RedirectIntent,
        onNavigationPaymentFinished: () -> Unit,
        onNavigationDesiredDate: () -> Unit,
    ) {
        // The launcher is registered during composition, as the activity-result API requires, so
        // it must exist before the LaunchedEffect below hands it to the intent. A false result is
        // ignored, and onNavigationPaymentFinished runs only for true.
        val activityResultLauncher = rememberLauncherForActivityResult(PaymentActivityContract()) { success ->
            if (success) {
                onNavigationPaymentFinished()
            }
        }

        // Keyed on the intent object, so handle runs once for each distinct redirect intent rather
        // than on every recomposition.
        LaunchedEffect(intent) {
            intent.handle(activityResultLauncher, this@CheckoutActivity, onNavigationDesiredDate)
        }
    }

    @Composable
    private fun CheckoutScreenRoute(model: StateCheckoutViewModel = koinViewModel()) {


        val uiState by model.uiState.collectAsStateWithLifecycle()

        // RedirectIntentEffect is composed only while a redirect intent is present, so its
        // launcher and effect exist only for that time.
        uiState.redirectIntent?.let {
            RedirectIntentEffect(
                it,
                model::onPaymentFinished,
                model::onRedirectHandled,
            )
        }

        // Keyed on discount alone, so this runs when a discount appears or changes. The cashback
        // flags are read from the state at that moment, and later flag changes do not rerun it.
        LaunchedEffect(uiState.discount) {
            val discount = uiState.discount
            if (discount != null) {
                // Both cashback dialogs can open for the same discount if both flags are set, and
                // setCashbackMessagesSeen is then called twice.
                if (uiState.showCashbackHowItWorks) {
                    CashbackDialogs.showHowItWorksDialog(this@CheckoutActivity, supportFragmentManager)
                    model.setCashbackMessagesSeen()
                }

                if (uiState.showCashbackRequirements) {
                    CashbackDialogs.showRequirementDialog(this@CheckoutActivity, supportFragmentManager)
                    model.setCashbackMessagesSeen()
                }

                // An empty redeem message means no dialog at all. Otherwise the dialog's dismissal
                // goes back to the model through onDiscountMessageDismissed.
                if (discount.localizedRedeemMessage.isNotEmpty()) {
                    showDiscountMessageDialog(
                        resources,
                        supportFragmentManager,
                        discount.localizedRedeemTitle,
                        discount.localizedRedeemMessage,
                        discount.userMessageShowCancel,
                        model::onDiscountMessageDismissed
                    )
                }
            }
        }

        // Keyed on the whole state, so this restarts on any state change. The picker opens
        // whenever showScheduledDatePicker is true at that time, and the model is told right after
        // the picker is shown.
        LaunchedEffect(uiState) {
            if (uiState.showScheduledDatePicker) {
                showShippingDatePicker(uiState.scheduledTimestamp, model::onShippingDatePicked)

                model.setScheduledPickerSeen()
            }
        }

        LaunchedEffect(uiState.showLoginIntent) {
            uiState.showLoginIntent?.let {
                val accountBottomSheet = AccountBottomSheet {
                    model.onLogin(it)
                }

                // The sheet is shown through showIfLoggedOut. The toast below does not check this
                // and appears for every PICK_SCHEDULED intent.
                accountBottomSheet.showIfLoggedOut(supportFragmentManager)
                if (it == CheckoutUiState.LoginIntent.PICK_SCHEDULED) {
                    Toast
                        .makeText(this@CheckoutActivity, R.string.label_function_login, Toast.LENGTH_SHORT)
                        .show()
                }

                model.setLoginIntentSeen()
            }
        }

        // An invalid promo code gets a dialog with its own title and message, and any other
        // failure gets a long toast. In both cases the model is told through
        // setFailureMessageSeen.
        LaunchedEffect(uiState.failure) {
            uiState.failure?.let {
                if (it is PromoCodeInvalidException) {
                    showPromoCodeInvalidDialog(
                        resources,
                        supportFragmentManager,
                        it.localizedMessageTitle,
                        it.customLocalizedMessage(),
                    )
                } else {
                    // For example, a PaymentException with errorCode 42 produces the
                    // label_error_inquiry text followed by " code: 42". A NetworkException uses
                    // the internet-error title, and any other type uses the plain inquiry label.
                    val errorMessage = when (it) {
                        is NetworkException -> {
                            getString(R.string.diag_title_internet_error)
                        }

                        is PaymentException -> {
                            "${getString(R.string.label_error_inquiry)} code: ${it.errorCode}"
                        }

                        else -> {
                            getString(R.string.label_error_inquiry)
                        }
                    }

                    Toast.makeText(this@CheckoutActivity, errorMessage, Toast.LENGTH_LONG).show()

                }

                model.setFailureMessageSeen()
            }
        }

        // Read once for this composition and kept by remember. A null result falls back to version
        // (0, 0), and with that version neither the major-1 items nor the major-2 items appear in
        // the list.
        val scheduledTestVersioning = remember { VariableManager.getScheduledTest() ?: VariableManager.TestVersioningScheme(0, 0) }

        // Each method reference is kept by remember(model), so the lambdas stay the same object
        // across recompositions and CheckoutScreen is not handed new callbacks every frame.
        CheckoutScreen(
            uiState,
            scheduledTestVersioning,
            remember(model) { model::onSendClicked },
            remember(model) { model::onPickShippingDate },
            remember(model) { model::onScreenCreated },
            remember(model) { model::onInfoButtonClicked },
            remember(model) { model::onPromoCodeEntered },
            remember(model) { model::onDeleteDiscount }
        )
    }

    @Composable
    private fun CheckoutScreen(
        state: CheckoutUiState,
        scheduledTestVersioning: VariableManager.TestVersioningScheme,
        onSendClick: () -> Unit,
        navigateToScheduledDate: () -> Unit,
        onCreate: () -> Unit,
        infoButton: () -> Unit,
        onPromoCodeInserted: (String) -> Unit,
        deleteDiscount: () -> Unit,
    ) {
        // The top bar's navigation click finishes this activity directly, without asking the view
        // model.
        Scaffold(
            topBar = {
                MPCTopAppBarCenterAlignedNavigation(
                    title = stringResource(R.string.order_overview),
                    windowInsets = TopAppBarDefaults.windowInsets,
                    onClick = remember(this) { this::finish },
                )
            }
        ) { paddingValues ->
            CheckoutScreenBody(
                state,
                this,
                scheduledTestVersioning,
                onSendClick,
                infoButton,
                navigateToScheduledDate,
                onCreate,
                onPromoCodeInserted,
                deleteDiscount,
                paddingValues
            )
        }

        // The overlay comes after the Scaffold in the same composable, so it is drawn over the
        // whole screen while payment is processing.
        if (state.isPaymentProcessing) {
            CircularProgressOverlay()
        }
    }


    @Composable
    internal fun PromoCodeInput(
        action: () -> Unit,
        promoCode: String,
        buttonEnabled: Boolean,
        onPromoCodeChanged: (String) -> Unit,
    ) {
        // Focus is cleared before the action runs, so the text field gives up focus whenever the
        // redeem button is pressed.
        val focusManager = LocalFocusManager.current

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field's weight of 1 lets it take all the space in the row that the button and
            // the 8 dp gap do not use.
            MPCTextField(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.label_promo_code),
                value = promoCode,
                onValueChange = onPromoCodeChanged,
            )

            // As wide as its word: the button's content box fills the width it is offered, which would leave the field none.
            MPCBasicButton(
                modifier = Modifier.width(IntrinsicSize.Max),
                label = stringResource(R.string.drawer_redeem),
                onClick = remember(focusManager, action) {
                    {
                        focusManager.clearFocus()
                        action()
                    }
                },
                buttonStyle = ButtonColor.DARK,
                buttonSize = ButtonSize.STANDARD,
                isEnabled = buttonEnabled,
                cornerRadius = 5.dp
            )
        }
    }

    /**
     * Lays out the checkout list in a fixed order: promo input, the version-1 scheduled item, the
     * version-2 item, the discount, the order items, the price row, and the version-2 footers.
     * Each optional entry depends on the discount, the test version's major number and
     * isScheduledExp.
     */
    @Composable
    private fun ColumnScope.CheckoutItemList(
        items: List<CheckoutItemUi>,
        templateUrls: CheckoutImages,
        scheduledTestVersioning: VariableManager.TestVersioningScheme,
        isScheduledExp: Boolean,
        showPromoInput: Boolean,
        discount: Discount?,
        priceFormatted: String,
        currencyType: Int,
        totalPriceFormatted: String,
        shippingTimestamp: Long,
        isEditable: Boolean,
        scheduleDispatchDate: () -> Unit,
        infoButton: () -> Unit,
        onCreate: () -> Unit,
        onPromoCodeInserted: (String) -> Unit,
        deleteDiscount: () -> Unit,
    ) {
        // The typed promo code lives only in this composable through remember, not
        // rememberSaveable, so it is lost when the activity is recreated.
        var promoCode by remember { mutableStateOf("") }

        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The input disappears as soon as a discount is present and comes back if the discount
            // is removed. The redeem button stays disabled while the text is blank, for example ""
            // or "   ".
            if (discount == null && showPromoInput) {
                item {
                    PromoCodeInput(
                        action = { onPromoCodeInserted(promoCode) },
                        promoCode = promoCode,
                        buttonEnabled = promoCode.isNotBlank(),
                        onPromoCodeChanged = { promoCode = it },
                    )
                }
            }

            // With major version 1 and the scheduled experiment, this item receives the total
            // price, and the price row further down is suppressed for the same condition.
            if (scheduledTestVersioning.majorVersion == 1 && isScheduledExp) {
                item {
                    this@CheckoutActivity.checkoutExtraItem(
                        totalPriceFormatted,
                        shippingTimestamp,
                        isEditable,
                        scheduleDispatchDate
                    )
                }
            }

            // For major version 2 this item is added whatever isScheduledExp says. Only the
            // footers below depend on that flag.
            if (scheduledTestVersioning.majorVersion == 2) {
                item {
                    checkoutVersionTwoItem()
                }
            }

            if (discount != null) {
                item {
                    checkoutDiscountItem(discount, templateUrls, priceFormatted, currencyType, deleteDiscount)
                }
            }

            // Each order item draws itself and is given zero content padding, because the list
            // already adds 16 dp of padding.
            items(items) { item ->
                item.Content(currencyType, contentPadding = PaddingValues(0.dp))
            }

            // A total of "0.00" hides the price row
            if (totalPriceFormatted != "0.00" && !(scheduledTestVersioning.majorVersion == 1 && isScheduledExp)) {
                item {
                    checkoutPriceItem(totalPriceFormatted, templateUrls)
                }
            }


            // The three footers are shown only together, and only for major version 2 combined
            // with the scheduled experiment.
            if (scheduledTestVersioning.majorVersion == 2) {
                if (isScheduledExp) {
                    item {
                        this@CheckoutActivity.checkoutFooterItem()
                    }

                    item {
                        checkoutSecondFooterItem(isEditable, infoButton)
                    }

                    item {
                        checkoutThirdFooterItem(shippingTimestamp, isEditable, onCreate)
                    }
                }
            }
        }
    }

    /**
     * startTimestamp is in seconds, and 0 means no preselected date. Selecting a date does not
     * call onConfirm directly but goes through a confirmation dialog first.
     */
    private fun showShippingDatePicker(startTimestamp: Long, onConfirm: ((seconds: Long) -> Unit)) {

        // The calendar works in UTC to match the picker's todayInUtcMilliseconds, so adding a year
        // below stays in the same time base as the picker's selections.
        val today: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        today.timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()
        // For example, 86400 seconds becomes a preselection of 86,400,000 ms, while 0 becomes null
        // and the picker opens with no date selected.
        val startMilliseconds = if (startTimestamp == 0L) null else (startTimestamp * 1000).toLong()

        // Moves today forward by one year, which becomes the last date the picker allows. Dates
        // are further filtered by DateValidatorWeekdaysAndFuture.
        today.add(Calendar.YEAR, 1)
        val oneYear = today.timeInMillis

        val constraintsBuilderRange: CalendarConstraints.Builder = CalendarConstraints.Builder()
            .setValidator(DateValidatorWeekdaysAndFuture())
            .setEnd(oneYear)

        // Build date picker
        val datePicker =
            MaterialDatePicker.Builder.datePicker() // create default instance
                .setTitleText(R.string.diag_title_date_of_dispatch)
                .setTheme(R.style.MaterialCalendarThemeBackground)
                .setSelection(startMilliseconds) // initial selected date
                .setCalendarConstraints(constraintsBuilderRange.build())
                .build()

        // The picker works in milliseconds, the confirmation in seconds
        datePicker.addOnPositiveButtonClickListener { milliseconds ->
            val selectedSeconds = milliseconds / 1000

            // The retry callback reopens a fresh picker with the original start and the same
            // onConfirm, so a rejected choice starts over from the first preselection.
            showShippingDateConfirmationDialog(
                supportFragmentManager,
                resources,
                selectedSeconds,
                { showShippingDatePicker(startTimestamp, onConfirm) },
                onConfirm
            )
        }

        datePicker.show(supportFragmentManager, "datePicker")
    }

    /**
     * Shows a text dialog with the desired-date title and the schedule info text, tagged
     * "ScheduleDiag". Its single OK button has no listener attached.
     */
    internal fun showShippingDateInfoDialog() {
        TextDialogFragment()
            .withTag("ScheduleDiag")
            .withTitle(getString(R.string.label_desired_date_noquestion))
            .withText(getString(R.string.info_schedule_text))
            .withRightButton(getString(R.string.diag_button_ok_long), null)
            .show(supportFragmentManager)
    }

    /**
     * Renders CheckoutScreen in the app theme with do-nothing callbacks, so a given state and test
     * version can be drawn without a view model.
     */
    @Composable
    private fun CheckoutScreenSkeleton(
        state: CheckoutUiState,
        scheduledTestVersioning: VariableManager.TestVersioningScheme,
    ) {
        MPCTheme {
            CheckoutScreen(
                state,
                scheduledTestVersioning,
                remember { { } },
                remember { { } },
                remember { { } },
                remember { { } },
                remember { { /* No-op */ } },
                remember { { } },
            )
        }
    }

    @Composable
    private fun CheckoutScreenPreview(@PreviewParameter(CheckoutStatePreviewParameterProvider::class) state: CheckoutUiState) {
        // Version (0, 0) shows neither the major-1 items nor the major-2 items, like the fallback
        // used when VariableManager returns null.
        CheckoutScreenSkeleton(state, VariableManager.TestVersioningScheme(0, 0))
    }

    @Composable
    private fun CheckoutScreenPreviewV1(@PreviewParameter(CheckoutStatePreviewParameterProvider::class) state: CheckoutUiState) {
        // Major version 1 shows the scheduled item only when the preview state has the scheduled
        // experiment set.
        CheckoutScreenSkeleton(state, VariableManager.TestVersioningScheme(1, 0))
    }

    @Composable
    private fun CheckoutScreenPreviewV2(@PreviewParameter(CheckoutStatePreviewParameterProvider::class) state: CheckoutUiState) {
        // Major version 2 always adds the version-two item and adds the three footers when the
        // state has the scheduled experiment set.
        CheckoutScreenSkeleton(state, VariableManager.TestVersioningScheme(2, 0))
    }

    @Composable
    private fun CheckoutScreenPreviewV3(@PreviewParameter(CheckoutStatePreviewParameterProvider::class) state: CheckoutUiState) {
        CheckoutScreenSkeleton(state, VariableManager.TestVersioningScheme(1, 0))
    }
}
