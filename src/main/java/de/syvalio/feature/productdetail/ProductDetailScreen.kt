/*
 * Shows one product's details on a Compose screen, driven by a ProductDetailScreenUiState.
 * ProductDetailScreenRoute collects the view model's state and hands it, with navigation
 * callbacks, to the stateless ProductDetailScreen; the preview calls that same screen with a
 * hand-built Success state. ProductDetailScreen decides per state whether to compose a failure
 * dialog, the animated success content or the loading indicator, all layered in one Box.
 * SuccessScreen lays out the product's name, price, description, showcase images and bullet points
 * in a scrolling column, with a continue button placed over it at the bottom end that reports the
 * product id.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package de.syvalio.feature.productdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.data.productdetail.model.BulletPoint
import de.syvalio.data.productdetail.model.ProductDetail
import de.syvalio.feature.productdetail.viewmodel.ProductDetailScreenUiState
import de.syvalio.feature.productdetail.viewmodel.ProductDetailViewModel
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.AnimatedLoadingProgressIndicator
import de.syvalio.visual.components.composables.AnimatedVisibilityBox
import de.syvalio.visual.components.composables.ButtonSize
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.composables.DbmStandardTopAppBar
import de.syvalio.visual.components.composables.ErrorType
import de.syvalio.visual.components.composables.DbmAsyncImage
import de.syvalio.visual.components.composables.UiStateFailureDialog
import de.syvalio.visual.components.helpers.currencyString
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

/**
 * Feeds fixed Success data with empty URLs, so BulletPointItem and ShowcaseImage both take their
 * branch that passes a placeholder drawable.
 */
@Composable
@Preview
fun PreviewProductDetailScreen() {
    DbmTheme {
        val bulletPoints = listOf(
            BulletPoint(
                iconUrl = "",
                title = "Deutschlands führende Online-Filiale für Brief- und Paketversand",
                description = "Wer in Deutschland lebt oder regelmäßig dort unterwegs ist, kennt die Deutsche Bundespost. Auch wenn sie heutzutage Post und Postbank als eigene Unternehmen betreibt, hat das staatsnahe Unternehmen flächendeckend in Deutschland Briefmarken und andere Produkte in Fliegenleim-gelben Filialen verkauft. In der Corona Krise ist aufgefallen, dass immer mehr klassische Läden vor Ort schließen müssen. Immer deutlicher wird es, dass Deutschland im Ausbau digitaler Infrastruktur und digitalisierter Prozesse noch weit hinter anderen Ländern herinkt. Viele Versorgungsanbieter, die in anderen Ländern schon zum Standard gehören, werden erst ausgebaut.",
            ),
            BulletPoint(
                iconUrl = "",
                title = "Ganz einfach Briefmarken bestellen",
                description = "So, wie du es bei anderen Onlineshops gewohnt bist, wirst du im Briefmarken-Shop durch Film und Bild geleitet. Alle Briefmarken, die du brauchst, kannst in selbst kombinieren. Wir garantieren dir, dass die Post die uns die Briefe abnimmt, als Sendung immer unter diesem Preis, aber nie über diesem Preis liegt.\nDiese bestellst du zusammen mit Briefumschlägen und Briefmarkenrn die du über die gängigen Zahlungsmethoden bezahlst. Unmittelbar danach kannst du dich zurücklehnen: Deine Dateien verschicken wird für dich!\nAlternativ kannst du aber auch deine eigenen, selbstdruckbaren Dateien verschicken!",
            ),
            BulletPoint(
                iconUrl = "",
                title = "Briefe drucken, verschicken lassen",
                description = "So, wie du es bei anderen Onlineshops gewohnt bist, wirst du im Briefmarken-Shop durch Film und Bild geleitet. Alle Briefmarken, die du brauchst, kannst in selbst kombinieren. Wir garantieren dir, dass die Post die uns die Briefe abnimmt, als Sendung immer unter diesem Preis, aber nie über diesem Preis liegt.\nDiese bestellst du zusammen mit Briefumschlägen und Briefmarkenrn die du über die gängigen Zahlungsmethoden bezahlst. Unmittelbar danach kannst du dich zurücklehnen: Deine Dateien verschicken wird für dich!\nAlternativ kannst du aber auch deine eigenen, selbstdruckbaren Dateien verschicken!",
            ),
        )
        // Three empty strings give three items in the showcase LazyRow, each getting the sample
        // placeholder drawable.
        val showcaseImageUrls = listOf("", "", "")
        ProductDetailScreen(
            uiState = ProductDetailScreenUiState.Success(
                details = ProductDetail(
                    showcaseImageUrls = showcaseImageUrls,
                    localizedName = "Musterdienst - unser Service 100 u.a. 10 Seiten Versand",
                    localizedDescription = "Unser neuer Service ermöglicht es euch, dass ihr 100 von euch erstellte Briefe ganz bequem mit uns von Deutschland aus an Adressen in ganz Deutschland per Post verschicken könnt. Ihr müsst nur noch eure Werbebroschüre in Form von selbstgebastelten word oder pdf Dateien (shop.example/create.html) bei uns bestellen und euren Rest uns überlassen.",
                    price = 15.0,
                    bulletPoints = bulletPoints,
                ),
            ),
            productId = 1,
            showAccountAction = true,
            onContinueClick = {},
            onAccountClick = {},
            onBackClick = {},
        )
    }
}

