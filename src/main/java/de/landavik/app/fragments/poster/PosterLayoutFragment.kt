/*
 * Lets the user pick a poster's photo count, then turns the current card into a poster with the
 * matching style and opens the front editor to fill the photos. Each tile's label is a plural
 * string built from its own count. The binding is held only while the view exists.
 */
package de.landavik.app.fragments.poster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragChoosePosterTypeBinding
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants

/**
 * The poster's first step: a layout of 1, 12, 24 or 35 photos. The choice becomes the card's
 * style (a poster in A3 unless a poster size is already chosen), then the photos are picked.
 */
class PosterLayoutFragment : BaseFragment() {

    private var _binding: FragChoosePosterTypeBinding? = null
    /**
     * Throws when read outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragChoosePosterTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The count is passed twice: once to choose the plural form and once as the number shown
        // in the text.
        binding.txt1Photo.text = resources.getQuantityString(R.plurals.label_photos_quantity, 1, 1)
        binding.txt12Photos.text = resources.getQuantityString(R.plurals.label_photos_quantity, 12, 12)
        binding.txt24Photos.text = resources.getQuantityString(R.plurals.label_photos_quantity, 24, 24)
        binding.txt35Photos.text = resources.getQuantityString(R.plurals.label_photos_quantity, 35, 35)
        binding.layout1Photo.setOnClickListener { onLayoutChosen(Constants.Style.POSTER_CLASSIC) }
        binding.layout12Photos.setOnClickListener { onLayoutChosen(Constants.Style.POSTER_12) }
        binding.layout24Photos.setOnClickListener { onLayoutChosen(Constants.Style.POSTER_24) }
        binding.layout35Photos.setOnClickListener { onLayoutChosen(Constants.Style.POSTER_35) }
    }

    private fun onLayoutChosen(style: Constants.Style) {
        val cardModel = PostCardFactory.getCardModel()
        cardModel.type = ProductType.Poster
        // Keeps a poster size that is already chosen, framed or not, and replaces any other option
        // with A3. The check compares the option's class, so it matches any instance of those
        // sizes whatever data the instance holds.
        if (cardModel.option::class !in POSTER_SIZES) cardModel.option = ProductOptionType.A3()
        PostCardFactory.invalidateNewStyle(style)
        // Opens the card front editor, where the photos for the chosen layout are picked.
        BackstackService.getBackstack(requireActivity()).goTo(ImageSelectionKey.create())
    }

    override fun getFragmentTitleResId(): Int = R.string.product_poster

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the old view isn't kept while the fragment is on the backstack.
        _binding = null
    }

    companion object {
        /**
         * The six option classes, plain and framed A1 to A3, that a card may keep when it becomes
         * a poster.
         */
        private val POSTER_SIZES = setOf(
            ProductOptionType.A1::class, ProductOptionType.A2::class, ProductOptionType.A3::class,
            ProductOptionType.FramedA1::class, ProductOptionType.FramedA2::class, ProductOptionType.FramedA3::class,
        )

        @JvmStatic
        fun newInstance() = PosterLayoutFragment()
    }
}
