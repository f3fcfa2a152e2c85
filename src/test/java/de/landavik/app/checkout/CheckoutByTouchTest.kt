package de.landavik.app.checkout

import android.content.Intent
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.widget.EditText
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start on the phone-size screen, by touches where the views are drawn: the checkout's
 * promo code, the SEPA form for an order and for credit; the backend replacement's prices of an order
 * abroad with an add-on and with the badge level's discount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class CheckoutByTouchTest {

    private val password = "secret12"

    @After
    fun logOut() {
        AuthFactory.getInstance().logout()
    }

    private fun post(path: String, body: RequestBody): JSONObject = OkHttpClient().newCall(
        Request.Builder().url(SharedPreferencesManager.getBaseUrl() + path).post(body).build()
    ).execute().use { JSONObject(it.body!!.string()) }

    /** A postcard uploaded to the [countries] of its recipients with the [options] (option and add-on codes); answers (jobid, price). */
    private fun upload(countries: List<String>, options: List<String> = emptyList(), email: String? = null): Pair<String, String> {
        val recipients = JSONArray(countries.mapIndexed { i, iso ->
            JSONObject().put("receipt", JSONObject().put("name", "Ann $i").put("addressOne", "Main St $i").put("zip", "10115")
                .put("city", "Town").put("countryiso", iso))
        })
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { if (email != null) addFormDataPart("email", email).addFormDataPart("password", password) else addFormDataPart("jwt", "0") }
            .addFormDataPart("json", recipients.toString())
            .apply { options.forEachIndexed { i, code -> addFormDataPart("option$i", code) } }
            .addFormDataPart("photo", "photo.jpg", ByteArray(16).toRequestBody("image/jpeg".toMediaType()))
            .build()
        val uploaded = post("mobile/upload_postcards.php", body)
        return uploaded.getString("jobid") to uploaded.getString("price")
    }

    /** Types [text] by touch: a tap where [field] is drawn, then the keys of the text (after deleting what it held). */
    private fun type(field: EditText, text: String) {
        field.requestRectangleOnScreen(android.graphics.Rect(0, 0, field.width, field.height), true) // the form scrolls it into the window
        AppRun.settle(100)
        AppRun.tap(field)
        assertTrue("${field.resources.getResourceEntryName(field.id)} takes the touch", field.hasFocus())
        repeat(field.text.length) { key(field, KeyEvent.KEYCODE_DEL) }
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())!!.forEach { field.rootView.dispatchKeyEvent(it) }
        AppRun.settle(100)
    }

    private fun key(field: EditText, code: Int) {
        field.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        field.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /** Fills every field of the SEPA form by touch. */
    private fun fillSepa(sepa: android.app.Activity) {
        mapOf(R.id.txt_firstname to "Ann", R.id.txt_surname to "Test", R.id.txt_company to "Ann's Cards", R.id.txt_street to "Main St 1",
            R.id.txt_zip to "10115", R.id.txt_city to "Berlin", R.id.txt_iban to "DE89370400440532013000", R.id.txt_bic to "COBADEFFXXX",
            R.id.txt_email to "ann@example.org").forEach { (id, text) ->
            val field = sepa.findViewById<EditText>(id)
            type(field, text)
            assertEquals(text.replace(" ", ""), field.text.toString().replace(" ", "")) // the IBAN is shown in groups
        }
    }

    /** The checkout's SEPA form (features.order.checkout) is filled by touch and pays the order. */
    @Test
    fun sepaFormPaysAnOrder() = AppRun.withBackend {
        val main = AppRun.launch(Intent()).get()
        val (jobId, price) = upload(listOf("DE"))
        val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
            .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(1).setPrice(price).buildAndCheck()
        // As CheckoutViewModel.requestSepaActivity starts it
        val intent = Intent(main, de.landavik.app.features.order.checkout.activity.SEPAActivity::class.java)
            .putExtra("CheckoutV2Activity_MODEL", builder)
            .putExtra(de.landavik.app.resources.Constants.PaymentMode::class.java.name, de.landavik.app.resources.Constants.PaymentMode.DIRECT)
        val sepa = Robolectric.buildActivity(de.landavik.app.features.order.checkout.activity.SEPAActivity::class.java, intent).setup().get()
        AppRun.settle(500)
        fillSepa(sepa)
        AppRun.tap(sepa.findViewById(R.id.btn_pay))
        settleUntil { sepa.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(sepa).resultCode)
        val order = post("mobile/checkout.php", FormBody.Builder().add("jobid", jobId).build())
        assertTrue(order.toString(), order.getBoolean("success"))
    }

    /**
     * The wine's postage abroad is the 1.50 product.php gives the app: three recipients, one in France, with the
     * envelope and the wine cost what the send screen shows, 3 × (1.99 + 0.50 + 6.99) + 2 × 1.50 + (0.80 + 1.50).
     */
    @Test
    fun addOnPostageAbroadIsCountedAsTheAppShowsIt() = AppRun.withBackend {
        AppRun.launch(Intent())
        val (jobId, _) = upload(listOf("DE", "DE", "FR"), listOf("PPs8y", "AD3wine"))
        assertEquals("33.74", post("mobile/checkout.php", FormBody.Builder().add("jobid", jobId).build()).getString("total"))
    }

    /**
     * The badge level's 5 % comes off the cards only, as the app's CheckoutBuilder takes it: a postcard with the
     * envelope (2.49, less 5 %: 2.37) and the wine (6.99 + 1.50 postage) costs 10.86; the whole order less 5 % (10.43)
     * does not pay it.
     */
    @Test
    fun badgeDiscountComesOffTheCardsOnly() = AppRun.withBackend {
        val email = "g5.${System.nanoTime()}@example.org"
        RegisterViewModel().registerClick(email, password, "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }
        AppRun.launch(Intent())
        fun pay(jobId: String, amount: String, coupon: String? = null) = post("system/braintree_handler.php", FormBody.Builder()
            .add("email", email).add("password", password).add("mode", "direct").add("jobid", jobId).add("amount", amount)
            .add("payment_method_nonce", "nonce-test").add("bd", "1").apply { if (coupon != null) add("coupon", coupon) }.build())
        val (first, _) = upload(listOf("DE"), email = email)
        assertTrue(post("system/coupon_handler.php", FormBody.Builder().add("email", email).add("password", password)
            .add("jobid", first).add("coupon", "FREECARD").build()).getBoolean("success")) // a sent card: the next level, 5 %
        val (jobId, price) = upload(listOf("DE"), listOf("PPs8y", "AD3wine"), email)
        assertEquals("10.98", price)
        assertFalse(pay(jobId, "10.43").getBoolean("success"))
        assertTrue(pay(jobId, "10.86").getBoolean("success"))
    }
}
