/*
 * Hosts the flow in a Compose activity. It reads the required settings from the launching intent
 * and turns the resume step into a back stack of navigation targets. It then renders the screen
 * inside the settings' theme colours and an isolated Koin context.
 */
package de.syvalio.sdk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.sdk.di.IsolatedKoinHolder
import de.syvalio.sdk.ui.DbmScreen
import de.syvalio.visual.components.theming.DbmTheme
import org.koin.compose.KoinIsolatedContext

internal class DbmActivity: ComponentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launching without the settings extra fails at once, before any UI is set.
        val dbmFlowSettings = intent.getParcelableExtra<DbmFlowSettings?>("dbmFlowSettingsExtra")
            ?: throw IllegalArgumentException("DBM flow unable to start. DbmFlowSettings must be provided via intent.")

        // Each resume step pushes the screens before it, so DETAILS_UPLOAD yields
        // [StampCustomization, OrderDetails] while PRODUCT_SELECTION leaves the list empty.
        val startRoute = arrayListOf<NavigationTarget>()
        when (dbmFlowSettings.resumeTo){
            DbmFlowSettings.TargetStep.PRODUCT_SELECTION -> {}
            DbmFlowSettings.TargetStep.STAMP_CUSTOMIZATION -> {
                startRoute.add(NavigationTarget.StampCustomization)
            }
            DbmFlowSettings.TargetStep.DETAILS_UPLOAD -> {
                startRoute.add(NavigationTarget.StampCustomization)
                startRoute.add(NavigationTarget.OrderDetails)
            }
        }

        setContent {
            DbmTheme(Color(dbmFlowSettings.primaryColor), Color(dbmFlowSettings.onPrimaryColor)) {
                KoinIsolatedContext(context = IsolatedKoinHolder.koinApplicationInstance) {
                    DbmScreen(startRoute)
                }
            }
        }
    }

}
