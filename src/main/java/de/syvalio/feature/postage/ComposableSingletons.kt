package de.syvalio.feature.postage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

// Section header shown above the national postage grid items
internal val nationalPostageHeader: @Composable LazyGridItemScope.() -> Unit = {
	Text(
		text = stringResource(R.string.dbm_national_postage),
		modifier = Modifier.padding(bottom = 8.dp),
		textAlign = TextAlign.Center,
		style = CustomTheme.typography.bigBold,
	)
}

// Section header shown above the international postage grid items
internal val internationalPostageHeader: @Composable LazyGridItemScope.() -> Unit = {
	Text(
		text = stringResource(R.string.dbm_international_postage),
		modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
		textAlign = TextAlign.Center,
		style = CustomTheme.typography.bigBold,
	)
}
