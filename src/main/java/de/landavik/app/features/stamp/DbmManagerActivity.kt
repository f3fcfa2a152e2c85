/*
 * Runs a purchase flow from an external SDK and then hands its result on to checkout. The activity
 * first launches the SDK flow. When it finishes with data, the activity starts a preview download
 * and opens the address book. Choosing an address starts the upload in the view model. Leaving the
 * address book without a choice reopens the flow at its upload step. The Compose layer watches the
 * view model's state: a loading flag shows or hides a dialog, a failure shows a toast, and a
 * payment model opens checkout.
 */
package de.landavik.app.features.stamp

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.syvalio.sdk.DbmFlowSettings
import de.syvalio.sdk.LaunchDbmFlowContract
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.stamp.viewmodel.DbmManagerUiState
import de.landavik.app.features.stamp.viewmodel.DbmManagerViewModel
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.utils.dialog.DialogType
import de.landavik.app.utils.dialog.LoadSuccessFailDialog
import org.koin.androidx.compose.koinViewModel

class DbmManagerActivity : AppCompatActivity() {
    /**
     * Kept as a field so that the dialog shown while loading is the same instance that is later
     * dismissed.
     */
    private val uploadDialog = LoadSuccessFailDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen view is logged only on first creation, not when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            Braze.viewedScreen("SyvaLio")
        }

        setContent {
            MPCTheme {
                DBMManagerScreenRoute()
            }
        }
    }

    @Composable
    private fun DBMManagerScreenRoute(
        viewModel: DbmManagerViewModel = koinViewModel()
    ) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The default settings resume the flow at product selection, with theme colours passed as
        // ARGB ints.
        val flowSettings = DbmFlowSettings(
            resumeTo = DbmFlowSettings.TargetStep.PRODUCT_SELECTION,
            primaryColor = CustomTheme.colors.pink.toArgb(),
            onPrimaryColor = CustomTheme.colors.white.toArgb(),
        )
        // Set when the address book is left without a selection, so the flow reopens at the upload step
        var shouldShowUpload by remember { mutableStateOf(false) }
        // A true result starts preparation and upload. A false result sets the flag, and the next
        // recomposition relaunches the flow.
        val addressBookContract = rememberLauncherForActivityResult(LaunchAddressBookContract()) { wasSelected ->
            if (wasSelected) {
                viewModel.prepareAndUpload()
            } else {
                shouldShowUpload = true
            }
        }

        // Null data means the flow ended without a result, so the activity closes. Otherwise the
        // address book is limited to the view model's country whitelist.
        val startFlowLauncher = rememberLauncherForActivityResult(LaunchDbmFlowContract()) { data ->
            if (data != null) {
                viewModel.downloadPreviewImage()
                addressBookContract.launch(
                    LaunchAddressBookContract.Options(
                        showBottomAppBar = true,
                        restrictToCountries = viewModel.stampCountryWhitelist,
                    )
                )
            } else {
                finish()
            }
        }

        // This launch happens during composition. The flag is cleared right after, so later
        // recompositions do not launch the flow again.
        if (shouldShowUpload) {
            startFlowLauncher.launch(flowSettings.copy(resumeTo = DbmFlowSettings.TargetStep.DETAILS_UPLOAD))
            shouldShowUpload = false
        }
        // The Unit key runs this only when the composable first enters composition, so
        // recompositions do not restart the flow.
        LaunchedEffect(Unit) {
            startFlowLauncher.launch(flowSettings)
        }
        DBMManagerScreen(
            state = uiState,
            clearFailure = viewModel::clearFailure,
        )
    }

    @Composable
    private fun DBMManagerScreen(
        state: DbmManagerUiState,
        clearFailure: () -> Unit,
    ) {
        FailureMessage(state.failure, clearFailure)

        // The key is the loading flag, so the effect runs again only when that flag flips. True
        // shows the dialog and false dismisses it.
        LaunchedEffect(state.isLoading) {
            if (state.isLoading) {
                uploadDialog.dialogType(DialogType.PersonalizedLoading(getString(R.string.spinner_transfer)))
                    .showUseThis(supportFragmentManager)
            } else {
                uploadDialog.dismissUseThis()
            }
        }

        // Finishing after startActivity removes this screen, so pressing back from checkout does
        // not return to it.
        LaunchedEffect(state.paymentModel) {
            if (state.paymentModel != null) {
                startActivity(
                    Intent(
                        this@DbmManagerActivity,
                        CheckoutActivity::class.java,
                    ).apply {
                        putExtra("CheckoutV2Activity_MODEL", state.paymentModel)
                    })
                finish()
            }
        }
    }

    @Composable
    private fun FailureMessage(throwable: Throwable?, clearFailure: () -> Unit) {
        // Clearing the failure after the toast sets it back to null, so a later failure changes
        // the key and shows again.
        LaunchedEffect(throwable) {
            throwable?.also {
                val errorMessage = when (it) {
                    is NetworkException -> getString(R.string.diag_title_internet_error)
                    else -> getString(R.string.label_error_inquiry)
                }
                Toast.makeText(
                    this@DbmManagerActivity,
                    errorMessage,
                    Toast.LENGTH_LONG,
                ).show()
                clearFailure()
            }
        }
    }

    @Preview
    @Composable
    private fun DBMManagerScreenPreview() {
        // The preview uses the default state.
        val state = DbmManagerUiState()
        DBMManagerScreen(
            state, clearFailure = {}
        )
    }
}
