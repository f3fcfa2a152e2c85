package de.landavik.app.features.addressbook.countrypicker

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * Flags of the legacy address form: the app's flag images by lower-case ISO code.
 */
class CountryPickerLegacyUtils {
    companion object {
        fun setCountryFlag(imageView: ImageView?, country: CountryData?) {
            if (imageView == null || country == null) return
            Glide.with(imageView).load("file:///android_asset/fun_with_flags/${country.iso.lowercase(Locale.US)}.png").into(imageView)
        }
    }
}
