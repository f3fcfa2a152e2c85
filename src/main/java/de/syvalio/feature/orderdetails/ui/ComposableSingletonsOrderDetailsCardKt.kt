/*
 * Holds two fixed composable lambdas: an empty ColumnScope content slot and a card filled with
 * sample values, drawn inside a white, padded, full-width column, which passes that empty slot as
 * its trailing content so the card shows no extra content.
 */
package de.syvalio.feature.orderdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Static singleton instances of composable lambdas.
 */
object `ComposableSingletons$OrderDetailsCardKt` {
  /**
   * Empty extra content for the order details card.
   */
  internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {}

  /**
   * Order details card filled with sample data.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(10.dp)
            .fillMaxWidth(),
    ) {
      // Arguments are passed by position, so their meaning follows DbmOrderDetailsCard's parameter
      // order; the three empty lambdas do nothing when invoked.
      DbmOrderDetailsCard(
          Modifier,
          "DIN A5",
          "5,99 \u20ac",
          "0,85 \u20ac",
          "8,50 \u20ac",
          emptyList(),
          5,
          false,
          "0,00 \u20ac",
          "12,99 \u20ac",
          "19%",
          "512,99 \u20ac",
          {},
          {},
          {},
          `lambda-1`,
      )
    }
  }
}
