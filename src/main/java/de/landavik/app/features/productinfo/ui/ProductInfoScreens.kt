/*
 * Each composable here builds one product's info page by passing BaseProductInfoScreen four
 * localized strings, a few fixed flags and three values read from ProductInfoUiState:
 * startingPrice, imageUrl and isLoading. No state is kept here. When the caller passes a new
 * uiState, the screen recomposes and reads those three values again. The continue callback is
 * passed on unchanged as onActionClick, so the caller owns navigation. Arguments that a screen
 * leaves out fall back to BaseProductInfoScreen's own defaults.
 */
package de.landavik.app.features.productinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.features.productinfo.ProductInfoUiState

/**
 * The baseline pattern: isPostcardBtn and isBackEnabled are both true, and showTrustpilot and
 * displayFrom are left out so their defaults apply. Seven other screens follow this pattern
 * exactly and differ only in their string keys.
 */
@Composable
fun PostcardInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    // stringResource resolves each key against the current configuration, so the text follows the
    // device locale. Every key must exist in R.string or the build fails, so a new screen needs
    // all four entries.
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_postcard_title),
        subtitle = stringResource(R.string.info_postcard_subtitle),
        description = stringResource(R.string.info_postcard_text),
        actionText = stringResource(R.string.info_postcard_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_foldingcard_* strings.
 */
@Composable
fun GreetingCardInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_foldingcard_title),
        subtitle = stringResource(R.string.info_foldingcard_subtitle),
        description = stringResource(R.string.info_foldingcard_text),
        actionText = stringResource(R.string.info_foldingcard_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_motives_* strings.
 */
@Composable
fun StoreInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_motives_title),
        subtitle = stringResource(R.string.info_motives_subtitle),
        description = stringResource(R.string.info_motives_text),
        actionText = stringResource(R.string.info_motives_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_audiocard_* strings.
 */
@Composable
fun AudioInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_audiocard_title),
        subtitle = stringResource(R.string.info_audiocard_subtitle),
        description = stringResource(R.string.info_audiocard_text),
        actionText = stringResource(R.string.info_audiocard_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_photobox_* strings.
 */
@Composable
fun PhotoPrintsInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_photobox_title),
        subtitle = stringResource(R.string.info_photobox_subtitle),
        description = stringResource(R.string.info_photobox_text),
        actionText = stringResource(R.string.info_photobox_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_photoframe_* strings.
 */
@Composable
fun FramedPrintsInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_photoframe_title),
        subtitle = stringResource(R.string.info_photoframe_subtitle),
        description = stringResource(R.string.info_photoframe_text),
        actionText = stringResource(R.string.info_photoframe_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_poster_* strings.
 */
@Composable
fun PosterInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_poster_title),
        subtitle = stringResource(R.string.info_poster_subtitle),
        description = stringResource(R.string.info_poster_text),
        actionText = stringResource(R.string.info_poster_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * One of three screens here that pass isPostcardBtn = false. It is the only one that sets
 * showTrustpilot, forcing it to false; every other screen keeps that argument's default.
 */
@Composable
fun StampInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_dbm_title),
        subtitle = stringResource(R.string.info_dbm_subtitle),
        description = stringResource(R.string.info_dbm_text),
        actionText = stringResource(R.string.info_dbm_button),
        isPostcardBtn = false,
        isBackEnabled = true,
        price = uiState.startingPrice,
        showTrustpilot = false,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_set_* strings.
 */
@Composable
fun SetInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_set_title),
        subtitle = stringResource(R.string.info_set_subtitle),
        description = stringResource(R.string.info_set_text),
        actionText = stringResource(R.string.info_set_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_supersize_* strings.
 */
@Composable
fun SupersizeInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_supersize_title),
        subtitle = stringResource(R.string.info_supersize_subtitle),
        description = stringResource(R.string.info_supersize_text),
        actionText = stringResource(R.string.info_supersize_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Passes isPostcardBtn = false like StampInfoScreen but leaves out showTrustpilot. The two screens
 * therefore differ in that flag even though their button setting matches.
 */
@Composable
fun UmbraInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_umbraframe_title),
        subtitle = stringResource(R.string.info_umbraframe_subtitle),
        description = stringResource(R.string.info_umbraframe_text),
        actionText = stringResource(R.string.info_umbraframe_button),
        isPostcardBtn = false,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * Same arguments as PostcardInfoScreen, using the info_xxl_* strings.
 */
@Composable
fun XXLInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_xxl_title),
        subtitle = stringResource(R.string.info_xxl_subtitle),
        description = stringResource(R.string.info_xxl_text),
        actionText = stringResource(R.string.info_xxl_button),
        isPostcardBtn = true,
        isBackEnabled = true,
        price = uiState.startingPrice,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}

/**
 * The most customized screen in the file: it passes isPostcardBtn = false, and it is the only one
 * with isBackEnabled = false and the only one that sets displayFrom, to true.
 */
@Composable
fun CalendarInfoScreen(uiState: ProductInfoUiState, onContinueClick: () -> Unit) {
    // Since displayFrom is only set here, any change to how BaseProductInfoScreen treats that flag
    // affects only this screen among those in this file. The same holds for isBackEnabled = false,
    // which no other screen passes.
    BaseProductInfoScreen(
        headline = stringResource(R.string.info_wall_calendar_title),
        subtitle = stringResource(R.string.info_wall_calendar_subtitle),
        description = stringResource(R.string.info_wall_calendar_text),
        actionText = stringResource(R.string.info_wall_calendar_button),
        isPostcardBtn = false,
        isBackEnabled = false,
        price = uiState.startingPrice,
        displayFrom = true,
        imageUrl = uiState.imageUrl,
        isLoading = uiState.isLoading,
        onActionClick = onContinueClick
    )
}
