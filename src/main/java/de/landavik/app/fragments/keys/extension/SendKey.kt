/*
 * Key whose fragment depends on the product type of the shared card model. Postcards and greeting
 * cards get ProductComplementFragment, and every other type gets UploadFragment. Each
 * createFragment call logs the Braze upselling milestone first, whichever fragment follows.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.features.order.summary.fragments.UploadFragment
import de.landavik.app.features.productcomplement.ProductComplementFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.PostCardFactory

import kotlinx.parcelize.Parcelize

@Parcelize
data class SendKey(override val nextFragKey: Key?): BaseKey() {
    override fun getFragmentScreenName(fragment: Fragment): String {
        return "SendFragment"
    }

    override fun createFragment(): Fragment {
        // The type is read when the fragment is created, not when the key is built, so changing
        // the product in between changes which fragment comes back.
        val type = PostCardFactory.getCardModel().type
        //Trigger Braze milestone upselling page
        Braze.viewedUpsellingPage()
        return when (type) {
            ProductType.Postcard, ProductType.GreetingCard ->  ProductComplementFragment()
            else -> return UploadFragment.newInstance()
        }
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun includeProductInFragmentName(): Boolean {
        return true
    }

    companion object {
        fun create(): Key {
            return SendKey(null)
        }

    }


}
