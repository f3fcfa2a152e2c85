package de.landavik.app.features.addressbook.requestaddress

import androidx.lifecycle.ViewModel
import de.landavik.app.model.AuthFactory

/**
 * Asking a friend for their address: the user's personal address-book link, which the friend
 * opens to enter the address, and the text that goes with it.
 */
class RequestAddressViewModel : ViewModel() {

    val link: String
        get() = AuthFactory.getInstance().getUserModel().addressBookLink

    /** The share text template takes the user's name twice and then the link. */
    fun shareText(template: String): String {
        val name = AuthFactory.getInstance().getUserModel().fullName
        return String.format(template, name, name, link)
    }
}
