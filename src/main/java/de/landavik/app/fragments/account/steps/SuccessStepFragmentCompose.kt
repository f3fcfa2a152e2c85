/*
 * Shows the final step of the account sheet after sign-up as a Compose screen hosted in a
 * fragment. The email and password come from the arguments bundle built by newInstance. The
 * cashback LiveData comes from the parent's AccountSheetViewModel. A single pending flag, derived
 * from the cashback status, chooses between a registration-success variant and a
 * cashback-verification variant for the image, texts and primary button label. The primary button
 * and the close icon both call showLogin on the shared view model, and the secondary button
 * re-requests the authentication mail with the stored credentials.
 */
package de.landavik.app.fragments.account.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import de.landavik.app.arch.domain.cashback.model.Cashback
import de.landavik.app.arch.domain.cashback.model.CashbackStatus
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.rest.MpcApi
import de.landavik.app.rest.utils.VibrateSuccessCallback
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.annotateRecursively
import de.landavik.app.viewmodels.AccountSheetViewModel
import ir.kaaveh.sdpcompose.sdp
import org.koin.androidx.viewmodel.ext.android.getViewModel
import de.landavik.app.R

/**
 * Holds no UI state of its own; everything shown is read from arguments or from the parent's view
 * model during composition.
 */
class SuccessStepFragmentCompose: Fragment() {
    // Shared with the parent account sheet fragment
    private val accountSheetViewModel: AccountSheetViewModel by lazy {
        // The lazy delegate defers this lookup until first use inside composition, when the
        // fragment is attached; requireParentFragment throws IllegalStateException if this
        // fragment is not nested inside another fragment.
        requireParentFragment().getViewModel<AccountSheetViewModel>()
    }

    /**
     * Keys for the arguments bundle; they are read back when building the body text and when
     * resending the authentication request.
     */
    companion object {
        const val SUCCESS_EMAIL = "success_email"
        const val SUCCESS_PW = "success_pw"

        /**
         * Passing the values through arguments rather than constructor parameters lets them
         * survive the system recreating the fragment, which requires a no-argument constructor.
         */
        fun newInstance(email: String, password: String): SuccessStepFragmentCompose {
            val compose = SuccessStepFragmentCompose()
            val bundle = Bundle()
            bundle.putString(SUCCESS_EMAIL, email)
            bundle.putString(SUCCESS_PW, password)
            compose.arguments = bundle
            return compose
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                SuccessScreen()
            }
        }
    }

    @Composable
    fun SuccessScreen() {
        // observeAsState starts with the LiveData's current value, or null if none is set, and
        // triggers recomposition on every later change.
        val cashbackData = accountSheetViewModel.cashback.observeAsState()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // cashback update; a null cashback or a null status yields false, so the
        // registration-success variant is shown.
        val cashbackPending by remember { derivedStateOf { cashbackData.value?.status == CashbackStatus.PENDING } }
        MPCTheme {
            Scaffold(
                topBar = {
                    TopAppBar(cashbackPending)
                },
                content = { paddingValues ->
                    Column(
                        modifier =
                            Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                    ) {
                        ActivationNoticeContent(cashbackPending = cashbackPending, cashback = cashbackData.value)
                    }
                },
            )
        }
    }

    @Composable
    fun ColumnScope.ActivationNoticeContent(cashbackPending: Boolean, cashback: Cashback?) {
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(
                        rememberScrollState(),
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The aspect ratio sets height from width, e.g. a 360dp-wide screen gives an image
            // about 201.6dp tall.
            Image(
                painter =
                    painterResource(
                        if (cashbackPending) {
                            R.drawable.cashback_verify_header
                        } else {
                            R.drawable.register_success
                        },
                    ),
                contentDescription = "Success Image",
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7857f),
            )
            MPCBasicText(
                stringResource(if (cashbackPending) R.string.label_one_more_thing else R.string.label_done_success),
                modifier =
                    Modifier.padding(
                        start = 10.sdp,
                        top = 20.sdp,
                        end = 10.sdp,
                    ),
                style = Style.TITLE,
                textColorIsFixed = cashbackPending,
            )
            // Falls back to an empty string when the fragment was created without the email
            // argument.
            val email = arguments?.getString(SUCCESS_EMAIL) ?: ""
            // amount stays empty unless the cashback, its amount and the formatted price are all
            // non-null.
            var amount = ""
            cashback?.amount?.let {
                CurrencyUtils.formatPrice(it)?.let {
                    amount = it
                }
            }
            // The pending text takes both email and amount as format arguments, while the success
            // text takes only the email.
            val text =
                if (cashbackPending) {
                    stringResource(R.string.label_cashback_activate_account, email, amount)
                } else {
                    stringResource(R.string.label_register_success_email, email)
                }
            // Bolds occurrences of the given substrings inside text; the amount pair is passed in
            // both variants even though only the pending text contains the amount.
            val annotatedString =
                annotateRecursively(
                    semStyleList = listOf(
                        email to SpanStyle(fontWeight = FontWeight.Bold),
                        amount to SpanStyle(fontWeight = FontWeight.Bold),
                    ),
                    text = text,
                )
            MPCBasicText(
                annotatedString,
                modifier =
                    Modifier.padding(
                        start = 10.sdp,
                        top = 20.sdp,
                        end = 10.sdp,
                    ),
                style = Style.BIG,
                align = TextAlign.Center,
            )
        }

        // buttons
        Column(
            modifier =
                Modifier.padding(
                    start = 10.sdp,
                    end = 10.sdp,
                    bottom = 10.sdp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Leaves the success step for the login step in both variants; only the label changes.
            MPCBasicButton(
                Modifier.padding(top = 20.sdp),
                ButtonColor.PINK,
                ButtonSize.FULL,
                stringResource(if (cashbackPending) R.string.label_got_it else R.string.diag_archive_ok),
                false,
                onClick = { accountSheetViewModel.showLogin() },
            )
            // Re-requests the authentication mail with the credentials from the arguments.
            MPCBasicButton(
                Modifier.padding(top = 10.sdp),
                ButtonColor.WHITEWFRAME,
                ButtonSize.FULL,
                stringResource(R.string.label_send_again),
                false,
                onClick = {
                    MpcApi.getUserService().resendAuth("resend_auth", arguments?.getString(SUCCESS_EMAIL), arguments?.getString(SUCCESS_PW)).enqueue(VibrateSuccessCallback())
                },
            )
        }
    }

    @Composable
    fun TopAppBar(cashbackPending: Boolean) {
        // This resolves to the material TopAppBar overload, not a recursive call, because this
        // function takes only a Boolean and the call uses title and navigationIcon parameters.
        TopAppBar(
            title = {},
            navigationIcon = {
                if (!cashbackPending) {
                    IconButton(onClick = { accountSheetViewModel.showLogin() }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            },
            backgroundColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
            elevation = 0.dp,
        )
    }

    /**
     * Preview entry point for the IDE tooling.
     */
    @Composable
    @Preview
    fun SuccessScreenPreview() {
        // Delegates to SuccessScreen, so the preview reads the same view model and arguments as
        // the real screen.
        SuccessScreen()
    }
}
