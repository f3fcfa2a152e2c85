/*
 * Renders the activity's success screen with a back action that finishes the activity; that lambda
 * is remembered per activity instance.
 */
package de.landavik.app.features.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Composable to display the successfully purchased message
 */
internal class SuccessScreenContent(
    private val activity: SubscriptionActivity
) {

    @Composable
    fun Content() {
        val backToPostcardAction = remember(activity) {
            { activity.finish() }
        }

        activity.SuccessScreen(backToPostcardAction)
    }
}
