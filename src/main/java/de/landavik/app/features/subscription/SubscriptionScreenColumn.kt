/*
 * Lays out the subscription sheet body: a banner image first, then a full-size column with the
 * activity's top content, info card and bottom content. The switch action flips the shared
 * subscriptionSheetVisible state, and the purchase callback is bound to this activity.
 */
package de.landavik.app.features.subscription

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import de.landavik.app.R
import de.landavik.app.features.subscription.viewmodel.SubscriptionUiState

internal class SubscriptionScreenColumn(
    private val activity: SubscriptionActivity,
    private val restorePurchases: () -> Unit,
    private val uiState: SubscriptionUiState,
    private val purchase: (Activity) -> Unit,
    private val subscriptionSheetVisible: MutableState<Boolean>
) {

    @Composable
    fun Content() {
        Image(
            painter = painterResource(R.drawable.plus_banner_big),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Back navigation here finishes the activity; keying on activity gives a new activity
            // instance a fresh lambda.
            val goBack = remember(activity) {
                { activity.finish() }
            }

            // TopContent, InfoCard and BottomContent are resolved against the activity receiver,
            // and this@Column passes the column scope they lay out in.
            with(activity) {
                TopContent(
                    columnScope = this@Column,
                    goBack = goBack,
                    restorePurchases = restorePurchases
                )
                InfoCard()
                BottomContent(
                    columnScope = this@Column,
                    uiState = uiState,
                    switchSubscription = remember {
                        { subscriptionSheetVisible.value = !subscriptionSheetVisible.value }
                    },
                    purchase = remember(purchase, activity) { { purchase(activity) } }
                )
            }
        }
    }
}
