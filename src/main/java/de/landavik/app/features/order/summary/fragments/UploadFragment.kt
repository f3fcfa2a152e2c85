package de.landavik.app.features.order.summary.fragments

import androidx.fragment.app.Fragment

/**
 * The upsell step of the products other than postcard and greeting card (sets, posters, Umbra,
 * super size, audio and video cards). Their options and extras are offered by the cross-selling
 * screen, which reads them from the product endpoint for any product type.
 */
class UploadFragment private constructor() {
    companion object {
        fun newInstance(): Fragment = CrossSellFragment.newInstance()
    }
}
