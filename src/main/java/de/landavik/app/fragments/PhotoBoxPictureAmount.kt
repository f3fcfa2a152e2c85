/*
 * Prices the three photo box sizes from the photo box price list and lets the user pick one.
 * loadPrices fetches the price in the view's lifecycle scope. It then either binds each size
 * through bindSize or, when no price comes back, turns every button into a retry. A size tap
 * stores the amount in the shared photo box model and opens the photo picker with minimum and
 * maximum both set to that amount. The picker result fills the model's pictures and moves on to
 * the preview.
 */
package de.landavik.app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import de.landavik.app.R
import de.landavik.app.arch.domain.functional.getOrNull
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragPhotoboxAmountBinding
import de.landavik.app.model.AuthFactory
import de.landavik.app.photobox.keys.PreviewBoxKey
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.model.Picture
import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.photobox.util.PhotoBoxAmount
import de.landavik.app.photoedit.photopicker.PhotoPickerActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The photo box's second step: 16, 24 or 32 photos, priced from the photo box's price entry.
 * The chosen size becomes the box's amount; then exactly that many photos are picked and the
 * box goes on to the preview.
 */
class PhotoBoxPictureAmount : BaseFragment() {

    private val priceRepository: PriceRepository by inject()
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that resumes after a suspension
     * must read it again and stop when it is null.
     */
    private var binding: FragPhotoboxAmountBinding? = null

    /**
     * Registered as a field initializer because activity result callers must be registered before
     * the fragment starts. A cancelled pick or an empty path list leaves the model unchanged and
     * stays on this screen.
     */
    private val pickPhotos = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paths = result.data?.getStringArrayListExtra(PhotoPickerActivity.INTENT_RESULT_DATA)
        if (result.resultCode == Activity.RESULT_OK && !paths.isNullOrEmpty()) {
            PhotoBoxFactory.getPhotoBoxModel().assignedPictures =
                paths.mapIndexed { index, path -> Picture(imagePath = path, assignedPosition = index + 1) }.toMutableList()
            BackstackService.getBackstack(requireActivity()).goTo(PreviewBoxKey.create())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragPhotoboxAmountBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPrices()
    }

    private fun loadPrices() {
        // A box with no style yet is priced as classic.
        val style = PhotoBoxFactory.getPhotoBoxModel().assignedStyle ?: BoxAttributes.PhotoStyle.CLASSIC
        viewLifecycleOwner.lifecycleScope.launch {
            // Both a failed request and a result with no photo box entry end as a null price.
            val price = priceRepository.getProductPrices(
                userLoggedIn = AuthFactory.getInstance().userLoggedIn(),
                version = null,
                productType = ProductType.PhotoBox,
            ).getOrNull()?.firstOrNull { it.type == ProductType.PhotoBox }
            // The view may have been destroyed while the request ran; in that case nothing is
            // updated.
            val b = binding ?: return@launch
            listOf(b.progress16, b.progress24, b.progress32).forEach { it.visibility = View.GONE }
            if (price == null) {
                // A retry tap shows the spinners again and reruns loadPrices. The buttons keep
                // this retry listener until a price arrives and bindSize replaces it.
                listOf(b.btn16, b.btn24, b.btn32).forEach { button ->
                    button.setOnClickListener {
                        listOf(b.progress16, b.progress24, b.progress32).forEach { it.visibility = View.VISIBLE }
                        loadPrices()
                    }
                }
                return@launch
            }
            bindSize(b.btn16, b.price16, PhotoBoxAmount.of(16, "${getString(R.string.photobox)} 16", style, price))
            bindSize(b.btn24, b.price24, PhotoBoxAmount.of(24, "${getString(R.string.photobox)} 24", style, price))
            bindSize(b.btn32, b.price32, PhotoBoxAmount.of(32, "${getString(R.string.photobox)} 32", style, price))
        }
    }

    private fun bindSize(button: View, priceView: android.widget.TextView, amount: PhotoBoxAmount) {
        priceView.text = CurrencyUtils.formatPrice(amount.price)
        button.setOnClickListener {
            PhotoBoxFactory.getPhotoBoxModel().assignedAmount = amount
            // Minimum and maximum are both the box size, so the picker can only return exactly
            // that many photos for a 16, 24 or 32 box.
            pickPhotos.launch(
                Intent(requireContext(), PhotoPickerActivity::class.java)
                    .putExtra(PhotoPickerActivity.INTENT_MIN_SELECTION, amount.amount)
                    .putExtra(PhotoPickerActivity.INTENT_MAX_SELECTION, amount.amount)
            )
        }
    }

    override fun getFragmentTitleResId(): Int = R.string.photobox

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
