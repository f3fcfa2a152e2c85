package de.syvalio.feature.stampcustomization

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

/**
 * Has a LazyItemScope receiver, so it can only run as item content inside a lazy list; the bottom
 * padding spaces it from the next item.
 */
val stampDesignLabel: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.dbm_design_your_stamp),
        style = CustomTheme.typography.bigBold,
        modifier = Modifier.padding(bottom = 16.dp)
    )
}
