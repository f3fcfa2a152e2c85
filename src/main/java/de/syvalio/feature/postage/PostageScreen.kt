/*
 * Displays a postage selection screen for one product. The route composable gets its view model
 * from Koin, collects that view model's UI state with lifecycle awareness, asks it to load postage
 * for the product id, and passes the state and navigation and selection callbacks to a stateless
 * screen. The screen draws a scaffold with a top app bar and, depending on the state, a failure
 * dialog, an animated two-column stamp grid or a loading indicator. Tapping a stamp sends its id
 * back to the view model's session setter.
 */
package de.syvalio.feature.postage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.feature.postage.viewmodel.PostageScreenUiState
import de.syvalio.feature.postage.viewmodel.PostageViewModel
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.AnimatedLoadingProgressIndicator
import de.syvalio.visual.components.composables.AnimatedVisibilityBox
import de.syvalio.visual.components.composables.DbmStampCard
import de.syvalio.visual.components.composables.DbmStandardTopAppBar
import de.syvalio.visual.components.composables.ErrorType
import de.syvalio.visual.components.composables.UiStateFailureDialog
import de.syvalio.visual.components.theming.CustomTheme

@Composable
fun PostageScreenRoute(
    productId: Int,
    showAccountAction: Boolean = false,
    model: PostageViewModel = koinViewModel<PostageViewModel>(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen does not react to
    // state emitted in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Keyed on productId, so the load runs when the route enters composition and again only when
    // the id changes, not on every recomposition.
    LaunchedEffect(productId) {
        model.loadPostageByProductId(productId)
    }
    PostageScreen(
        uiState = uiState,
        onBackClick = model::navigateBack,
        onAccountClick = model::navigateToAccount,
        showAccountAction = showAccountAction,
        onPostageClick = model::setSessionPostage,
    )
}

/**
 * Holds no state of its own: everything comes in through parameters, so any UI state can be passed
 * in directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostageScreen(
    uiState: PostageScreenUiState,
    showAccountAction: Boolean = false,
    onBackClick: () -> Unit,
    onAccountClick: () -> Unit,
    onPostageClick: (Int) -> Unit,
) {
    // The scaffold's nestedScroll connection feeds the grid's scroll events to this behavior,
    // which lets the top bar react to scrolling while staying pinned.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        topBar = {
            DbmStandardTopAppBar(
                title = stringResource(R.string.dbm_postage),
                naviItem = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_back),
                scrollBehavior = scrollBehavior,
                onNaviClick = onBackClick,
                showAccountItem = showAccountAction,
                onAccountClick = onAccountClick,
            )
        },
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        ) {
            // The first matching branch wins. Any throwable that is neither an ApiException nor a
            // NetworkException is shown as a general error.
            if (uiState is PostageScreenUiState.Failure) {
                UiStateFailureDialog(
                    errorType = when (uiState.throwable) {
                        is ApiException -> ErrorType.API
                        is NetworkException -> ErrorType.NETWORK
                        else -> ErrorType.GENERAL
                    }
                )
            }

            // The visible flag drives the animation, but the safe cast means the content builds
            // nothing once the state stops being Success.
            AnimatedVisibilityBox(visible = uiState is PostageScreenUiState.Success) {
                (uiState as? PostageScreenUiState.Success)?.let { successUiState: PostageScreenUiState.Success ->
                    SuccessScreen(this@Box, successUiState, onPostageClick)
                }
            }

            // These checks are independent children of one Box, so a later child is drawn over an
            // earlier one.
            val isLoading = uiState is PostageScreenUiState.Loading
            AnimatedLoadingProgressIndicator(visible = isLoading)
        }
    }
}

/**
 * Receives the surrounding BoxScope so the grid is composed with that scope as its receiver via
 * apply.
 */
@Composable
private fun SuccessScreen(
    boxScope: BoxScope,
    successUiState: PostageScreenUiState.Success,
    onPostageClick: (Int) -> Unit
) {
    boxScope.apply {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier,
            contentPadding = PaddingValues(
                vertical = 16.dp,
                horizontal = 24.dp,
            ),
        ) {

            // Spanning both columns gives the header a row of its own. For example, three national
            // stamps fill one row of two and one of one, and then the international header starts
            // a new full row.
            item(span = { GridItemSpan(2) }) {
                nationalHeader()
            }
            // Lazy grid keys must be unique across the whole grid, so the same id in both lists
            // would collide. The id is also what the click reports.
            items(
                items = successUiState.nationalPostage,
                key = { it.id },
            ) { postage ->
                DbmStampCard(
                    modifier = Modifier.padding(8.dp),
                    stampImage = postage.iconUrl,
                    text = postage.localizedName,
                    highlighted = false,
                    onClick = { onPostageClick(postage.id) },
                )
            }

            // International stamps use the highlighted card style, which sets them apart from
            // national ones.
            item(span = { GridItemSpan(2) }) {
                internationalHeader()
            }
            items(
                items = successUiState.internationalPostage,
                key = { it.id },
            ) { postage ->
                DbmStampCard(
                    modifier = Modifier.padding(8.dp),
                    stampImage = postage.iconUrl,
                    text = postage.localizedName,
                    highlighted = true,
                    onClick = { onPostageClick(postage.id) },
                )
            }
        }
    }
}

/**
 * The header string is resolved during composition, so it follows the current locale's resources.
 */
@Composable
private fun nationalHeader() = PostageHeader(stringResource(R.string.dbm_national_postage))

@Composable
private fun internationalHeader() = PostageHeader(stringResource(R.string.dbm_international_postage))

@Composable
private fun PostageHeader(text: String) {
    Text(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        text = text,
        style = CustomTheme.typography.bigBold,
    )
}
