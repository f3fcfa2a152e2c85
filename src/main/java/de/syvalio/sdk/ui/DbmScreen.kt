/*
 * Hosts the DbM flow: it sets up a navigation graph of feature screens, routes the view model's
 * navigation events into it, pushes any requested start routes, and finishes the hosting Activity
 * with a result once a session is present. DbmScreen owns the nav controller and passes it to both
 * the event handler and DbmNavHost. The session-result effect and the route-pushing effect run
 * independently of each other.
 */
package de.syvalio.sdk.ui

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import de.syvalio.core.common.ext.collectAsEffect
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.product.model.ProductType
import de.syvalio.feature.orderdetails.navigation.orderDetailsScreen
import de.syvalio.feature.orderdetails.navigation.rollConfigurationScreen
import de.syvalio.feature.postage.navigation.postageScreen
import de.syvalio.feature.product.navigation.productSelectionScreen
import de.syvalio.feature.productdetail.navigation.productDetailScreen
import de.syvalio.feature.stampcustomization.navigation.customizeStampScreen
import de.syvalio.feature.upload.navigation.uploadDialog
import de.syvalio.sdk.DbmFlowResult
import de.syvalio.sdk.navigation.executeNavigationEvent
import de.syvalio.sdk.utils.findActivity
import org.koin.androidx.compose.koinViewModel

/**
 * High-level DbM flow composable.
 *
 * Owns the [rememberNavController], collects navigation events from [DbmViewModel],
 * and finishes the hosting Activity with a success result once a session is available.
 *
 * @param navigationRoutes routes that are navigated to, in order, after the nav host is set up.
 */
@Composable
public fun DbmScreen(
    navigationRoutes: ArrayList<NavigationTarget>,
    viewModel: DbmViewModel = koinViewModel()
) {
    val navController = rememberNavController()
    val context = LocalContext.current
    // Collected with lifecycle awareness, so session updates are only observed while the screen's
    // lifecycle is at least started.
    val sessionState = viewModel.sessionState.collectAsStateWithLifecycle()
    val navigationFlow = viewModel.navigationFlow

    // checkNotNull throws if the Compose context does not resolve to an Activity when an event
    // arrives.
    navigationFlow.collectAsEffect { event ->
        executeNavigationEvent(
            navigationEvent = event,
            navController = navController,
            sdkActivity = checkNotNull(context.findActivity())
        )
    }

    // Keyed on the session value, so this reruns each time it changes; while it is null nothing
    // happens.
    LaunchedEffect(sessionState.value) {
        if (sessionState.value != null) {
            // A null nonce or thumbnail URL is passed into the result intent as an empty string.
            val nonce = sessionState.value?.jobNonce?.toString() ?: ""
            val preview = sessionState.value?.thumbnailImageUrl ?: ""
            // If no Activity is found, no result is set and the flow stays open.
            context.findActivity()?.let { activity ->
                activity.setResult(Activity.RESULT_OK, DbmFlowResult.createIntent(nonce, preview))
                activity.finish()
            }
        }
    }

    DbmNavHost(navController)

    // Keyed only on the list size, so a list of the same size with different routes does not
    // navigate again. Routes are pushed in order above the start destination: for two routes A and
    // B, the back stack becomes ProductSelection, A, B.
    LaunchedEffect(navigationRoutes.size) {
        navigationRoutes.forEach { route ->
            navController.navigate(route.route)
        }
    }
}

@Composable
private fun DbmNavHost(navController: NavHostController) {
    // One duration is shared by all four slide transitions.
    val animationDurationMs = 150

    // Forward navigation slides content to the left, and popping back slides it to the right.
    NavHost(
        navController = navController,
        startDestination = NavigationTarget.ProductSelection.route,
        route = NavigationTarget.Root.route,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(animationDurationMs)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(animationDurationMs)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(animationDurationMs)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(animationDurationMs)) }
    ) {
        // Every ProductType except ROLLE is excluded from the selection list.
        productSelectionScreen(excludedProductList = ProductType.entries - ProductType.ROLLE)
        productDetailScreen()
        postageScreen()
        rollConfigurationScreen()

        customizeStampScreen()

        orderDetailsScreen()

        uploadDialog()
    }
}
