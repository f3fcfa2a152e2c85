package de.landavik.app.otherproducts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.data.BackstackService
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.features.calendar.CalendarDesignSelectionFragment
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.home.model.ProductTileData.Type
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.productselection.XXLTypeSelectionFragment
import de.landavik.app.features.productselection.legacy.ChooseFormatFragmentSet
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.fragments.CardSetAmountFragment
import de.landavik.app.fragments.PhotoBoxMotivesFragment
import de.landavik.app.fragments.PhotoBoxPictureAmount
import de.landavik.app.fragments.WallDecorFragment
import de.landavik.app.fragments.framedprints.PhotoFrameFragment
import de.landavik.app.fragments.framedprints.PhotoFrameMotivesFragment
import de.landavik.app.fragments.framedprints.UmbraFrameFragment
import de.landavik.app.fragments.keys.extension.ComposeKey
import de.landavik.app.fragments.postcards.framework.ComposeCardFragment
import de.landavik.app.fragments.poster.PosterFrameFragment
import de.landavik.app.fragments.poster.PosterLayoutFragment
import de.landavik.app.fragments.supersize.SuperSizeProductTypeFragment
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.photoframe.PhotoFrameFactory
import de.landavik.app.model.photoframe.PhotoFrameStyle
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.resources.Constants
import de.landavik.app.widgets.ui.BaseComposeView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Section J from the app's start: each product's home tile, clicked as the user would, opens the
 * product's first screen, and that screen's choice leads on to the next step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class OtherProductsJobsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var controller: ActivityController<MPCAMainActivity>

    private fun MPCAMainActivity.content(): Fragment? = supportFragmentManager.findFragmentById(R.id.content_frame)

    /** Starts the app, clicks [type]'s home tile and returns the main activity. */
    private fun clickTile(type: Type): MPCAMainActivity {
        controller = AppRun.launch(Intent())
        val main = controller.get()
        val tile = ProductTileData(type, type.name, 0, ProductTileData.Style.Small, true, ImageDataUrl())
        (main.content() as HomeFragment).onTileClick(tile)
        AppRun.settle(1500)
        return main
    }

    private inline fun <reified F : Fragment> MPCAMainActivity.shows(): F {
        val shown = content()
        assertTrue("shown: $shown", shown is F && shown.view != null)
        return shown as F
    }

    private fun MPCAMainActivity.click(id: Int) {
        content()!!.requireView().findViewById<View>(id).performClick()
        AppRun.settle(1500)
    }

    @Test
    fun j1PostcardSetGoesToTheAmount() = AppRun.withBackend {
        val main = clickTile(Type.Set)
        main.shows<ChooseFormatFragmentSet>()
        main.click(R.id.postcard_layout)
        main.shows<CardSetAmountFragment>()
        assertEquals(ProductType.PostcardSet, PostCardFactory.getCardModel().type)
    }

    /** The format list is filled from the backend's prices; choosing one makes it the card's product. */
    private fun formatTile(type: Type, fragment: Class<out Fragment>) = AppRun.withBackend {
        val main = clickTile(type)
        assertEquals(fragment, main.content()?.javaClass)
        val list = main.content()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.adapter!!.itemCount > 0)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        AppRun.settle(1500)
        main.shows<CardStylesFragment>()
        assertTrue(PostCardFactory.getCardModel().option != null)
    }

    @Test
    fun j2XxlFormatLeadsToTheStyles() = formatTile(Type.XXL, XXLTypeSelectionFragment::class.java)

    @Test
    fun j2SuperSizeFormatLeadsToTheStyles() = formatTile(Type.SuperSize, SuperSizeProductTypeFragment::class.java)

    @Test
    fun j3GreetingCardTileStartsAFoldingCard() = AppRun.withBackend {
        val main = clickTile(Type.GreetingCard)
        main.shows<CardStylesFragment>()
        assertEquals(ProductType.GreetingCard, PostCardFactory.getCardModel().type)
        assertTrue(PostCardFactory.getCardModel().isGreetingCard)
    }

    @Test
    fun j4FramedPrintsSinglePhotoOpensTheFrame() = AppRun.withBackend {
        val main = clickTile(Type.FramedPrints)
        main.shows<PhotoFrameMotivesFragment>()
        main.click(R.id.img_singlephoto)
        main.shows<PhotoFrameFragment>()
        assertEquals(PhotoFrameStyle.CLASSIC, PhotoFrameFactory.getPhotoFrameModel().style)
        val slot = main.content()!!.requireView().findViewById<View>(R.id.single_photo)
        assertEquals(View.VISIBLE, slot.visibility)
    }

    @Test
    fun j5UmbraTileOpensTheFrame() = AppRun.withBackend {
        val main = clickTile(Type.Umbra)
        main.shows<UmbraFrameFragment>()
        assertEquals(ProductType.UmbraFrameA6, PostCardFactory.getCardModel().type)
        // No photo yet: the slot shows its camera icon.
        val icon = main.content()!!.requireView().findViewById<View>(R.id.camera_img1)
        assertEquals(View.VISIBLE, icon.visibility)
    }

    @Test
    fun j6PosterLayoutThenFrameChoice() = AppRun.withBackend {
        val main = clickTile(Type.Poster)
        main.shows<PosterLayoutFragment>()
        main.click(R.id.layout_1_photo)
        assertEquals(Constants.Style.POSTER_CLASSIC, PostCardFactory.getCardModel().style)
        main.shows<ComposeCardFragment>()
        // The compose screen's continue arrow leads a poster to the frame choice.
        BackstackService.getBackstack(main).goTo(ComposeKey.create())
        AppRun.settle(1500)
        main.shows<PosterFrameFragment>()
    }

    /** A 12-photo poster has twelve slots; one gallery pick of twelve photos fills them and the arrow leads on. */
    @Test
    fun j6TwelvePhotoPosterFillsItsSlots() = AppRun.withBackend {
        val main = clickTile(Type.Poster)
        main.click(R.id.layout_12_photos)
        val slots = main.shows<ComposeCardFragment>().requireView().findViewById<BaseComposeView>(R.id.composeView).imageButtons!!
        assertEquals((1..12).map { Constants.ImageStyle.valueOf("POSTER_$it") }, slots.map { it.assignedImageStyle })
        slots.first().performClick()
        AppRun.settle(500)
        main.supportFragmentManager.fragments.filterIsInstance<ImagePickDialogFragment>().single()
            .requireDialog().findViewById<View>(R.id.btn_gallery).performClick()
        AppRun.settle(500)
        val photo = File(folder.root, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val picker = PhotoPickerViewModel()
        picker.finishWithPhotoData((1..12).map { SelectedPhoto(it.toLong(), photo.path, photo.name) })
        controller.pause()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, picker.intent.value)
        controller.resume()
        AppRun.settle(1500)
        assertTrue(main.content()!!.requireView().findViewById<View>(R.id.arrowView).isEnabled)
        main.click(R.id.arrowView)
        main.shows<PosterFrameFragment>()
    }

    @Test
    fun j6WallDecorHubOpensThePoster() = AppRun.withBackend {
        val main = clickTile(Type.WallDecor)
        main.shows<WallDecorFragment>()
        main.click(R.id.product_poster)
        main.shows<PosterLayoutFragment>()
    }

    @Test
    fun j7PhotoBoxFormatGoesToTheAmount() = AppRun.withBackend {
        val main = clickTile(Type.PhotoBox)
        main.shows<PhotoBoxMotivesFragment>()
        main.click(R.id.btn_square)
        main.shows<PhotoBoxPictureAmount>()
        assertEquals(BoxAttributes.PhotoStyle.SQUARE, PhotoBoxFactory.getPhotoBoxModel().assignedStyle)
    }

    @Test
    fun j8CalendarShowsTheBackendDesigns() = AppRun.withBackend {
        val main = clickTile(Type.Calendar)
        main.shows<CalendarDesignSelectionFragment>()
        val texts = AppRun.visibleTexts(main.window.decorView)
        assertTrue("$texts", "Night" in texts && "Classic" in texts)
    }

    @Test
    fun j9StampTileStartsTheStampFlow() = AppRun.withBackend {
        val main = clickTile(Type.Stamp)
        val manager = shadowOf(main).nextStartedActivity
        assertEquals("de.landavik.app.features.stamp.DbmManagerActivity", manager?.component?.className)
        val stamp = Robolectric.buildActivity(Class.forName(manager.component!!.className) as Class<android.app.Activity>, manager).setup().get()
        AppRun.settle(1500)
        assertEquals("de.syvalio.sdk.DbmActivity", shadowOf(stamp).nextStartedActivity?.component?.className)
    }
}
