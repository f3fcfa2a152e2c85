package de.landavik.app.features.addressbook

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.landavik.app.databinding.ActAddressbookAbBinding

/**
 * The new address book outside the main flow (account menu, photo box): hosts its fragment; in
 * choose mode picked contacts become the card's recipients.
 */
class AddressBookActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val CHOOSE_MODE = AddressBookActivity::class.java.name + "BOOK"
        @JvmField
        val MUST_CHOOSE = AddressBookActivity::class.java.name + "MUST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActAddressbookAbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val key = AddressBookKey(null, intent.getBooleanExtra(CHOOSE_MODE, false), false)
            supportFragmentManager.beginTransaction()
                .replace(binding.fragConAddressBook.id, key.newFragment())
                .commitNow()
        }
    }
}
