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
import de.syvalio.visual.components.composables.DbmAddressCard
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

/**
 * Wraps a [DbmAddressCard][de.syvalio.visual.components.composables.DbmAddressCard]
 * composable in an Android View.
 */
class DbmAddressCardAbstract : AbstractComposeView {

  /**
   * Kotlin runs the property initializers below before this body, so the XML values assigned here
   * are not overwritten by them.
   */
  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): super(context, attrs, defStyle) {
    val styledAttributes = context.obtainStyledAttributes(
      attrs,
      R.styleable.DbmAddressCard,
      0,
      0
    )

    startPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmAddressCard_android_paddingStart, 0)
    endPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmAddressCard_android_paddingEnd, 0)
    topPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmAddressCard_android_paddingTop, 0)
    bottomPadding = styledAttributes.getDimensionPixelSize(R.styleable.DbmAddressCard_android_paddingBottom, 0)
    // A missing text attribute gives an empty address, never null.
    address = styledAttributes.getString(R.styleable.DbmAddressCard_android_text) ?: ""
    // Without attrs or these attributes, the card starts selected and enabled, not with the false
    // initial values of the properties.
    selectedState = styledAttributes.getBoolean(R.styleable.DbmAddressCard_selected, true)
    enabledState = styledAttributes.getBoolean(R.styleable.DbmAddressCard_android_enabled, true)

    // The TypedArray must not be read after this call.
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

  /**
   * Setting any state property here recomposes Content.
   */
  var address by mutableStateOf("")

  var selectedState by mutableStateOf(false)

  var enabledState by mutableStateOf(false)

  /** Will be triggered whenever the user clicks the card. */
  var onCardClick: () -> Unit = { /* do nothing */ }

  /** Will be triggered whenever the user clicks the card's edit icon button. */
  var onEditClick: () -> Unit = { /* do nothing */ }

  @Composable
  override fun Content() {
    DbmTheme {
      // The click lambdas read the callback fields at click time, so reassigning onCardClick or
      // onEditClick later takes effect without recomposition.
      DbmAddressCard(
        modifier = Modifier.padding(
          start = pxToDp(startPadding),
          top = pxToDp(topPadding),
          end = pxToDp(endPadding),
          bottom = pxToDp(bottomPadding)
        ),
        address = address,
        selected = selectedState,
        enabled = enabledState,
        onClick = { onCardClick() },
        onEditClick = { onEditClick() }
      )
    }
  }
}
