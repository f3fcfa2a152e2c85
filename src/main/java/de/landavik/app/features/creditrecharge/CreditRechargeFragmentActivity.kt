/*
 * Runs the whole credit recharge in one activity. The view model loads the packages as it is
 * created and holds a state that the Compose content draws as a spinner, a retry button or the
 * package list with a charge button. Tapping a package makes it the view model's selection.
 * Charging builds a checkout for that package and launches the payment contract. Only a paid
 * result refreshes the login, opens the success screen with the view model's continue flag and
 * finishes with RESULT_OK; an unpaid result leaves this screen open for another try.
 */
package de.landavik.app.features.creditrecharge

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.compose.theme.MPCTheme
import de.landavik.app.features.creditrecharge.viewmodel.CreditRechargeViewModel
import de.landavik.app.features.order.payment.PaymentActivityContract
import de.landavik.app.model.AuthFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.ui.base.compose.utils.currencyString
import java.math.RoundingMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Recharge the credit balance: pick a package, pay it in the payment screen, then see the success
 * screen. Returns RESULT_OK after a paid recharge (the checkout waits for that through
 * CreditRechargeResultContract).
 */
class CreditRechargeFragmentActivity : AppCompatActivity() {

    /**
     * Koin keeps the view model in this activity's ViewModelStore, so the loaded packages and the
     * selection survive configuration changes.
     */
    private val viewModel: CreditRechargeViewModel by viewModel()

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private val payment = registerForActivityResult(PaymentActivityContract()) { paid ->
        if (paid) {
            // The balance comes with the login answer.
            AuthFactory.getInstance().reestablishActiveLogin(null)
            // The success screen is started before finish(), with the flag telling it whether its
            // button should offer to continue the order.
            startActivity(
                Intent(this, CreditRechargeSuccessActivity::class.java)
                    .putExtra(CreditRechargeSuccessActivity.CONTINUE_SHOPPING_INTENT, viewModel.continueShopping)
            )
            // RESULT_OK is set only after a paid recharge; leaving any other way, such as with
            // back, returns the default cancelled result to the caller.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MPCTheme {
                val state by viewModel.uiState.collectAsState()
                Box(Modifier.fillMaxSize()) {
                    // Branch order matters: loading wins over failed, and the list shows only when
                    // neither is set. A retry sets loading and clears failed at once, so the retry
                    // button is replaced by the spinner.
                    when {
                        state.loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        state.failed -> Button(
                            onClick = { viewModel.loadPackages() },
                            modifier = Modifier.align(Alignment.Center),
                        ) { Text(stringResource(R.string.diag_title_internet_error)) }
                        else -> Column(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.Top) {
                            // weight(1f) gives the list the height left after the button, so the
                            // charge button stays at the bottom however many packages there are.
                            LazyColumn(Modifier.weight(1f)) {
                                // A row is highlighted when its package equals state.selected,
                                // compared by equality and not by identity.
                                items(state.packages) { creditPackage ->
                                    CreditPackageRow(creditPackage, creditPackage == state.selected, viewModel::selectPackage)
                                }
                            }
                            // Disabled only while nothing is selected. The view model picks the
                            // preselected or first package, so this happens only when the list
                            // came back empty; the let guards the same case.
                            Button(
                                onClick = { state.selected?.let(::pay) },
                                enabled = state.selected != null,
                                modifier = Modifier.fillMaxWidth(),
                            ) { Text(stringResource(R.string.label_charge)) }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun CreditPackageRow(creditPackage: CreditPackage, selected: Boolean, onClick: (CreditPackage) -> Unit) {
        Card(
            onClick = { onClick(creditPackage) },
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else Color.LightGray),
        ) {
            Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Column {
                    // Amounts are rounded half up to two decimals before formatting; for example
                    // 49.995 shows as 50.00 and 45.5 as 45.50.
                    Text(creditPackage.amount.setScale(2, RoundingMode.HALF_UP).currencyString(), style = MaterialTheme.typography.titleLarge)
                    // A blank bonus label is left out rather than drawn as an empty line.
                    creditPackage.localizedBonusLabel.takeIf { it.isNotBlank() }?.let { Text(it) }
                }
                Text(creditPackage.price.setScale(2, RoundingMode.HALF_UP).currencyString(), style = MaterialTheme.typography.titleMedium)
            }
        }
    }

    /** The recharge is paid like an order whose job id is the user's uid. */
    private fun pay(creditPackage: CreditPackage) {
        // The price goes in as the BigDecimal's toString form, unrounded, unlike the two-decimal
        // text shown in the row.
        payment.launch(
            CheckoutBuilder()
                .setCheckoutName(getString(R.string.label_buy_credits))
                .setPrice(creditPackage.price.toString())
                .setJobID(AuthFactory.getInstance().userModel.uid)
                .setProduct(PaymentHelper.Product.ChargeDeposit)
                .setProductCode(creditPackage.creditAmountId)
                .buildAndCheck()
        )
    }
}
