/*
 * Lets a user redeem a promo code on a Jetpack Compose screen hosted in an AppCompat activity.
 * RedeemScreenRoute collects the view model's state, calls init, and passes the state and the view
 * model's callbacks to RedeemScreen. RedeemScreen picks the header, texts, input field and buttons
 * from the loggedIn and isRedeemed flags. Typed text stays local to the composition and reaches
 * the view model only when the redeem button is pressed. A non-null failure in state is shown as a
 * toast, then handed back through onClearFailure.
 */
package de.landavik.app.features.redeem

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import de.landavik.app.R
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.features.redeem.viewmodel.RedeemUiState
import de.landavik.app.features.redeem.viewmodel.RedeemViewModel
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCTextField
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import org.koin.androidx.compose.koinViewModel

class RedeemComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MPCTheme {
                RedeemScreenRoute()
            }
        }
    }

    @Composable
    fun RedeemScreenRoute(
        model: RedeemViewModel = koinViewModel()
    ) {
        val uiState by model.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so init runs when the route first enters composition, not on every
        // recomposition. Recreating the activity composes the route again and calls init again.
        LaunchedEffect(Unit) {
            model.init()
        }
        RedeemScreen(
            uiState,
            model::resetErrorState,
            model::redeemCode,
            model::clearFailure
        )
    }

    /**
     * The callbacks default to no-ops, so the screen can be rendered from a bare RedeemUiState, as
     * the preview does.
     */
    @Composable
    fun RedeemScreen(
        uiState: RedeemUiState,
        resetErrorState: () -> Unit = { },
        onRedeemCode: (String) -> Unit = { _ -> },
        onClearFailure: () -> Unit = { },
    ) {
        // The same interaction source is passed to the text field, so the field's focus state can
        // gate the redeem button.
        val source = remember { MutableInteractionSource() }
        val isFocused by source.collectIsFocusedAsState()
        var textInput by remember { mutableStateOf("") }
        // Keyed on errorMessage, so the flag is rebuilt each time the message changes: non-null
        // gives true, null gives false. Nothing in this screen assigns it otherwise, so it always
        // follows the message.
        var hasTextFieldError by remember(uiState.errorMessage) { mutableStateOf(uiState.errorMessage != null) }
        // Rebuilt for each new uiState. Inside it, isFocused, textInput and hasTextFieldError are
        // snapshot reads, so it also updates between states. Example: focused, text "ABC", not
        // loading, no error gives true. Moving focus away or clearing the text gives false and
        // disables the button.
        val canRedeemCode by remember(uiState) {
            derivedStateOf { isFocused && textInput.isNotEmpty() && !uiState.isLoading && !hasTextFieldError }
        }

        Scaffold(
            topBar = {
                MPCTopAppBarCenterAlignedNavigation(
                    stringResource(R.string.label_redeem_code),
                    false,
                    windowInsets = TopAppBarDefaults.windowInsets
                ) {
                    // The navigation icon closes the activity.
                    finish()
                }
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeaderImageOrAnimation(uiState.isRedeemed)
                Texts(uiState.isRedeemed, uiState.loggedIn)
                // The input field appears only for a logged-in user who has not yet redeemed. Each
                // edit stores the text locally, and while the field shows an error, each edit also
                // calls resetErrorState.
                if (uiState.loggedIn && !uiState.isRedeemed)
                    MPCTextField(
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = stringResource(R.string.eg_promocode),
                        textFild = textInput,
                        textColor = CustomTheme.colors.white,
                        placeholderColor = CustomTheme.colors.lightGray,
                        onTextChange = { newDescriptionText ->
                            textInput = newDescriptionText
                            if (hasTextFieldError)
                                resetErrorState()
                        },
                        isError = hasTextFieldError,
                        errorLabel = uiState.errorMessage ?: "",
                        interactionSource = source
                    )
                // The lambda reads textInput when clicked, so the text current at that moment is
                // sent, not the text from when the lambda was created.
                Buttons(
                    uiState.isRedeemed,
                    canRedeemCode,
                    uiState.loggedIn,
                    { onRedeemCode(textInput) }
                )
            }
            // Sits outside the Column and draws nothing. It only runs the toast side effect.
            FailureMessage(uiState.failure, onClearFailure)
        }
    }

    @Composable
    fun HeaderImageOrAnimation(isRedeemed: Boolean) {
        // Before redemption a static image shows; afterwards the success animation takes the same
        // 200 dp slot with the same padding, so the layout below does not shift.
        if (!isRedeemed)
            MPCImage(
                modifier = Modifier
                    .padding(vertical = 40.dp)
                    .size(200.dp),
                painter = painterResource(R.drawable.img_header_redeem_code)
            )
        else {
            // The composition loads from a raw resource and is null until ready, so the animation
            // slot may stay empty for the first frames.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.redeem_success))
            LottieAnimation(
                composition,
                modifier = Modifier
                    .padding(vertical = 40.dp)
                    .size(200.dp)
            )
        }
    }

    @Composable
    fun Texts(isRedeemed: Boolean, loggedIn: Boolean) {
        // The title switches on isRedeemed alone. The body below checks isRedeemed first, so a
        // redeemed state shows the success text whatever loggedIn is.
        MPCBasicText(
            stringResource(
                if (!isRedeemed) R.string.label_redeem_your_code
                else R.string.label_credit_redeemed_successfully
            ),
            style = Style.TITLE,
            modifier = Modifier.padding(bottom = 16.dp),
            isBold = true
        )
        if (isRedeemed) MPCBasicText(
            stringResource(R.string.label_credit_redeemed_successfully_text),
            modifier = Modifier.padding(bottom = 16.dp),
            textAlign = TextAlign.Center
        )
        else {
            MPCBasicText(
                stringResource(
                    if (!loggedIn) R.string.label_got_code_loggedout
                    else R.string.label_got_code_loggedin
                ),
                modifier = Modifier.padding(bottom = 16.dp),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun Buttons(
        isRedeemed: Boolean,
        canRedeemCode: Boolean,
        loggedIn: Boolean,
        onRedeemClick: () -> Unit,
    ) {
        // Login state is checked before redemption state, so a logged-out user always sees the
        // login buttons, even if isRedeemed is true.
        if (!loggedIn) {
            LoggedOutButtons()
        } else {
            LoggedInButtons(isRedeemed, canRedeemCode, onRedeemClick)
        }
    }

    @Composable
    private fun LoggedOutButtons() {
        // Both logged-out buttons open the same account sheet with an empty callback. This screen
        // does not react to the result; a later login has to arrive through uiState.
        MPCBasicButton(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(R.string.label_overviewmenu_login_register_cra),
            buttonSize = ButtonSize.FULL,
            onClick = {
                AccountBottomSheet { }.showIfLoggedOut(supportFragmentManager)
            }
        )
        MPCBasicButton(
            buttonColor = ButtonColor.WHITEWFRAME,
            text = stringResource(R.string.act_login),
            buttonSize = ButtonSize.FULL,
            onClick = {
                AccountBottomSheet { }.showIfLoggedOut(supportFragmentManager)
            }
        )

    }

    @Composable
    private fun LoggedInButtons(
        isRedeemed: Boolean,
        canRedeemCode: Boolean,
        onRedeemClick: () -> Unit,
    ) {
        // After a successful redemption, the "view account" button just finishes the activity.
        // Before that, the redeem button is enabled only while canRedeemCode holds.
        if (isRedeemed) MPCBasicButton(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(R.string.label_view_account),
            buttonSize = ButtonSize.FULL,
            onClick = { finish() }
        ) else
            MPCBasicButton(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(R.string.label_redeem_code),
                buttonSize = ButtonSize.FULL,
                onClick = onRedeemClick,
                isEnabled = canRedeemCode
            )
    }

    @Composable
    fun FailureMessage(e: Throwable?, onClearFailure: () -> Unit) {
        // Keyed on the throwable, so the toast fires once per new failure and not on
        // recomposition. A NetworkException selects the internet-error text; any other failure
        // gets the generic inquiry error. onClearFailure runs right after the toast, so the
        // failure can be reset in state.
        LaunchedEffect(e) {
            if (e != null) {
                val errorMessage =
                    if (e is NetworkException) R.string.diag_title_internet_error else R.string.label_error_inquiry
                Toast.makeText(
                    this@RedeemComposeActivity,
                    getString(errorMessage),
                    Toast.LENGTH_LONG
                ).show()
                onClearFailure()
            }
        }
    }

    @Preview
    @Composable
    private fun PreviewRedeemComposeScreen() {
        MPCTheme {
            // Renders the screen with fixed state and the default no-op callbacks.
            RedeemScreen(uiState = RedeemUiState(true, false, false, "Hallo?"))
        }
    }

}
