/*
 * Shows a storage time as a text and an icon, both chosen from a product option's keyName. Each
 * call to setStorageTimeOption rewrites both views, so it can be called again whenever the
 * selected option changes.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import de.landavik.app.R
import de.landavik.app.arch.domain.model.ProductOption

class StorageTimeIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.storage_time_indicator_view, this)
    }

    /**
     * A null option and a null keyName both fall through to the else branch, as does any key other
     * than the two matched strings.
     */
    fun setStorageTimeOption(option: ProductOption?) {
        when (option?.keyName) {
            "VideoLong1" -> {
                findViewById<GradientTextView>(R.id.txt_more_time).apply {
                    // The first 3 selects the plural form and the second 3 fills the format
                    // argument, so the plural label is shown for a count of 3.
                    text = resources.getQuantityString(R.plurals.label_month, 3, 3)
                }
                findViewById<ImageView>(R.id.ic_timer).apply {
                    setImageDrawable(
                        VectorDrawableCompat.create(
                            resources,
                            R.drawable.ic_tick_more_storage_time,
                            null
                        )
                    )
                }
            }
            "VideoLong2" -> {
                findViewById<GradientTextView>(R.id.txt_more_time).apply {
                    // This branch works like the one above but with a count of 6. Both matched
                    // keys share the tick icon; only the month count differs.
                    text = resources.getQuantityString(R.plurals.label_month, 6, 6)
                }
                findViewById<ImageView>(R.id.ic_timer).apply {
                    setImageDrawable(
                        VectorDrawableCompat.create(
                            resources,
                            R.drawable.ic_tick_more_storage_time,
                            null
                        )
                    )
                }
            }
            else -> {
                // Without a matched key, the fixed more-storage-time text replaces any month label
                // set earlier, and the icon switches back to the non-tick drawable.
                findViewById<GradientTextView>(R.id.txt_more_time).apply {
                    text = resources.getString(R.string.label_more_storage_time)
                }
                findViewById<ImageView>(R.id.ic_timer).apply {
                    setImageDrawable(
                        VectorDrawableCompat.create(
                            resources,
                            R.drawable.ic_more_storage_time,
                            null
                        )
                    )
                }
            }
        }
    }
}
