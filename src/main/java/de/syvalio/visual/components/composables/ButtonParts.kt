/*
 * Holds the preview annotations, the icons the previews use, and the inner parts of the sign-in
 * button and the postage dropdown, all styled from CustomTheme. The postage parts work as a pair:
 * the label shows the current choice, and the menu items report the chosen index through the
 * caller's callback and close the menu by writing the shared expanded state.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

/** The previews of the SDK's components (light, on a phone-sized surface). */
@Preview(showBackground = true)
annotation class PreviewAnnotations

/** A single preview of an SDK component. */
@Preview(showBackground = true)
annotation class DbmPreview

/** Icons the component previews show. */
internal val Info: ImageVector get() = Icons.Default.Info
/**
 * This getter and the next three load drawable resources, so unlike Info they can only be read
 * inside composable code.
 */
internal val PictureAsPdf: ImageVector @Composable get() = ImageVector.vectorResource(R.drawable.dbm_ic_img)
internal val AnimatedArrow: ImageVector @Composable get() = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward)
internal val Google: ImageVector @Composable get() = ImageVector.vectorResource(R.drawable.dbm_ic_google)
internal val Facebook: ImageVector @Composable get() = ImageVector.vectorResource(R.drawable.dbm_ic_person)

/** The sign-in button's body: a white elevated button with the provider's icon before the text. */
@Composable
internal fun DbmOAuthButtonContent(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: ImageVector?,
    text: String,
) {
    // Colours come from CustomTheme rather than the Material scheme, so the button stays white
    // with dark text whatever primary colour DbmTheme is given. Disabled colours are left to the
    // ButtonDefaults defaults.
    Button(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        shape = CustomTheme.shapes.buttonRadius,
        colors = ButtonDefaults.buttonColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
            disabledElevation = CustomTheme.elevation.disabledElevation,
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
    ) {
        // Without an icon only the text is shown, with no leading gap, because the 8 dp end
        // padding belongs to the icon. The icon has no content description, so only the text is
        // announced.
        icon?.let { Icon(it, contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(20.dp)) }
        // The text is set in mediumBold from the dbm typography, whose colour is text_dark. The
        // button's contentColor does not override that colour.
        Text(text = text, style = CustomTheme.typography.mediumBold)
    }
}

/** The postage selection's label: the selected postage (or a prompt) and the dropdown arrow. */
@Composable
internal fun DbmPostageSelectionButtonLabel(value: AnnotatedString) {
    // Items are spaced 8 dp apart, and the row does not fill its width, so the arrow follows right
    // after the text.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Takes an AnnotatedString, so the caller can style parts of the value, such as the price,
        // differently.
        Text(text = value, style = CustomTheme.typography.mediumStandard, color = CustomTheme.colors.textDark)
        // The arrow has no content description, so accessibility services read only the value
        // text.
        Icon(
            ImageVector.vectorResource(R.drawable.dbm_ic_dropdown),
            contentDescription = null,
            tint = CustomTheme.colors.textDark,
        )
    }
}

/** One menu item per postage; choosing one reports its index and closes the menu. */
@Composable
internal fun ColumnScope.DbmPostageSelectionMenuItems(
    postageValueList: List<String>,
    onIndexSelected: (Int) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // The index is the item's position in postageValueList, so the caller must resolve it against
    // the same list. An empty list shows no items. Setting expanded to false after the callback
    // closes the menu that owns this state.
    postageValueList.forEachIndexed { index, postage ->
        DropdownMenuItem(
            text = { Text(postage, style = CustomTheme.typography.mediumStandard) },
            onClick = {
                onIndexSelected(index)
                expanded.value = false
            },
        )
    }
}
