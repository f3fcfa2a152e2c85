package de.landavik.app

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.Fragment
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.addressbook.AddressBookFragment
import de.landavik.app.features.home.HomeFragment
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.payment.CheckoutBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import androidx.lifecycle.LiveData
import org.robolectric.shadows.ShadowLooper
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.resources.Constants
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import de.landavik.app.data.ComposeViewGenerator
import de.landavik.app.model.PostCardFactory
import de.landavik.app.widgets.ui.composer.ComposeImageButton
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.os.SystemClock
import de.landavik.app.rest.MpcApi
import org.robolectric.util.ReflectionHelpers
import retrofit2.Retrofit
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import butterknife.internal.DebouncingOnClickListener
import com.revenuecat.purchases.Purchases
import de.landavik.app.activities.MPCAMainActivity
import de.syvalio.sdk.DbmTestBackend
import de.landavik.app.activities.SplashActivity
import de.landavik.app.utils.SharedPreferencesManager
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The README's start command: under Robolectric, as the device would, creates CardApplication, starts
 * the backend replacement (stubs/backend/server.py) and points the app's base-URL settings at it,
 * launches the launcher, follows it to the main activity's home screen and prints the screen's texts.
 *
 *     mvn -o -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class StartApp {
    @Test
    fun start() {
        AppRun.withBackend {
            val main = AppRun.launch(Intent())
            println("=== ${main.get().javaClass.simpleName}: visible texts")
            AppRun.visibleTexts(main.get().window.decorView).forEach { println(it) }
        }
    }
}

/** Shared by the start runner and the start tests. */
object AppRun {

    /**
     * koin-compose computes the default of LocalKoinApplication/LocalKoinScope (the Koin it finds first) once per
     * process; Robolectric starts a new app, and CardApplication a new Koin, for every test. Points them at this one.
     */
    @OptIn(KoinInternalApi::class)
    private fun forgetEarlierKoin() {
        val defaultValue = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        // LazyValueHolder is internal to the Compose runtime.
        val lazyValue = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        defaultValue.set(LocalKoinApplication, lazyValue.newInstance({ GlobalContext.get() }))
        defaultValue.set(LocalKoinScope, lazyValue.newInstance({ GlobalContext.get().scopeRegistry.rootScope }))
    }

