/*
 * Shows the card style picker: a set of layout tiles whose previews come from the view model's
 * remote image map, plus a horizontal carousel of design store highlights. onViewCreated sets up
 * the toolbar arrows, gives the carousel a layout manager, then wires click listeners and LiveData
 * observers. Tapping a tile writes the chosen style into the shared PostCardFactory.cardModel,
 * asking for confirmation first when image composing has already started, and then moves on to
 * image selection through the backstack. Carousel and "all designs" taps log a Braze store event
 * and hand off to mainViewModel.
 */
package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import de.landavik.app.R
import de.landavik.app.adapter.StoreSliderAdapter
import de.landavik.app.analytics.Braze
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragCardLayoutsBinding
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.URLModel
import de.landavik.app.resources.Constants.Style
import de.landavik.app.resources.Orientation
import de.landavik.app.utils.VibrateUtils.vibrateShortFeedback
import de.landavik.app.viewmodels.CardMotivesViewModel
import de.landavik.app.widgets.BaseActivity

import timber.log.Timber

class CardLayoutsFragment : BaseFragment() {

    override fun getFragmentTitleResId(): Int = R.string.frag_styles_title

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and holds the remote preview
     * image map observed below.
     */
    private val viewModel: CardMotivesViewModel by viewModels()

    // region: View binding

