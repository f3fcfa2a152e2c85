package de.landavik.app.compose.baseelements

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import de.landavik.app.compose.theme.CustomTheme

/** The card of the older compose elements: white, with the theme's card corners and elevation. */
@Composable
fun MPCBasicCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(
        modifier = modifier,
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(containerColor = CustomTheme.colors.white),
        elevation = CardDefaults.cardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
    ) {
        content()
    }
}

/** Loads [image] (url, uri, vector or painter) as MPCImage does. */
@Composable
fun MPCLoadImage(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    image: Any,
    iconPlaceholderColor: Color = CustomTheme.colors.white,
    contentScale: ContentScale = ContentScale.Crop,
) = MPCImage(modifier, onClick, image, iconPlaceholderColor, contentScale)
