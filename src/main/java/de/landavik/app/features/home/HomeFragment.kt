/*
 * Builds the home screen from two parts. A Compose column merges the view model's product tiles
 * and the main view model's inbox rows into one list ordered by position. A view pager slider is
 * fed by the view model's top-slider images and the weekly deal. A tile tap, a sticky product deep
 * link and a tap on the deal all lead to onTileClick, which invalidates the shared card model
 * before navigating through the activity's backstack. The companion maps tile types to product
 * types, info destinations and first keys, and maps deal strings to tile types.
 */
package de.landavik.app.features.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.data.BackstackService
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.adapter.AppInboxAdapter
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.deals.model.DealModel
import de.landavik.app.databinding.FragHomeBinding
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.PhotoBookBottomSheet
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.model.AuthFactory
import de.landavik.app.databinding.SliderDealBinding
import de.landavik.app.databinding.SliderImageBinding
import de.landavik.app.designstore.keys.StoreMainKey
import de.landavik.app.features.calendar.navigation.CalendarDesignSelectionKey
import de.landavik.app.features.home.compose.ProductTile
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.home.model.ProductTileData.Type
import de.landavik.app.features.productinfo.navigation.ProductInfoKey
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.InviteFriendsKey
import de.landavik.app.fragments.keys.extension.PhotoFrameStyleKey
import de.landavik.app.fragments.keys.extension.PosterStyleKey
import de.landavik.app.fragments.keys.extension.SelectStyleKey
import de.landavik.app.fragments.keys.extension.SetFormatKey
import de.landavik.app.fragments.keys.extension.SuperSizeFormatKey
import de.landavik.app.fragments.keys.extension.WalldecorKey
import de.landavik.app.fragments.keys.extension.XXLFormatKey
import de.landavik.app.fragments.keys.extension.BuyCreditsKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate
import de.landavik.app.model.photoframe.PhotoFrameFactory
import de.landavik.app.navigation.ActivityNavigationTarget
import de.landavik.app.navigation.FragmentKeyNavigationTarget
import de.landavik.app.photobox.keys.BoxStyleKey
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.events.DeeplinkShowProductEvent
import de.landavik.app.fragments.keys.extension.UmbraImageSelectionKey
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Parcelable
import org.koin.androidx.viewmodel.ext.android.viewModel
import ir.kaaveh.sdpcompose.sdp

/**
 * The home screen: the top slider, and the product tiles and Leanplum inbox rows of
 * VariableManager.product_cta_order. A tile opens its product's info page when its entry has
 * showProductInfo set, else the product's first step.
 */
class HomeFragment : BaseFragment() {

    /**
     * Koin scopes this view model to the fragment. Tiles, slider images and loading come from it;
     * the inbox messages and the weekly deal come from mainViewModel.
     */
    private val viewModel: ProductFragmentViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * code that may run late reads _binding.
     */
    private var _binding: FragHomeBinding? = null
    private val binding get() = _binding!!