/**
 * Resolves the view model from Koin unless one is passed in. collectAsStateWithLifecycle collects
 * the state flow only while the lifecycle is at least STARTED, so each new state recomposes the
 * screen. The three actions are method references on the model. productId is only forwarded to the
 * screen, which passes it back through onContinueClick.
 */
@Composable
fun ProductDetailScreenRoute(
    productId: Int,
    showAccountAction: Boolean = false,
    model: ProductDetailViewModel = koinViewModel(),
) {
    ProductDetailScreen(
        uiState = model.uiState.collectAsStateWithLifecycle().value,
        productId = productId,
        showAccountAction = showAccountAction,
        onContinueClick = model::navigateToPostageSelection,
        onAccountClick = model::navigateToAccount,
        onBackClick = model::navigateBack,
    )
}

/**
 * Holds no state of its own apart from the remembered scroll behavior, and reports every user
 * action through the callbacks, which makes it usable from both the route and the preview.
 * showAccountAction defaults to false, hiding the account item in the top bar.
 */
@Composable
fun ProductDetailScreen(
    uiState: ProductDetailScreenUiState,
    productId: Int,
    showAccountAction: Boolean = false,
    onContinueClick: (productId: Int) -> Unit,
    onAccountClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The same behavior object goes both to the nestedScroll modifier and to the top bar, so
    // scrolling the content reaches the bar; with the pinned variant the bar stays in place while
    // scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // testTagsAsResourceId exposes testTag values, such as the continue button's tag, as resource
    // ids to UI Automator based tests.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            DbmStandardTopAppBar(
                title = stringResource(R.string.dbm_details),
                naviItem = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_back),
                showAccountItem = showAccountAction,
                scrollBehavior = scrollBehavior,
                onNaviClick = onBackClick,
                onAccountClick = onAccountClick,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CustomTheme.colors.white)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // Maps the failure's throwable to a dialog type, checked in order: ApiException gives
            // API, NetworkException gives NETWORK, and any other throwable gives GENERAL. The
            // dialog is composed for as long as the state stays Failure, and no dismiss callback
            // is passed from here.
            if(uiState is ProductDetailScreenUiState.Failure) {
                UiStateFailureDialog(errorType = when(uiState.throwable) {
                    is ApiException -> ErrorType.API
                    is NetworkException -> ErrorType.NETWORK
                    else -> ErrorType.GENERAL
                })
            }
            // The safe cast is needed because the content lambda is written for any state; when
            // uiState is not Success the let is skipped and the box content emits nothing.
            AnimatedVisibilityBox(visible = uiState is ProductDetailScreenUiState.Success) {
                (uiState as? ProductDetailScreenUiState.Success)?.let { details ->
                    SuccessScreen(
                        details = details,
                        productId = productId,
                        onContinueClick = onContinueClick,
                    )
                }
            }
            // As the last child of the Box, the loading indicator is drawn above the failure
            // dialog and the success content.
            AnimatedLoadingProgressIndicator(uiState is ProductDetailScreenUiState.Loading)
        }
    }
}

/**
 * Emits one item per bullet point, in list order, directly inside the scrolling column of
 * SuccessScreen rather than as a lazy list; an empty list adds nothing.
 */
