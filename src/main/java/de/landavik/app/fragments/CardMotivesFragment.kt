/*
 * Shows the card layout styles, each with a preview image, plus a horizontal carousel of
 * design-store shortcuts. onViewCreated sets up the toolbar arrows, then the carousel's layout
 * manager, click listeners and LiveData observers, in that order. Each preview takes its URL from
 * a remote key map, or a local drawable chosen by the greeting-card flag. Tapping a style goes
 * through changeCardStyle, which reads the shared card model from PostCardFactory and either
 * applies the style directly or asks before resetting a started composition, then opens image
 * selection. Store taps log a Braze event labelled by whether the card is XXL.
 */
package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.data.BackstackService
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.fragments.keys.ImageSelectionKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.URLModel
import de.landavik.app.resources.Constants
import de.landavik.app.viewmodels.CardMotivesViewModel
import de.landavik.app.widgets.BaseActivity

import de.landavik.app.adapter.StoreSliderAdapter

import timber.log.Timber

class CardMotivesFragment : BaseFragment() {
    /**
     * Scoped to this fragment by viewModels; its only use here is supplying the remote map of
     * style key to preview URL.
     */
    private val viewModel by viewModels<CardMotivesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_motives, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu below is never called, so the activity would not
        // get the menu to disable the bottom bar.
        setHasOptionsMenu(true)
    }

    /**
     * No menu items are inflated here; the menu is only handed to the activity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as? BaseActivity)?.disableBottomBar(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.run {
            // The left arrow pops the backstack; the right arrow is disabled because moving
            // forward happens only by picking a style.
            showLeftArrow { BackstackService.getBackstack(this).goBack() }
            disableRightArrow()
        }

        // The layout manager is set before the observers can attach an adapter, since a
        // RecyclerView without one lays out nothing.
        prepareRecyclerView()
        registerListeners()
        registerObservers()
    }

    private fun prepareRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_carrousel).apply {
            // Horizontal and not reversed, so slider items run left to right.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Glide shows resFallback both when url is null (fallback) and when loading fails (error),
     * cross-fades in the result and scales it with centerInside; the request is tied to this
     * fragment's lifecycle.
     */
    private fun loadImage(view: ImageView, url: String?, @DrawableRes resFallback: Int) =
        Glide.with(this).load(url).error(resFallback).fallback(resFallback).transition(DrawableTransitionOptions.withCrossFade()).centerInside().into(view)

    private fun loadImages(imageMap: Map<String, URLModel>?) {
        // The card model is read on each emission, so the fallback set follows the greeting-card
        // flag as it is when the map arrives.
        val image = PostCardFactory.getCardModel()
        val greetingCard = image.isGreetingCard

        // Each of the thirteen views pairs one remote key with its own drawable pair; if imageMap
        // is null or lacks a key, that view shows the local drawable, for example
        // img_flipcard_motives_classic for a greeting card with no "standard" entry.
        loadImage(
            requireView().findViewById(R.id.img_classic),
            imageMap?.get("standard")?.url,
            if (!greetingCard) R.drawable.img_motives_classic else R.drawable.img_flipcard_motives_classic
        )

        loadImage(
            requireView().findViewById(R.id.img_trio),
            imageMap?.get("collage")?.url,
            if (!greetingCard) R.drawable.img_motives_trio else R.drawable.img_flipcard_motives_trio
        )

        loadImage(
            requireView().findViewById(R.id.img_multi),
            imageMap?.get("collage6")?.url,
            if (!greetingCard) R.drawable.img_motives_multi else R.drawable.img_flipcard_motives_multi
        )

        loadImage(
            requireView().findViewById(R.id.img_instant),
            imageMap?.get("insta")?.url,
            if (!greetingCard) R.drawable.img_motives_instant else R.drawable.img_flipcard_motives_instant
        )

        loadImage(
            requireView().findViewById(R.id.img_modern),
            imageMap?.get("collage4-1")?.url,
            if (!greetingCard) R.drawable.img_motives_modern else R.drawable.img_flipcard_motives_modern
        )

        loadImage(
            requireView().findViewById(R.id.img_skyscraper),
            imageMap?.get("collage3-2")?.url,
            if (!greetingCard) R.drawable.img_motives_skyscraper else R.drawable.img_flipcard_motives_skyscraper
        )

        loadImage(
            requireView().findViewById(R.id.img_quattro),
            imageMap?.get("collage4-2")?.url,
            if (!greetingCard) R.drawable.img_motives_quattro else R.drawable.img_flipcard_motives_quattro
        )

        loadImage(
            requireView().findViewById(R.id.img_panorama),
            imageMap?.get("collage2")?.url,
            if (!greetingCard) R.drawable.img_motives_panorama else R.drawable.img_flipcard_motives_panorama
        )

        loadImage(
            requireView().findViewById(R.id.img_landscape),
            imageMap?.get("collage3-3")?.url,
            if (!greetingCard) R.drawable.img_motives_landscape else R.drawable.img_flipcard_motives_landscape
        )

        loadImage(
            requireView().findViewById(R.id.img_twister),
            imageMap?.get("collage4-3")?.url,
            if (!greetingCard) R.drawable.img_motives_twister else R.drawable.img_flipcard_motives_twister
        )

        loadImage(
            requireView().findViewById(R.id.img_mosaic),
            imageMap?.get("collage9")?.url,
            if (!greetingCard) R.drawable.img_motives_mosaic else R.drawable.img_flipcard_motives_mosaic
        )

        loadImage(
            requireView().findViewById(R.id.img_insta_quattro),
            imageMap?.get("insta4")?.url,
            if (!greetingCard) R.drawable.img_motives_instaquattro else R.drawable.img_flipcard_motives_instaquattro
        )

        loadImage(
            requireView().findViewById(R.id.img_collage_two),
            imageMap?.get("collage2p")?.url,
            if (!greetingCard) R.drawable.img_motives_collagetwo else R.drawable.img_flipcard_motives_collagetwo
        )
    }

    private fun registerObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireView inside loadImages has a view; the emitted map may be null, which logs a null
        // size.
        viewModel.getRemoteImageMap().observe(viewLifecycleOwner, Observer {
            Timber.d("loadImages called with ${it?.size}")
            loadImages(it)
        })

        // Every emission builds a fresh StoreSliderAdapter whose three callbacks cover the whole
        // store, a category id and a tag query, each logging its event before navigating.
        mainViewModel.designHighlightSlider.observe(viewLifecycleOwner, Observer {
            StoreSliderAdapter(
                {
                    logOpenedStoreEvent("All")
                    mainViewModel.showDesignStore()
                },
                { id: String ->
                    logOpenedStoreEvent("Category")
                    mainViewModel.showDesignCategory(id)
                },
                { query: String ->
                    logOpenedStoreEvent("Tag")
                    mainViewModel.searchDesign(query)
                }
            ).apply {
                setDesignSliderDataSet(it)
            }.also {
                // The new adapter replaces any earlier one, so the carousel always shows the
                // latest slider data.
                requireView().findViewById<RecyclerView>(R.id.recyclerview_carrousel).adapter = it
            }
        })
    }

    private fun continueComposing() {
        // Only called once the card model holds the chosen style, so the image selection screen
        // sees it.
        val imageSelectionKey = ImageSelectionKey.create()
        BackstackService.getBackstack(requireActivity()).goTo(imageSelectionKey)
    }

    private fun changeCardStyle(style: Constants.Style) {
        val image = PostCardFactory.getCardModel()
        // reset stack if style is different
        if (image.style != style && image.isImageComposingStarted) {
            val listener: BaseDialogFragment.OnClickListener<TextDialogFragment> = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onLeftButton(dialog: TextDialogFragment?, mTag: String?) {
                    // Cancelling leaves the card model unchanged and stays on this screen.
                    dialog?.dismiss()
                }

                override fun onRightButton(dialog: TextDialogFragment?, mTag: String?) {
                    // The style is applied through invalidateNewStyle before navigating, so image
                    // selection opens on the reset card.
                    PostCardFactory.invalidateNewStyle(style)

                    dialog?.dismiss()
                    continueComposing()
                }
            }

            // Dismiss-on-click is off, so each listener branch dismisses the dialog itself; the
            // child fragment manager ties the dialog to this fragment.
            TextDialogFragment()
                .withTag("resetPost")
                .withDismissOnClick(false)
                .withTitle(getString(R.string.diag_title_hint))
                .withText(getString(R.string.diag_message_reset_postcard))
                .withLeftButton(getString(R.string.diag_button_cancel), listener)
                .withRightButton(getString(R.string.diag_button_ok), listener)
                .show(childFragmentManager)
        } else {
            // Setting the same style again here is harmless and simply continues to image
            // selection.
            image.style = style
            continueComposing()
        }
    }

    private fun registerListeners() {
        // standard
        requireView().findViewById<ConstraintLayout>(R.id.card_classic).setOnClickListener {
            // Each listener passes one Constants.Style; the comment above it names the remote
            // preview key that loadImages uses for the same card.
            changeCardStyle(Constants.Style.CLASSIC)
        }

        // collage2
        requireView().findViewById<ConstraintLayout>(R.id.card_panorama).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_2)
        }

        // collage9
        requireView().findViewById<ConstraintLayout>(R.id.card_mosaic).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_9)
        }

        // collage
        requireView().findViewById<ConstraintLayout>(R.id.card_trio).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_3)
        }

        // collage2p
        requireView().findViewById<ConstraintLayout>(R.id.card_collage_two).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_2_2)
        }

        // collage3-2
        requireView().findViewById<ConstraintLayout>(R.id.card_skyscraper).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_3_2)
        }

        // insta4
        requireView().findViewById<ConstraintLayout>(R.id.card_insta_quattro).setOnClickListener {
            changeCardStyle(Constants.Style.INSTANT_4_1)
        }

        // collage3-3
        requireView().findViewById<ConstraintLayout>(R.id.card_landscape).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_3_3)
        }

        // collage4-3
        requireView().findViewById<ConstraintLayout>(R.id.card_twister).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_4_3)
        }

        // collage4-2
        requireView().findViewById<ConstraintLayout>(R.id.card_quattro).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_4_2)
        }

        // collage4-1
        requireView().findViewById<ConstraintLayout>(R.id.card_modern).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_4_1)
        }

        // collage6
        requireView().findViewById<ConstraintLayout>(R.id.card_multi).setOnClickListener {
            changeCardStyle(Constants.Style.COLLAGE_6)
        }

        // insta
        requireView().findViewById<ConstraintLayout>(R.id.card_instant).setOnClickListener {
            changeCardStyle(Constants.Style.INSTANT)
        }

        // Does the same as the slider's first callback: logs "All" and opens the design store.
        requireView().findViewById<LinearLayout>(R.id.layout_all_designs).setOnClickListener {
            logOpenedStoreEvent("All")
            mainViewModel.showDesignStore()
        }
    }

    fun logOpenedStoreEvent(type: String) {
        val cardModel = PostCardFactory.getCardModel()
        // The label joins the card kind and type, for example an XXL card with type "Tag" gives
        // "XXL Style Tag" and any other card gives "Postcard Style Tag".
        Braze.openedStoreEvent(if (cardModel.isXXLCard) "XXL Style $type" else "Postcard Style $type")
    }

    override fun getFragmentTitleResId(): Int {
        // Title resource shown for this screen.
        return R.string.frag_styles_title
    }

    companion object {
        fun newInstance(): CardMotivesFragment {
            // The arguments bundle is left empty; nothing in this class reads it.
            val args = Bundle()
            val fragment = CardMotivesFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
