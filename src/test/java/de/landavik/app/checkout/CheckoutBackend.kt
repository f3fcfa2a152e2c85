package de.landavik.app.checkout

import com.google.gson.Gson
import de.landavik.app.account.Backend
import de.landavik.app.rest.Client
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule

/** The backend replacement for the checkout tests: started on a free port, one order uploaded per call. */
object CheckoutBackend {
    private var backend: Backend? = null
    lateinit var url: String

    fun start() {
        backend = Backend().also { url = it.url }
    }

    fun stop() {
        backend?.close()
    }

    /** Starts it before a test class's tests and stops it after them (a @ClassRule). */
    fun classRule(): TestRule = object : ExternalResource() {
        override fun before() = start()
        override fun after() = stop()
    }

    fun <T> api(type: Class<T>): T = Client.provideRetrofit(url, Client.provideOkHttpClient().build()).create(type)

    /** Uploads a guest postcard to [recipients] recipients (the last [abroad] of them in Sweden, the others in Germany) with the [options] (option and add-on codes); answers (jobid, price). */
    fun uploadPostcard(recipients: Int = 1, options: List<String> = emptyList(), abroad: Int = 0): Pair<String, String> {
        val receipts = (1..recipients).joinToString(",") {
            if (it > recipients - abroad) """{"receipt":{"name":"Ann $it","addressOne":"Storgatan $it","zip":"21120","city":"Malmö","country":"Sweden","countryiso":"SE"}}"""
            else """{"receipt":{"name":"Ann $it","addressOne":"Main St $it","zip":"10115","city":"Berlin","country":"Germany","countryiso":"DE"}}"""
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("jwt", "0")
            .addFormDataPart("json", "[$receipts]")
            .apply { options.forEachIndexed { i, code -> addFormDataPart("option$i", code) } }
            .addFormDataPart("photo", "photo.jpg", ByteArray(16).toRequestBody("image/jpeg".toMediaType()))
            .build()
        val request = Request.Builder().url(url + "mobile/upload_postcards.php").post(body).build()
        val answer = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val map = Gson().fromJson(answer, Map::class.java)
        return map["jobid"] as String to map["price"] as String
    }
}