@Composable
private fun BulletPointList(bulletPoints: List<BulletPoint>) {
    bulletPoints.forEach { bulletPoint ->
        BulletPointItem(
            iconUrl = bulletPoint.iconUrl,
            title = bulletPoint.title,
            description = bulletPoint.description,
        )
    }
}

/**
 * Padding of 16dp left, right and bottom and none on top means consecutive items end up 16dp
 * apart, set by each item's bottom padding alone.
 */
@Composable
private fun BulletPointItem(
    iconUrl: String,
    title: String,
    description: String,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp)
    ) {
        // A non-empty URL passes a null placeholder, and only an empty URL falls back to the truck
        // icon drawable.
        DbmAsyncImage(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            url = iconUrl,
            // Default icon when the bullet point has no icon url
            placeholder = if(iconUrl.isEmpty()) R.drawable.dbm_ic_lkw else null,
            scale = ContentScale.Fit,
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Empty title or description strings are skipped entirely, so no empty Text takes
            // vertical space; an item with both empty shows only its icon.
            if(title.isNotEmpty()) {
                Text(text = title, style = CustomTheme.typography.bigBold)
            }
            if(description.isNotEmpty()) {
                Text(
                    text = description,
                    style = CustomTheme.typography.mediumStandard,
                    color = CustomTheme.colors.textGray,
                )
            }
        }
    }
}

/**
 * With a fixed height of 210dp and aspect ratio 1.59523, each image is about 210 × 1.59523 ≈ 335dp
 * wide, clipped to the theme's card radius shape.
 */
@Composable
private fun ShowcaseImage(imageUrl: String) {
    DbmAsyncImage(
        Modifier
            .height(210.dp)
            .aspectRatio(1.59523f)
            .clip(CustomTheme.shapes.cardRadius),
        url = imageUrl,
        // Sample image when no showcase url is set
        placeholder = if (imageUrl.isEmpty()) R.drawable.dbm_sliderexample else null,
    )
}

/**
 * Declared on BoxScope so the continue button can use align(Alignment.BottomEnd) in the caller's
 * Box. The column and the button are siblings in that Box, with the button drawn on top of the
 * scrolling content.
 */
@Composable
private fun BoxScope.SuccessScreen(
    details: ProductDetailScreenUiState.Success,
    productId: Int,
    onContinueClick: (productId: Int) -> Unit,
) {
    // Because verticalScroll comes before padding, the padding lies inside the scrolled content;
    // the 105dp bottom padding lets the last bullet point scroll clear of the button, which sits
    // 48dp above the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 16.dp, bottom = 105.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 8.dp),
            text = details.details.localizedName,
            style = CustomTheme.typography.headline,
        )
        // Bottom alignment lines up the smaller "from" label with the bottom of the larger price
        // text set in titleBold.
        Row(
            modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 8.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.padding(end = 3.dp),
                text = stringResource(R.string.dbm_from),
                style = CustomTheme.typography.mediumStandard,
            )
            // The price Double goes through currencyString before display, for example 15.0 from
            // the preview.
            Text(
                modifier = Modifier.padding(end = 2.dp),
                text = currencyString(details.details.price),
                style = CustomTheme.typography.titleBold,
            )
        }
        Text(
            text = details.details.localizedDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = CustomTheme.typography.bigStandard,
        )
        // Horizontal content padding of 16dp lines the first image up with the 16dp text margins
        // above, 32dp vertical padding separates the row from the description and the bullet
        // points, and images are spaced 8dp apart.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so items are identified by position and duplicate URLs, such as the
            // preview's three empty strings, cause no conflict.
            items(details.details.showcaseImageUrls) {
                ShowcaseImage(it)
            }
        }
        BulletPointList(bulletPoints = details.details.bulletPoints)
    }
    // The click passes the productId parameter given to the screen, not any field of the loaded
    // details. The end and bottom padding, applied after align, move the button 16dp in from the
    // right and 48dp up from the bottom of the Box.
    DbmStandardButton(
        trailingIcon = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward),
        text = stringResource(R.string.dbm_continue_button),
        modifier = Modifier
            .testTag("ProductDetailScreen:Continue")
            .align(Alignment.BottomEnd)
            .padding(end = 16.dp, bottom = 48.dp),
        size = ButtonSize.STANDARD,
        onClick = {
            onContinueClick(productId)
        }
    )
}
