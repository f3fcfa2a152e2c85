/*
 * Renders the editable content side of a card product, picking one of two layouts from the product
 * type and option. A postcard gets its back with text, address label and recipient count. A
 * greeting card gets its inside with text, an optional photo and an optional signature. Any other
 * product makes composition throw. Styling values and tap callbacks pass straight through to the
 * chosen element, so the caller keeps all state.
 */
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

/**
 * Address, recipient count, inside image and signature each reach only one of the two layouts, and
 * their defaults let callers of the other layout leave them out; for example, insideImageUri is
 * ignored for a postcard.
 */
@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    productType: ProductType,
    productOptionType: ProductOptionType,
    postcardRecipientCount: Int = 0,
    insideImageUri: String? = null,
    signatureImageUri: Uri? = null,
    backsideBackgroundImage: Painter,
    address: String = "",
    onAddAddress: () -> Unit = {},
    backText: String,
    fontColor: CustomColors,
    fontSize: CustomFontSize,
    fontName: CustomFonts,
    onTapBackText: () -> Unit = {},
    onImageClick: () -> Unit = {},
    onSignatureClick: () -> Unit = {},
    onTextSizeCallback: ((List<CustomFontSize>, CustomFontSize, Boolean) -> Unit)? = null,
) {

    // The postcard check runs first, so a product that passes both checks renders as a postcard
    // back: the back text beside the address (tapping it adds one) and the recipient count.
    if (productType.isPostcard(productOptionType)) {
        PostcardBack(
            modifier = modifier,
            background = backsideBackgroundImage,
            cardText = backText,
            label = address,
            count = postcardRecipientCount,
            textColor = fontColor,
            textSize = fontSize,
            typeFace = fontName,
            onTextSizeChanged = onTextSizeCallback,
            onTextClick = onTapBackText,
            onMessageClick = onAddAddress
        )
    } else if (productType.isGreetingCard(productOptionType)) {

        // These flags are read from the product and option on every composition and decide whether
        // the photo slot, the signature slot and an empty text line appear; the URIs only fill
        // those slots.
        val isSignature = productType.signatureAllowed(productOptionType)
        val isInsideText = productType.insideTextAllowed(productOptionType)
        val isImage = productType.insidePhotoAllowed(productOptionType)

        GreetingCardInside(
            modifier = modifier,
            cardText = backText,
            textColor = fontColor,
            textSize = fontSize,
            typeFace = fontName,
            photoUrl = insideImageUri,
            hasPhoto = isImage,
            signature = signatureImageUri,
            hasSignature = isSignature,
            showEmptyTextLine = isInsideText,
            onPhotoClick = onImageClick,
            onSignatureClick = onSignatureClick,
            onTextClick = onTapBackText,
            onTextSizeChanged = onTextSizeCallback,
        )
    } else {
        // Reached for any product that is neither a postcard nor a greeting card, and the
        // exception leaves composition, so callers must pass only those two kinds.
        throw IllegalArgumentException("CardContent does not support: $productType")
    }

}
