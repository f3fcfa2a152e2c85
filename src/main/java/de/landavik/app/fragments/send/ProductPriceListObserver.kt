/*
 * Observer for product price lists; its onChanged ignores every list it receives, doing nothing
 * with it.
 */
package de.landavik.app.fragments.send

import androidx.lifecycle.Observer
import de.landavik.app.arch.domain.model.ProductPrice

internal object ProductPriceListObserver : Observer<List<ProductPrice>> {
    override fun onChanged(t: List<ProductPrice>) {
    }
}
