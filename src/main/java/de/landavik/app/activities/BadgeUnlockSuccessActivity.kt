/*
 * Shows a screen for one unlocked badge that arrives as a Parcelable extra. show() packs a
 * BadgeUnlockSuccessUi into the Intent and starts the activity; onCreate inflates the layout,
 * copies the extra into the views and wires both buttons to close the screen. On first creation
 * only, the unlock is reported through Braze.unlockedBadge and marked seen through
 * BadgeViewModel.setBadgeSeen.
 */
package de.landavik.app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.databinding.ActBadgeUnlockedBinding
import de.landavik.app.viewmodels.BadgeViewModel
import de.landavik.app.viewmodels.BadgeViewModel.BadgeUnlockSuccessUi
import org.koin.androidx.viewmodel.ext.android.viewModel

class BadgeUnlockSuccessActivity : AppCompatActivity() {

    private lateinit var binding: ActBadgeUnlockedBinding

    private val badgeViewModel: BadgeViewModel by viewModel()

    /**
     * True when the activity is recreated from saved state; it must be set in onCreate before
     * loadParcelableExtras reads it.
     */
    private var isRestored = false

    companion object {
        const val UNLOCKED_BADGES_EXTRA = "unlocked_badges_extra"

        @JvmStatic
        fun show(context: Context, unlockedBadge: BadgeUnlockSuccessUi) {
            Intent(context, BadgeUnlockSuccessActivity::class.java)
                .apply {
                    putExtra(UNLOCKED_BADGES_EXTRA, unlockedBadge)
                }
                .also(context::startActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means recreation, e.g. after a rotation, so the unlock is not reported
        // twice.
        isRestored = savedInstanceState != null

        binding = ActBadgeUnlockedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadParcelableExtras()

        setListeners()
    }

    private fun setListeners() {
        binding.buttonOkay.setOnClickListener {
            finish()
        }

        binding.imgCancel.setOnClickListener {
            finish()
        }
    }

    private fun loadParcelableExtras() {
        // If the extra is missing, the whole block is skipped: the views keep their layout
        // defaults and nothing is tracked or marked seen.
        intent?.getParcelableExtra<BadgeUnlockSuccessUi?>(UNLOCKED_BADGES_EXTRA)?.apply {

            binding.lottieBadge.setAnimationFromUrl(this.animationAssetUrl)
            binding.txtTitle.text = this.localizedTitle
            binding.txtBadgeName.text = this.localizedUnlockText
            binding.txtBadgeDesc.text = this.localizedDescription
            binding.txtInfo.text = this.localizedUnlockInfoText

            // An empty percentage hides the discount row, but its texts are still set; a value of
            // "15" shows as "-15%".
            binding.layoutDiscount.visibility =
                if (this.discountPercentage.isEmpty()) View.GONE else View.VISIBLE
            binding.txtDiscountPercentage.text =
                "-${this.discountPercentage}%"
            binding.txtDiscount.text = this.discountPurpose

            // The badge is tracked and marked seen only on the first creation, not when the
            // activity is recreated from saved state.
            if (!isRestored) {
                Braze.unlockedBadge(this.trackingId, this.localizedName)

                badgeViewModel.setBadgeSeen(this.id)
            }
        }
    }
}
