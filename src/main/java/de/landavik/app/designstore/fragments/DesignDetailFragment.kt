/*
 * Shows one design card, read from the Parcelable SwipeDesignItem in its arguments, and wires its
 * taps. The heart flips the card's liked flag, passes it to CardTools.setFavourite and redraws the
 * icon. The image and the design label hand the card to the parent if that is a
 * StoreEventFragment. The creator row posts a ProfileClickEvent on the default EventBus.
 * newInstance is the way to supply the arguments, including an optional shared-element transition
 * name for the image.
 */
package de.landavik.app.designstore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import de.landavik.app.R
import de.landavik.app.databinding.ActDesignDetailBinding
import de.landavik.app.designstore.StoreEventFragment
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.events.ProfileClickEvent
import de.landavik.app.designstore.internet.CardTools
import org.greenrobot.eventbus.EventBus

/**
 * One design full-screen: its image, title, creator and price. Tapping the image or "design"
 * starts a card with it (the hosting store screen downloads it and continues to the product
 * type), tapping the creator shows the creator's profile; the heart marks it as favourite.
 */
class DesignDetailFragment : Fragment() {

    private var _binding: ActDesignDetailBinding? = null

    /**
     * Read from the arguments on each access; null when the fragment has no arguments or no item.
     */
    private val item: SwipeDesignItem? get() = arguments?.getParcelable(ARG_ITEM)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActDesignDetailBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // Without a card nothing is bound and no listener is set, so the layout keeps its
        // defaults.
        val card: CardItem = item?.cardItem ?: return
        // Applied before the image loads, so a shared-element transition can match this view.
        arguments?.getString(ARG_TRANSITION)?.let { binding.imgImage.transitionName = it }
        // Landscape pre-renders get 0.7094, every other orientation 1.4097.
        binding.imgImage.setProportion(
            if (card.preRenderOrientation == CardItem.PreRenderOrientation.LANDSCAPE) 0.7094f else 1.4097f
        )
        // Prefers the large image and falls back to the thumbnail when bigurl is null.
        Glide.with(binding.imgImage).load(card.bigurl ?: card.thumburl).into(binding.imgImage)
        binding.txtTitle.text = card.title
        binding.txtAuthorname.text = card.creator.orEmpty()
        binding.txtId.text = card.id
        // Matches only the exact string "0.00"; a price written as "0" or "0.0" shows no badge.
        binding.txtFreeBadge.visibility = if (card.price == "0.00") View.VISIBLE else View.GONE
        binding.txtDesign.setText(R.string.design_store)
        updateHeart(card)
        binding.imgHeart.setOnClickListener {
            // The local flag flips first, so updateHeart draws the new state at once; the server
            // request runs asynchronously, and a failure there is only logged.
            card.setIsLiked(!card.isLiked)
            CardTools.setFavourite(card, card.isLiked)
            updateHeart(card)
        }
        // Does nothing when the parent is not a StoreEventFragment.
        val start = View.OnClickListener { (parentFragment as? StoreEventFragment)?.sendCard(card) }
        binding.imgImage.setOnClickListener(start)
        binding.txtDesign.setOnClickListener(start)
        // The creator leads to the creator's profile (the hosting store screen opens ProfileKey).
        binding.authorLayout.setOnClickListener { card.authorId?.let { EventBus.getDefault().post(ProfileClickEvent(it)) } }
    }

    /**
     * Goes through _binding, so a call after the view is gone changes nothing.
     */
    private fun updateHeart(card: CardItem) {
        _binding?.imgHeart?.setImageResource(
            if (card.isLiked) R.drawable.ic_collection_filled_quad else R.drawable.ic_collection_unfilled_quad
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_ITEM = "designItem"
        private const val ARG_TRANSITION = "transitionName"
        private const val ARG_TAB = "sourceTabId"

        @JvmStatic
        fun newInstance(item: SwipeDesignItem, transitionName: String?, sourceTabId: String) = DesignDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ITEM, item)
                putString(ARG_TRANSITION, transitionName)
                putString(ARG_TAB, sourceTabId)
            }
        }
    }
}
