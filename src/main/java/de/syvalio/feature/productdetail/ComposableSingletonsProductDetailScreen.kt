/*
 * Builds a fixed Success state with a sample product and renders ProductDetailScreen from it with
 * no-op click handlers. The screen can therefore be drawn without a view model, repository or
 * navigation.
 */
package de.syvalio.feature.productdetail

import androidx.compose.runtime.Composable
import de.syvalio.data.productdetail.model.BulletPoint
import de.syvalio.data.productdetail.model.ProductDetail
import de.syvalio.feature.productdetail.viewmodel.ProductDetailScreenUiState

/**
 * This is a top-level value, so the lambda is created once and reused. Every callback is empty, so
 * taps in this rendering change no state.
 */
internal val lambda1: @Composable () -> Unit = {
    val uiState = ProductDetailScreenUiState.Success(
        details = ProductDetail(
            name = "DIN A4 - Preview Stamp",
            description = "Gestalten Sie 18 Briefmarken mit Ihren eigenen Bildern. Mit einer Auswahl unserer kreativen Hintergründe, können Sie Ihren Briefmarkenbogen weiter aufwerten.",
            pricePerStampInEuro = 13.34,
            imagePaths = listOf("", "", ""),
            bulletPoints = listOf(
                BulletPoint(
                    number = "",
                    title = "Kreative Hintergründe",
                    description = "Wählen Sie aus 8 verschieden Hintergründen",
                ),
                BulletPoint(
                    number = "",
                    title = "Beste Maße",
                    description = "",
                ),
            ),
        ),
    )

    ProductDetailScreen(
        uiState = uiState,
        icon = 1,
        onBackClick = { },
        onAddStampClick = { },
        onAddedStampClick = { },
    )
}