    /**
     * Compose's main-thread dispatcher is process-wide too; a test that ends while it waits on its posted run or frame leaves it
     * waiting for good (Robolectric drops an ended test's messages), and no later screen gets its loaded state. Schedules it again.
     */
    private fun wakeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) ReflectionHelpers.setField(dispatcher, name, false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /** Runs [block] with the backend stub up and the app's base, CDN and store URLs pointing at it. */
    fun withBackend(block: () -> Unit) {
        val server = ProcessBuilder("python3", "stubs/backend/server.py", "0")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        try {
            val output = BufferedReader(InputStreamReader(server.inputStream))
            val firstLine = output.readLine() ?: error("backend stub did not start")
            // Keep reading what it prints, so it never blocks on a full pipe.
            Thread { output.lineSequence().forEach { } }.apply { isDaemon = true }.start()
            val url = Regex("http://127\\.0\\.0\\.1:\\d+").find(firstLine)?.value ?: error(firstLine)
            // The getters add the trailing slash.
            SharedPreferencesManager.setBaseUrl(url)
            SharedPreferencesManager.setCDNUrl(url)
            SharedPreferencesManager.setStoreUrl(url)
            SharedPreferencesManager.setOnboardingShown(true)
            // RevenueCat's API (the premium subscription) too, and Sentry's DSN (once the user consents).
            System.setProperty("revenuecat.proxyUrl", url)
            System.setProperty("sentry.dsn", url.replace("http://", "http://key@") + "/1")
            // The stamp SDK's API too (its dbm.baseUrl setting): its clients outlive an app start, so one backend replacement serves it for the whole run.
            System.setProperty("dbm.baseUrl", DbmTestBackend.baseUrl)
            block()
        } finally {
            System.clearProperty("revenuecat.proxyUrl")
            System.clearProperty("sentry.dsn")
            System.clearProperty("dbm.baseUrl")
            server.destroy()
        }
    }

    /**
     * Launches the launcher with [intent] (its data, action and extras are handed on), follows it to
     * the main activity and lets the screen load.
     */
    fun launch(intent: Intent): ActivityController<MPCAMainActivity> {
        forgetEarlierKoin()
        wakeComposeDispatcher()
        // ButterKnife's click debounce is process-wide; a tap at the end of an earlier test can leave it off.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        // A device grants the manifest's INTERNET permission at install, Robolectric only when asked (RevenueCat checks it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        // RevenueCat's instance is process-wide too: the main activity configures it again for this app and backend.
        Purchases::class.java.getDeclaredField("backingFieldSharedInstance").apply { isAccessible = true }.let {
            (it.get(null) as Purchases?)?.close()
            it.set(null, null)
        }
        // Retrofit answers its callbacks on the main thread on a device (on this JVM on OkHttp's thread, where a
        // callback that touches a view leaves the window's layout requested but never done).
        MpcApi.getClient()
        for (name in listOf("client", "cachedClient")) ReflectionHelpers.setStaticField(MpcApi::class.java, name,
            ReflectionHelpers.getStaticField<Retrofit>(MpcApi::class.java, name).newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MPCAMainActivity::class.java, next).setup()
        settle()
        return main
    }

    /** Starts what [from] started last, checks it is a [type], and lets it load. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        val activity = Robolectric.buildActivity(type, next).setup().get()
        settle(2000)
        return activity
    }

    /** Runs the main looper until background work (network, database) had time to post its results. */
    fun settle(millis: Long = 4000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger tapping the window where the middle of [view] is drawn: whatever lies on top there takes the touch. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(300)
    }

    /** Every view from [view] down (itself first, then each child's in turn) that [test] accepts. */
    fun findAll(view: View, test: (View) -> Boolean = { true }): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (test(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Where [view] is drawn in its window. */
    fun box(view: View): Rect = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Checks that [view] is drawn with room of its own inside its window. */
    fun assertDrawnInWindow(view: View) {
        val window = Rect(0, 0, view.rootView.width, view.rootView.height)
        assertTrue("$view at ${box(view)} on $window", !box(view).isEmpty && window.contains(box(view)))
    }

    /**
     * Runs the main looper's tasks one at a time, each at its own time on the looper's clock: Compose and Lottie
     * animations keep posting frames, so idle() would not return.
     */
    fun settleTaskByTask(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            repeat(50) { looper.runOneTask() }
            Thread.sleep(10)
        }
    }

    /** The Compose nodes under [view], in layout order. */
    fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return (if (view is ViewRootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }

    /** Clicks the Compose node under [view] showing [text] (the first such, or the [last]) or its nearest clickable parent. */
    fun clickText(view: View, text: String, last: Boolean = false) {
        val shown = nodes(view).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        var node: SemanticsNode? = if (last) shown.last() else shown.first()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The screen the main activity shows in its content frame. */
    fun MPCAMainActivity.content(): Fragment? = supportFragmentManager.findFragmentById(R.id.content_frame)

    /** Checks that the main activity shows an [F] with its view, and returns it. */
    inline fun <reified F : Fragment> MPCAMainActivity.shows(): F {
        val shown = content()
        assertTrue("shown: $shown", shown is F && shown.view != null)
        return shown as F
    }

    /** Stores [name], Hauptstr. 1, 10115 Berlin, Germany (country ISO [countryIso]), in the app's address book; returns the contact's id. */
    fun putContact(name: String, countryIso: String = "DE"): Long = runBlocking {
        GlobalContext.get().get<ContactRepository>().putContact(Contact(0L, null,
            Address(name, "", "Hauptstr. 1", "", countryIso, "Germany", "10115", "Berlin", ""), null, "", true, 0L, 0L, 0L, "", "", "", false))
    }

    /** Clicks [type]'s tile on the home the main activity shows. */
    fun clickTile(main: MPCAMainActivity, type: ProductTileData.Type) {
        (main.content() as HomeFragment).onTileClick(ProductTileData(type, type.name, 0, ProductTileData.Style.Small, true, ImageDataUrl()))
    }

    /** From the style choice the main activity shows, clicks the [style]'s layout once the styles came, which opens the editor. */
    fun chooseStyle(main: MPCAMainActivity, style: Constants.Style = Constants.Style.CLASSIC) {
        repeat(20) {
            if (click(main.content()!!.requireView(), CardStylesFragment.styleName(style))) return settle(1500)
            settle(500)
        }
        fail("the ${style.name.lowercase()} style is not shown but ${main.content()?.javaClass?.simpleName}")
    }

    /** Runs the main looper until the value passes [check] (the repositories work on Dispatchers.IO); returns it. */
    fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
        observeForever { }
        repeat(300) {
            ShadowLooper.idleMainLooper()
            value?.let { if (check(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value passing the check: $value")
    }

    /** Writes a JPEG photo of [width]x[height] in [color] to [file] and returns the file. */
    fun photo(file: File, width: Int = 300, height: Int = 200, color: Int = Color.TRANSPARENT): File = file.apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Starts the app and clicks [type]'s home tile; returns the main activity's controller. */
    fun launchAtTile(type: ProductTileData.Type): ActivityController<MPCAMainActivity> =
        launch(Intent()).also { clickTile(it.get(), type); settle(1500) }

    /**
     * Answers the activity that [controller]'s activity started for its result with [data]; returns the started intent.
     * [settle] lets the screen work after it (the main looper's tasks one at a time, or [AppRun.settle]).
     */
    fun answer(controller: ActivityController<out Activity>, data: Intent?, settle: (Long) -> Unit = { settleTaskByTask(it) }): Intent {
        val activity = controller.get()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).nextStartedActivity // also in the plain started list
        controller.pause()
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data)
        controller.resume()
        settle(1500)
        return started
    }

    /**
     * After [tap] opened the photo dialog, picks its gallery and answers the picker it started with [photos]; returns
     * the picker's intent. [settle] lets the screens work between the steps.
     */
    fun pickPhotos(
        controller: ActivityController<MPCAMainActivity>, photos: List<File>, settle: (Long) -> Unit = { settleTaskByTask(it) }, tap: () -> Unit,
    ): Intent {
        tap()
        settle(500)
        controller.get().supportFragmentManager.fragments.filterIsInstance<ImagePickDialogFragment>().single()
            .requireDialog().findViewById<View>(R.id.btn_gallery).performClick()
        settle(500)
        val picker = PhotoPickerViewModel()
        picker.finishWithPhotoData(photos.mapIndexed { i, photo -> SelectedPhoto(i + 1L, photo.path, photo.name) })
        return answer(controller, picker.intent.value, settle)
    }

    /** Picks the contact [name] in the address book the main activity shows, which leads on to the next step. */
    fun chooseContact(main: MPCAMainActivity, name: String) {
        assertTrue("${main.content()}", main.content() is AddressBookFragment)
        var row = findAll(main.window.decorView) { it is TextView && it.text.toString() == name && it.isShown }.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The next screen loads its prices with Retrofit callbacks: the main looper runs its tasks until it shows.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) { if (main.content()?.isResumed != true || main.content() is AddressBookFragment) looper.runOneTask() }
        settleTaskByTask(3000)
    }

    /** Taps the send screen's upload; the card has no text, which the user confirms ("send without text"). */
    fun sendWithoutText(main: MPCAMainActivity) {
        main.content()!!.requireView().findViewById<View>(R.id.checkout_upload_button).performClick()
        settleTaskByTask(1000)
        (main.content()!!.childFragmentManager.findFragmentByTag("TextMissing") as TextDialogFragment)
            .requireView().findViewById<View>(R.id.button_right).performClick()
    }

    /** Waits for [main]'s upload to start the [checkout] screen and returns its intent. */
    fun startedCheckout(main: Activity, checkout: Class<out Activity>): Intent {
        repeat(20) { if (shadowOf(main).peekNextStartedActivity() == null) settleTaskByTask(500) }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(checkout.name, started?.component?.className)
        return started
    }

    /** The items the backend's checkout endpoint lists for the uploaded job the [started] checkout got. */
    fun checkoutItems(started: Intent): String {
        val jobId = started.getParcelableExtra<CheckoutBuilder>(CheckoutActivity.PAYMENT_MODEL)!!.jobID
        val request = Request.Builder().url(SharedPreferencesManager.getBaseUrl() + "mobile/checkout.php")
            .post(FormBody.Builder().add("jobid", jobId).build()).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** Clicks the Compose node showing exactly [text] that is clickable itself or through an ancestor, below [view]. */
    fun click(view: View, text: String): Boolean {
        composeRoot(view)?.let { root ->
            val nodes = mutableListOf<SemanticsNode>()
            findText(root.semanticsOwner.unmergedRootSemanticsNode, text, nodes)
            for (node in nodes) {
                var current: SemanticsNode? = node
                while (current != null) {
                    val action = current.config.getOrNull(SemanticsActions.OnClick)?.action
                    if (action != null) { action(); return true }
                    current = current.parent
                }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        return false
    }

    fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun findText(node: SemanticsNode, text: String, found: MutableList<SemanticsNode>) {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) found += node
        node.children.forEach { findText(it, text, found) }
    }

    /**
     * Draws the current card's upload as the app's generator does and checks that each photo lies in its own
     * region of the card: none empty, none over another, all inside. Returns how many photo slots were drawn.
     */
    fun checkGeneratedPhotoRegions(context: Context): Int {
        val drawn = mutableListOf<ComposeImageButton>()
        LayoutInflater.from(context.applicationContext).factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                if (name == ComposeImageButton::class.java.name) ComposeImageButton(context, attrs).also { drawn += it } else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
        }
        ComposeViewGenerator(PostCardFactory.getCardModel()).generateUploadBitmapsSync()
        val card = drawn.first().rootView
        val regions = drawn.map { slot ->
            val photo = slot.findViewById<ImageView>(R.id.imageButton)
            assertNotNull((photo.drawable as BitmapDrawable).bitmap) // the slot got its photo
            var (x, y) = 0 to 0
            var v: View = photo
            while (v !== card) { x += v.left; y += v.top; v = v.parent as View }
            Rect(x, y, x + photo.width, y + photo.height)
        }
        regions.forEachIndexed { i, r ->
            assertTrue("$r", !r.isEmpty && Rect(0, 0, card.width, card.height).contains(r))
            regions.drop(i + 1).forEach { assertTrue("$r, $it", !Rect.intersects(r, it)) }
        }
        return regions.size
    }

    /** Texts of the shown views and Compose nodes, in screen order. */
    fun visibleTexts(view: View): List<String> {
        val out = mutableListOf<String>()
        collect(view, out)
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) {
            collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
