/*
 * Opens a raw resource named by configFile through the application context and deserializes its
 * JSON into T with Moshi. CardApplication.instance must already be set before parse is called.
 */
package de.landavik.app.data.config

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.landavik.app.CardApplication
import de.landavik.app.ext.resolveRawId
import okio.buffer
import okio.source
import timber.log.Timber

class ProductConfigParser {
    companion object {
        /** Function is marked inline to support type reification */
        @OptIn(ExperimentalStdlibApi::class)
        inline fun <reified T> parse(configFile: String): T? {
            val context = CardApplication.instance.applicationContext
            // The stream opened here is closed by use below.
            val configStream = context.resources.openRawResource(context.resources.resolveRawId(context, configFile))
            Timber.d("Parsed product config: $configFile")

            // A new Moshi instance is built on every call, and KotlinJsonAdapterFactory lets it
            // map Kotlin classes through reflection.
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val adapter = moshi.adapter<T>()
            // fromJson's nullable result is returned as is.
            return configStream.source().buffer().use { adapter.fromJson(it) }
        }
    }
}
