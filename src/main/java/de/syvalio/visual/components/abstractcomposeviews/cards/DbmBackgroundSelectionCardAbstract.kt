/*
 * Shows a background selection card composable inside a classic Android View, so XML layouts and
 * View code can host it. The constructor copies padding attributes from XML into Compose state.
 * Content reads that state, so assigning any of these properties later redraws the card. The name,
 * image URL and selection flag are not read from XML and must be set in code.
 */
package de.syvalio.visual.components.abstractcomposeviews.cards

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmBackgroundSelectionCard
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

/**
 * Wraps a
 * [DbmBackgroundSelectionCard][de.syvalio.visual.components.composables.DbmBackgroundSelectionCard]
 * composable in an Android View.
 */
class DbmBackgroundSelectionCardAbstract : AbstractComposeView {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): super(context, attrs, defStyle) {
    // Default style attribute and resource are both 0, so only values written in the layout's
    // attributes apply.
    val styledAttributes = context.obtainStyledAttributes(
      attrs,
      R.styleable.DbmBackgroundSelectionCard,
      0,
      0
    )

    // A padding attribute left out of the layout yields 0 px. These assignments run after the
    // property initializers, so they replace the initial zeros.
    startPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmBackgroundSelectionCard_android_paddingStart, 0)
    endPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmBackgroundSelectionCard_android_paddingEnd, 0)
    topPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmBackgroundSelectionCard_android_paddingTop, 0)
    bottomPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmBackgroundSelectionCard_android_paddingBottom, 0)

    // Recycle only after the last read, because the array cannot be used afterwards.
    styledAttributes.recycle()
  }

  /** Padding before the card's start edge (unit: px). */
  var startPadding by mutableStateOf(0)

  /** Padding after the card's end edge (unit: px). */
  var endPadding by mutableStateOf(0)

  /** Padding above the card (unit: px). */
  var topPadding by mutableStateOf(0)

  /** Padding below the card (unit: px). */
  var bottomPadding by mutableStateOf(0)

  var name by mutableStateOf("")

  var backgroundImageUrl by mutableStateOf("")

  var backgroundSelected by mutableStateOf(false)

  /** Will be triggered whenever the user clicks the card. */
  var onCardClick: () -> Unit = { /* do nothing */ }

  @Composable
  override fun Content() {
    DbmTheme {
      // Padding is kept in px and converted with pxToDp here. The click lambda reads onCardClick
      // when it fires, so a handler assigned later still works without a redraw.
      DbmBackgroundSelectionCard(
        modifier = Modifier.padding(
          start = pxToDp(startPadding),
          top = pxToDp(topPadding),
          end = pxToDp(endPadding),
          bottom = pxToDp(bottomPadding)
        ),
        name = name,
        backgroundImageUrl = backgroundImageUrl,
        selected = backgroundSelected,
        onClick = { onCardClick() },
      )
    }
  }
}
