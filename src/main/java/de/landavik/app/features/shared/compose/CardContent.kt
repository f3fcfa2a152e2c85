package de.landavik.app.features.shared.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.features.shared.ext.insidePhotoAllowed
import de.landavik.app.features.shared.ext.insideTextAllowed
import de.landavik.app.features.shared.ext.isGreetingCard
import de.landavik.app.features.shared.ext.isPostcard
import de.landavik.app.features.shared.ext.signatureAllowed
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.common.compose.elements.GreetingCardInside
import de.landavik.app.ui.common.compose.elements.PostcardBack

@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    productType: ProductType,
    productOptionType: ProductOptionType,
    background: Painter,
    cardText: String,
    formatedAddress: String,
    onAddressClick: () -> Unit,
    index: Int,
    textColor: CustomColors,
    textSize: CustomFontSize,
    typeFace: CustomFonts,
    onTextClick : ()->Unit,
    insideText: String?,
    onImageClick: () -> Unit,
    imageUri: Uri?,
    onSignatureClick:()->Unit,
    onSignatureFontChange: (( List<CustomFontSize>, CustomFontSize, Boolean) -> Unit)? = null,
) {

    // The postcard check runs first, so a product that passes both checks renders as a postcard
    // back.
    if (productType.isPostcard(productOptionType)){
        // The postcard back takes no inside text, image URI, image click or signature click, so
        // those arguments are ignored here.
        PostcardBack(
            modifier = modifier,
            background = background,
            cardText = cardText,
            onTextClick = onTextClick,
            formatedAddress = formatedAddress,
            onAddressClick = onAddressClick,
            index = index,
            textColor = textColor,
            textSize = textSize,
            typeFace = typeFace,
            onSignatureFontChange = onSignatureFontChange
        )
    } else if (productType.isGreetingCard(productOptionType)){

        // These flags are derived from the product and option on each recomposition and decide
        // which inside sections the greeting card shows.
        val isSignature = productType.signatureAllowed(productOptionType)
        val isInsideText = productType.insideTextAllowed(productOptionType)
        val isImage = productType.insidePhotoAllowed(productOptionType)

        GreetingCardInside(
            modifier = modifier,
            cardText = cardText,
            textColor = textColor,
            textSize = textSize,
            typeFace = typeFace,
            insideText = insideText,
            isImage = isImage,
            imageUri = imageUri,
            isSignature = isSignature,
            isInsideText = isInsideText,
            onImageClick = onImageClick,
            onSignatureClick = onSignatureClick,
            onTextClick = onTextClick,
            onSignatureFontChange = onSignatureFontChange,
        )
    } else {
        // Any product that is neither a postcard nor a greeting card throws during composition, so
        // callers must pass only those two kinds.
        throw IllegalArgumentException("CardContent does not support: $productType")
    }

}