    override fun getFragmentTitleResId(): Int = R.string.empty_string

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disposes the composition with the fragment's view lifecycle, the same span in which the
        // binding is valid.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            MPCTheme {
                val tiles by viewModel.tiles.collectAsStateWithLifecycle()
                // The keys are the product_cta_order entry names for the three inboxes; each list
                // is empty until its LiveData delivers.
                val inbox = mapOf(
                    "Default Inbox" to mainViewModel.defaultAppInboxMessages.observeAsState(emptyList()).value,
                    "New User Inbox" to mainViewModel.newUserAppInboxMessages.observeAsState(emptyList()).value,
                    "Secondary Inbox" to mainViewModel.secondaryAppInboxMessages.observeAsState(emptyList()).value,
                )
                // An inbox row shows at its entry's position while it has messages and its entry is enabled.
                val inboxRows = inbox.mapNotNull { (key, messages) ->
                    val entry = VariableManager.product_cta_order?.get(key)
                    // A row needs messages and an entry whose enabled value is exactly Boolean
                    // true. A missing entry, a missing flag or a value of another type hides it.
                    if (messages.isEmpty() || entry?.get("enabled") != true) return@mapNotNull null
                    (entry["position"] as? Number)?.toInt() to @Composable { AppInboxRow(entry["title"] as? String ?: "", messages) }
                }
                // Tiles and inbox rows both become position-to-content pairs, so a single sort
                // orders the two kinds together.
                val rows = tiles.map { tile -> tile.position to @Composable { ProductTile(tile) { _, _ -> onTileClick(tile) } } } + inboxRows
                Column {
                    // Rows without a position go last. sortedBy is stable, so equal or missing
                    // positions keep tiles before inbox rows; for example positions 2, null, 1
                    // draw as 1, 2, null.
                    rows.sortedBy { it.first ?: Int.MAX_VALUE }.forEach { it.second() }
                }
            }
        }
        // A slider tap sends the image's type, action and id to the deep link handler, the same
        // path custom tiles take.
        val sliderAdapter = SliderAdapter { openSliderAction(it) }
        binding.viewPager.adapter = sliderAdapter
        // The coroutine lives in the view's lifecycle scope and is cancelled when the view is
        // destroyed; it keeps collecting while the fragment is only stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.topSlider.collect { items ->
                sliderAdapter.submit(items)
                // Images and the deal arrive on separate paths, so each recomputes visibility from
                // the adapter's combined count.
                updateSliderVisibility(sliderAdapter.itemCount)
            }
        }
        mainViewModel.weeklyDeal.observe(viewLifecycleOwner) { deal ->
            sliderAdapter.submitDeal(deal)
            updateSliderVisibility(sliderAdapter.itemCount)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { binding.progressViewPager.visibility = if (it) View.VISIBLE else View.GONE }
        }
        // Called after the collectors and observer are set up, and again each time the view is
        // created.
        viewModel.loadImages()
    }

    /** A titled, horizontal row of inbox messages, each 66% of the row's width. */
    @Composable
    private fun AppInboxRow(title: String, messages: List<LeanplumInboxMessageDelegate>) {
        // An entry without a title string gives an empty title, which draws no header, only the
        // messages.
        if (title.isNotEmpty()) MPCBasicText(title, Modifier.padding(horizontal = 10.sdp), style = Style.BIG)
        AndroidView(
            factory = { context ->
                RecyclerView(context).apply {
                    // Each child is sized by rewriting its layout params when RecyclerView checks
                    // them, giving every item 66% of the list's width. For example, a 1000 px row
                    // gives 660 px items, so the next item shows only in part.
                    layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                            lp.width = (width * 0.66).toInt()
                            return true
                        }
                    }
                }
            },
            update = { it.adapter = AppInboxAdapter(messages) },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    private fun updateSliderVisibility(pages: Int) {
        // Returns with no change once the binding has been cleared.
        val binding = _binding ?: return
        binding.viewPager.visibility = if (pages == 0) View.GONE else View.VISIBLE
        // The page indicator follows the pager's visibility, and its count includes the deal page
        // when one is shown.
        binding.pageIndicatorView.visibility = binding.viewPager.visibility
        binding.pageIndicatorView.count = pages
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started. EventBus hands over a sticky event posted earlier as soon
        // as the subscriber registers, so a deep link that came in while the fragment was stopped
        // still arrives.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * A product deep link (posted sticky by DeeplinkHandler) starts that product as its tile
     * would; a video card starts at the style selection.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeeplinkProductEvent(event: DeeplinkShowProductEvent) {
        // Removed first, so the same link does not start the product again at the next
        // registration in onStart.
        EventBus.getDefault().removeStickyEvent(event)
        // A video card has no tile type here, so it sets the card model directly and opens the
        // style selection.
        if (event.productType == "videocard") {
            PostCardFactory.invalidateCardModel()
            PostCardFactory.getCardModel().type = ProductType.VideoCard
            BackstackService.getBackstack(requireActivity()).goTo(SelectStyleKey.create())
            return
        }
        // Product names not in DEEPLINK_PRODUCTS are ignored.
        val type = DEEPLINK_PRODUCTS[event.productType] ?: return
        // Uses the matching loaded tile, so that tile's settings decide the info page; if none has
        // loaded, a new tile of that type is built from fixed values.
        val tile = viewModel.tiles.value.firstOrNull { it.type == type }
            ?: ProductTileData(type, "", 0, ProductTileData.Style.Large, true, ImageDataUrl())
        onTileClick(tile)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so nothing reads views that belong to the destroyed view.
        _binding = null
    }

    private fun openSliderAction(item: ImageDataUrl) {
        DeeplinkHandler.handleDeeplinkData(requireActivity(), item.type, item.typeAction, item.typeId)
    }

    /**
     * Starts a new product for [tile]: resets the card model, sets the product type and opens its
     * info page or first step.
     */
    fun onTileClick(tile: ProductTileData) {
        // Every start invalidates the shared card model first. Tile types without a product type,
        // such as Set or XXL, set no type on the new model here.
        PostCardFactory.invalidateCardModel()
        productTypeOf(tile.type)?.let { PostCardFactory.getCardModel().type = it }
        // The Umbra frame's screens and send step read the photo frame model
        if (tile.type == Type.Umbra) PhotoFrameFactory.createUmbraModel()
        val backstack = BackstackService.getBackstack(requireActivity())
        when (tile.type) {
            Type.Stamp -> {
                val target = ActivityNavigationTarget.StampCreationFlow
                // Stamp opens an activity, not a backstack key. With the info page shown, that
                // activity becomes the info page's onward target.
                if (tile.showProductInfo) backstack.goTo(ProductInfoKey.create(ProductInfoKey.Destination.Stamp, target))
                else startActivity(target.intentFactory(requireContext()))
            }
            // Photo books open a bottom sheet and custom tiles go through the deep link handler,
            // so neither uses the info page.
            Type.PhotoBook -> PhotoBookBottomSheet().show(parentFragmentManager, "photoBookSheet")
            Type.CustomTile -> openSliderAction(tile.imageDataUrl)
            else -> {
                // Types without a first key stop here, with the card model already invalidated.
                val next = firstKeyOf(tile.type) ?: return
                val destination = destinationOf(tile.type)
                // The info page appears only when the tile asks for it and the type has a
                // destination. WallDecor, Credit and Referral have none, so they always go
                // straight to their first key.
                if (tile.showProductInfo && destination != null) {
                    backstack.goTo(ProductInfoKey.create(destination, FragmentKeyNavigationTarget(next)))
                } else {
                    backstack.goTo(next)
                }
            }
        }
    }

    /**
     * Pages of the top slider: the weekly deal first (while it runs and deals are on), then the
     * slider images.
     */
    private inner class SliderAdapter(private val onClick: (ImageDataUrl) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var images: List<ImageDataUrl> = emptyList()
        private var deal: DealModel? = null

        fun submit(list: List<ImageDataUrl>) {
            images = list
            notifyDataSetChanged()
        }

        fun submitDeal(weeklyDeal: DealModel?) {
            // Only a running deal is kept, and none at all while deals are turned off through
            // VariableManager; dropping it removes the first page.
            deal = weeklyDeal?.takeIf { !VariableManager.deal_disabled && it.isRunning }
            notifyDataSetChanged()
        }

        /**
         * The deal, when kept, takes position 0 and the images follow it, so counts and positions
         * are shifted by this value.
         */
        private val dealCount get() = if (deal != null) 1 else 0

        override fun getItemViewType(position: Int): Int = if (position < dealCount) TYPE_DEAL else TYPE_IMAGE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == TYPE_DEAL) SliderDealBinding.inflate(inflater, parent, false).root
            else SliderImageBinding.inflate(inflater, parent, false).root
            // A plain holder is enough, because each bind looks up its views again from itemView.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val current = deal
            // The local copy fixes the deal the listeners act on, even if submitDeal later
            // replaces the field.
            if (getItemViewType(position) == TYPE_DEAL && current != null) {
                val dealView = SliderDealBinding.bind(holder.itemView).dealView
                dealView.setDeal(current)
                // A guest is asked to log in first and the deal stays locked.
                dealView.unlockListener = {
                    val loggedIn = AuthFactory.getInstance().userLoggedIn()
                    if (loggedIn) mainViewModel.unlockWeeklyDeal() else showDealLoginDialog()
                    loggedIn
                }
                // A tap on the deal opens its product through dealTileOf and onTileClick, the same
                // path a tile tap takes.
                dealView.clickListener = { openDealProduct(current.dealProduct) }
                dealView.infoListener = { showDealInfo() }
                return
            }
            // With a deal shown, image i sits at position i + 1; for example position 3 reads
            // images[2].
            val item = images[position - dealCount]
            SliderImageBinding.bind(holder.itemView).sliderImageView.setImageUrl(item.url)
            holder.itemView.setOnClickListener { onClick(item) }
        }

        override fun getItemCount(): Int = dealCount + images.size
    }

    /** Starts the product of the weekly deal as its tile would. */
    private fun openDealProduct(dealProduct: String) {
        // Deal strings that map to no tile are ignored.
        val type = dealTileOf(dealProduct) ?: return
        onTileClick(viewModel.tiles.value.firstOrNull { it.type == type }
            ?: ProductTileData(type, "", 0, ProductTileData.Style.Large, true, ImageDataUrl()))
    }

    private fun showDealLoginDialog() {
        TextDialogFragment()
            .withTag("dealNotLoggedInDiag")
            .withTitle(VariableManager.getString(resources, VariableManager.deal_login_diag_title, R.string.deal_login_diag_title))
            .withText(VariableManager.getString(resources, VariableManager.deal_login_diag_text, R.string.deal_login_diag_text))
            .withLeftButton(getString(R.string.label_close), null)
            .withRightButton(VariableManager.getString(resources, VariableManager.deal_login_diag_button, R.string.deal_login_diag_button),
                object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                    override fun onRightButton(dialog: TextDialogFragment?, tag: String?) {
                        AccountBottomSheet().showIfLoggedOut(parentFragmentManager)
                    }

                    override fun onLeftButton(dialog: TextDialogFragment?, tag: String?) {}
                })
            .show(parentFragmentManager)
    }

    private fun showDealInfo() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.deal_info_diag_title)
            .setMessage(R.string.deal_info_diag_text)
            .setPositiveButton(R.string.diag_button_okay, null)
            .show()
    }

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_DEAL = 1

        /**
         * The tile that starts the weekly deal's product: a product path such as "postcard/xxl"
         * or "set/folding", or a product code (PaymentHelper.Product).
         */
        fun dealTileOf(dealProduct: String): Type? {
            // The deal string is first matched against the product codes; products whose code is
            // empty never match.
            val product = PaymentHelper.Product.values().firstOrNull { it.productCode.isNotEmpty() && it.productCode == dealProduct }
            // A matched product is turned into a path; an unmatched string is used as a path as it
            // is.
            val path = when (product) {
                PaymentHelper.Product.Postcard -> "postcard"
                PaymentHelper.Product.Postcard_Folding -> "postcard/folding"
                PaymentHelper.Product.Greetcard, PaymentHelper.Product.Greetcard_Folding -> "designcard"
                PaymentHelper.Product.Postcard_Set, PaymentHelper.Product.Folding_Set -> "set"
                PaymentHelper.Product.Audio_Card -> "audiocard"
                PaymentHelper.Product.Umbra -> "umbra"
                PaymentHelper.Product.Prints -> "framedprints"
                PaymentHelper.Product.Calendar -> "calendar"
                else -> dealProduct
            }
            // Checks run in order, and the first six are substring tests, so set wins over
            // postcard. For example, postcard/set gives Set, postcard/xxl gives XXL,
            // postcard/folding gives GreetingCard, and postcard or all gives Postcard. The last
            // four need an exact match.
            return when {
                "set" in path -> Type.Set
                "postcard" in path && "xxl" in path -> Type.XXL
                "postcard" in path && "folding" in path -> Type.GreetingCard
                "postcard" in path || path == "all" -> Type.Postcard
                "designcard" in path -> Type.DesignStore
                "umbra" in path -> Type.Umbra
                path == "audiocard" -> Type.AudioCard
                path == "photoprints" -> Type.PhotoBox
                path == "framedprints" -> Type.FramedPrints
                path == "calendar" -> Type.Calendar
                else -> null
            }
        }

        /** Product names of deep links and the tile each one starts. */
        val DEEPLINK_PRODUCTS = mapOf(
            "postcard" to Type.Postcard,
            "postcard_set" to Type.Set,
            "xxl" to Type.XXL,
            "greetcard" to Type.DesignStore,
            "postcard_folding" to Type.GreetingCard,
            "umbra" to Type.Umbra,
            "framedprints" to Type.FramedPrints,
            "photobox" to Type.PhotoBox,
            "audiocard" to Type.AudioCard,
        )

        /**
         * Only these tile types set a product type on the card model; for any other type
         * onTileClick sets none.
         */
        fun productTypeOf(type: Type): ProductType? = when (type) {
            Type.Postcard -> ProductType.Postcard
            Type.GreetingCard -> ProductType.GreetingCard
            Type.AudioCard -> ProductType.AudioCard
            Type.SuperSize -> ProductType.SuperSize
            Type.Poster -> ProductType.Poster
            Type.Umbra -> ProductType.UmbraFrameA6
            Type.PhotoBox -> ProductType.PhotoBox
            Type.Calendar -> ProductType.Calendar
            else -> null
        }

        fun destinationOf(type: Type): ProductInfoKey.Destination? = when (type) {
            Type.Postcard -> ProductInfoKey.Destination.Postcard
            Type.GreetingCard -> ProductInfoKey.Destination.GreetingCard
            Type.DesignStore -> ProductInfoKey.Destination.Store
            Type.AudioCard -> ProductInfoKey.Destination.AudioCard
            Type.FramedPrints -> ProductInfoKey.Destination.FramedPrints
            Type.PhotoBox -> ProductInfoKey.Destination.PhotoBox
            Type.Poster -> ProductInfoKey.Destination.Poster
            Type.Set -> ProductInfoKey.Destination.Set
            Type.SuperSize -> ProductInfoKey.Destination.SuperSize
            Type.Umbra -> ProductInfoKey.Destination.Umbra
            Type.XXL -> ProductInfoKey.Destination.XXL
            Type.Calendar -> ProductInfoKey.Destination.Calendar
            else -> null
        }

        /**
         * Stamp, PhotoBook and CustomTile get null here; onTileClick handles them before it looks
         * up a first key.
         */
        fun firstKeyOf(type: Type): Parcelable? = when (type) {
            Type.Postcard, Type.GreetingCard, Type.AudioCard -> SelectStyleKey.create()
            Type.XXL -> XXLFormatKey.create()
            Type.Set -> SetFormatKey.create()
            Type.SuperSize -> SuperSizeFormatKey.create()
            Type.WallDecor -> WalldecorKey.create()
            Type.Poster -> PosterStyleKey.create()
            Type.FramedPrints -> PhotoFrameStyleKey.create()
            Type.Umbra -> UmbraImageSelectionKey.create()
            Type.PhotoBox -> BoxStyleKey.create()
            Type.Calendar -> CalendarDesignSelectionKey.create()
            Type.DesignStore -> StoreMainKey.create()
            Type.Credit -> BuyCreditsKey.create()
            Type.Referral -> InviteFriendsKey.create()
            else -> null
        }
    }
}