    private var _binding: FragCardLayoutsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        _binding = FragCardLayoutsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack.
        _binding = null
    }

    // endregion

    // region: Lifecylce

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for onCreateOptionsMenu to be called, which is where the bottom bar gets
        // disabled.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as? BaseActivity)?.disableBottomBar(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.let { baseActivity ->
            baseActivity.showLeftArrow {
                // The back arrow pops this screen from the activity's backstack rather than
                // finishing the activity.
                BackstackService.getBackstack(baseActivity).goBack()
            }
            baseActivity.disableRightArrow()
        }

        // The layout manager is set before the observers run, so the adapter the slider observer
        // assigns always finds a horizontal layout in place.
        prepareRecyclerView()

        registerListeners()
        registerObservers()
    }

    // endregion

    private fun prepareRecyclerView() {
        binding.recyclerviewCarrousel.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The same drawable serves as error and fallback image: Glide shows it when url is null
     * (fallback) and when loading fails (error), so a tile always shows a bundled preview.
     */
    private fun loadImage(view: ImageView, url: String?, resFallback: Int) {
        Glide.with(this)
            .load(url)
            .error(resFallback)
            .fallback(resFallback)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerInside()
            .into(view)
    }

    private fun loadImages(imageMap: Map<String, URLModel>?) {
        // Picks between the two bundled preview sets; with isGreetingCard true the
        // img_flipcard_motives_* drawables are used, otherwise img_motives_*.
        val isGreetingCard = PostCardFactory.cardModel.isGreetingCard

        // Each line reads one key of the remote map; for example if the map is null or lacks
        // "standard", url is null and the classic tile shows its bundled drawable.
        loadImage(binding.imgClassic, imageMap?.get("standard")?.url, if (!isGreetingCard) R.drawable.img_motives_classic else R.drawable.img_flipcard_motives_classic)
        loadImage(binding.imgTrio, imageMap?.get("collage")?.url, if (!isGreetingCard) R.drawable.img_motives_trio else R.drawable.img_flipcard_motives_trio)
        loadImage(binding.imgMulti, imageMap?.get("collage6")?.url, if (!isGreetingCard) R.drawable.img_motives_multi else R.drawable.img_flipcard_motives_multi)
        loadImage(binding.imgInstant, imageMap?.get("insta")?.url, if (!isGreetingCard) R.drawable.img_motives_instant else R.drawable.img_flipcard_motives_instant)
        loadImage(binding.imgModern, imageMap?.get("collage4-1")?.url, if (!isGreetingCard) R.drawable.img_motives_modern else R.drawable.img_flipcard_motives_modern)
        loadImage(binding.imgSkyscraper, imageMap?.get("collage3-2")?.url, if (!isGreetingCard) R.drawable.img_motives_skyscraper else R.drawable.img_flipcard_motives_skyscraper)
        loadImage(binding.imgQuattro, imageMap?.get("collage4-2")?.url, if (!isGreetingCard) R.drawable.img_motives_quattro else R.drawable.img_flipcard_motives_quattro)
        loadImage(binding.imgPanorama, imageMap?.get("collage2")?.url, if (!isGreetingCard) R.drawable.img_motives_panorama else R.drawable.img_flipcard_motives_panorama)
        loadImage(binding.imgLandscape, imageMap?.get("collage3-3")?.url, if (!isGreetingCard) R.drawable.img_motives_landscape else R.drawable.img_flipcard_motives_landscape)
        loadImage(binding.imgTwister, imageMap?.get("collage4-3")?.url, if (!isGreetingCard) R.drawable.img_motives_twister else R.drawable.img_flipcard_motives_twister)
        loadImage(binding.imgMosaic, imageMap?.get("collage9")?.url, if (!isGreetingCard) R.drawable.img_motives_mosaic else R.drawable.img_flipcard_motives_mosaic)
        loadImage(binding.imgInstaQuattro, imageMap?.get("insta4")?.url, if (!isGreetingCard) R.drawable.img_motives_instaquattro else R.drawable.img_flipcard_motives_instaquattro)
        loadImage(binding.imgCollageTwo, imageMap?.get("collage2p")?.url, if (!isGreetingCard) R.drawable.img_motives_collagetwo else R.drawable.img_flipcard_motives_collagetwo)
    }

    // region: Observers

    private fun registerObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never reach
        // a null binding.
        viewModel.remoteImageMap.observe(viewLifecycleOwner, { remoteImageMap ->
            Timber.d("loadImages called with ${remoteImageMap?.size}")
            loadImages(remoteImageMap)
        })

        // Every emission builds a new adapter and replaces the previous one on the carousel, so
        // the slider always reflects the latest item list.
        mainViewModel.designHighlightSlider.observe(viewLifecycleOwner, { items ->
            val adapter = StoreSliderAdapter(
                {
                    logOpenedStoreEvent("All")
                    mainViewModel.showDesignStore()
                },
                {
                    logOpenedStoreEvent("Category")
                    mainViewModel.showDesignCategory(it)
                },
                {
                    logOpenedStoreEvent("Tag")
                    mainViewModel.searchDesign(it)
                }
            )
            // The data set is filled before the adapter is attached, so the carousel's first
            // layout already sees the items.
            adapter.setDesignSliderDataSet(items)
            binding.recyclerviewCarrousel.adapter = adapter
        })
    }

    // endregion

    // region: Click listener

    private fun continueComposing() {
        // Uses the activity's backstack, the same one the back arrow pops, to push the image
        // selection screen.
        BackstackService
            .getBackstack(requireActivity())
            .goTo(ImageSelectionKey.create())
    }

    private fun changeCardStyle(style: Style) {
        // When in compose mode, reset card style only if user confirms
        with (PostCardFactory.cardModel) {
            // Confirmation is only asked when the style really changes and composing has started;
            // choosing the current style, or any style before composing, skips the dialog.
            if (this.style != style && isImageComposingStarted) {
                // The dialog is built with withDismissOnClick(false), so every handler dismisses
                // it explicitly; on onRightButton each listener applies the new style through
                // PostCardFactory.invalidateNewStyle before continuing.
                TextDialogFragment()
                    .withTag("resetPost")
                    .withDismissOnClick(false)
                    .withTitle(getString(R.string.diag_title_hint))
                    .withText(getString(R.string.diag_message_reset_postcard))
                    .withLeftButton(getString(R.string.diag_button_cancel), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                        override fun onLeftButton(dialogFragment: TextDialogFragment?, tag: String?) {
                            dialogFragment?.dismiss()
                        }

                        override fun onRightButton(dialogFragment: TextDialogFragment?, tag: String?) {
                            PostCardFactory.invalidateNewStyle(style)
                            dialogFragment?.dismiss()

                            continueComposing()
                        }
                    })
                    .withRightButton(getString(R.string.diag_button_ok), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                        override fun onLeftButton(dialogFragment: TextDialogFragment?, tag: String?) {
                            dialogFragment?.dismiss()
                        }

                        override fun onRightButton(dialogFragment: TextDialogFragment?, tag: String?) {
                            PostCardFactory.invalidateNewStyle(style)
                            dialogFragment?.dismiss()

                            continueComposing()
                        }
                    })
                    .show(childFragmentManager)

            } else {
                // Reset orientation when new style was choosen
                if (this.style != style) {
                    this.orientation = Orientation.UNDEFINED
                }
                // Written after the orientation reset, into the shared card model that later
                // screens read.
                this.style = style

                continueComposing()
            }
        }
    }

    private fun registerListeners() {
        binding.cardClassic.setOnClickListener {
            // Every tile gives short haptic feedback before switching style; the mapping from tile
            // to Style is fixed here.
            vibrateShortFeedback(it)
            changeCardStyle(Style.CLASSIC)
        }
        binding.cardPanorama.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_2)
        }
        binding.cardMosaic.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_9)
        }
        binding.cardTrio.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_3)
        }
        binding.cardCollageTwo.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_2_2)
        }
        binding.cardSkyscraper.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_3_2)
        }
        binding.cardInstaQuattro.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.INSTANT_4_1)
        }
        binding.cardLandscape.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_3_3)
        }
        binding.cardTwister.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_4_3)
        }
        binding.cardQuattro.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_4_2)
        }
        binding.cardModern.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_4_1)
        }
        binding.cardMulti.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.COLLAGE_6)
        }
        binding.cardInstant.setOnClickListener {
            vibrateShortFeedback(it)
            changeCardStyle(Style.INSTANT)
        }
        // Opens the whole store and logs it with the same "All" event type as the carousel's first
        // callback.
        binding.layoutAllDesigns.setOnClickListener {
            logOpenedStoreEvent("All")
            mainViewModel.showDesignStore()
        }
    }

    private fun logOpenedStoreEvent(type: String) {
        // The event name depends on the card kind; for example type "Category" gives "XXL Style
        // Category" for an XXL card and "Postcard Style Category" otherwise.
        Braze.openedStoreEvent(if (PostCardFactory.cardModel.isXXLCard) "XXL Style $type" else "Postcard Style $type")
    }

    companion object {
        /**
         * Sets an empty arguments Bundle, so the fragment never has null arguments.
         */
        fun newInstance(): CardLayoutsFragment = CardLayoutsFragment().apply {
            arguments = Bundle()
        }
    }

    // endregion
}
