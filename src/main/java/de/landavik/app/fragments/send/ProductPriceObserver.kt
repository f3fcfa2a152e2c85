/*
 * Observer for a single product price; its onChanged ignores every value it receives.
 */
package de.landavik.app.fragments.send

import androidx.lifecycle.Observer
import de.landavik.app.arch.domain.model.ProductPrice

internal object ProductPriceObserver : Observer<ProductPrice> {
    override fun onChanged(t: ProductPrice) {

    }
}
