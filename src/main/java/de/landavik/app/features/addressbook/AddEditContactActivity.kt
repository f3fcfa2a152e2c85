/*
 * Ties the contact form to its view model in one loop. The intent extras start the view model
 * once. Its LiveData fill the fields and show or hide the state inputs and the relationship card.
 * Edits to the mandatory fields run checkForm, so the view model can publish saveEnabled. Country,
 * relationship and birthday come from pickers that report straight to the view model. storeForm
 * runs before each picker and before saving, because the contact observer rewrites every field
 * whenever the contact is emitted.
 */
package de.landavik.app.features.addressbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.view.Menu
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.MaterialDatePicker
import de.landavik.app.R
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.databinding.ActAddAddressAbBinding
import de.landavik.app.features.addressbook.countrypicker.CountryPicker
import de.landavik.app.features.addressbook.countrypicker.CountryPickerUtils
import de.landavik.app.features.addressbook.dialogs.RelationshipBottomSheet
import de.landavik.app.features.addressbook.viewmodel.AddEditContactViewModel
import de.landavik.app.model.RecipientData
import de.syvalio.core.common.ext.DefaultDateTimeFormatter
import de.syvalio.core.common.ext.EpochType
import de.syvalio.core.common.ext.toLocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds (CONTACT_ID 0) or edits a contact of the new address book: name or company, address with
 * country (and state where the country needs one), relationship, birthday, phone and e-mail. Saving
 * is enabled only while the mandatory fields are filled.
 */
class AddEditContactActivity : AppCompatActivity() {

    /**
     * Intent extra keys. A missing CONTACT_ID reads as 0, which starts a new contact; a missing
     * RELATION_ID also reads as 0, and a missing LOCAL_USER as false.
     */
    companion object {
        const val CONTACT_ID = "contactId"
        const val RELATION_ID = "relationId"
        const val LOCAL_USER = "localUser"
    }

    /**
     * Obtained through Koin. As an androidx ViewModel it outlives a rotation, so its data survives
     * recreation.
     */
    private val viewModel: AddEditContactViewModel by viewModel()
    private lateinit var binding: ActAddAddressAbBinding

    /** Picks a postal address from the phone's contacts; its name and address fill the form. */
    private val importContact = registerForActivityResult(object : ActivityResultContract<Unit, Uri?>() {
        // Lets the user pick one postal address row from the phone's contacts rather than a whole
        // contact.
        override fun createIntent(context: Context, input: Unit) = Intent(Intent.ACTION_PICK).setType(StructuredPostal.CONTENT_TYPE)
        override fun parseResult(resultCode: Int, intent: Intent?) = intent?.data.takeIf { resultCode == Activity.RESULT_OK }
    }) { uri -> uri?.let { viewModel.importedContact(readPostal(it)) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAddAddressAbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbAddAddress.setNavigationOnClickListener { finish() }
        // storeForm runs before the picker opens, so the view model already holds the typed text.
        binding.tbAddAddress.menu.add(Menu.NONE, R.id.import_recipient, Menu.NONE, R.string.label_import_contact)
            .setOnMenuItemClickListener { storeForm(); importContact.launch(Unit); true }
        binding.tbAddAddress.menu.add(R.string.label_send).setOnMenuItemClickListener { viewModel.openSendAsBottomSheet(supportFragmentManager); true }

        // Loads only on a fresh start. After recreation the view model still has its data, and the
        // observers deliver it again.
        if (savedInstanceState == null) {
            viewModel.loadOrCreateContact(
                intent.getLongExtra(CONTACT_ID, 0L),
                intent.getIntExtra(RELATION_ID, 0),
                intent.getBooleanExtra(LOCAL_USER, false),
            )
        }

        // Fills every field from the view model. The final checkForm is needed because the country
        // is set after the last watched field, so the checks fired by the earlier setText calls
        // still saw the old country.
        viewModel.contact.observe(this) { contact ->
            binding.edTxtNameAddAddress.setText(contact.address.name)
            binding.edTxtCompanyAddAddress.setText(contact.address.companyName)
            binding.edTxtStreetAddAddress.setText(contact.address.firstAddressLine)
            binding.edTxtExtraAddAddress.setText(contact.address.secondAddressLine)
            binding.edTxtZipAddAddress.setText(contact.address.zip)
            binding.edTxtCityAddAddress.setText(contact.address.city)
            binding.edTxtCountryAddAddress.setText(contact.address.country)
            binding.edTxtOptionalStateAddAddress.setText(contact.address.state)
            binding.edTxtBirthdayAddAddress.setText(contact.birthday)
            binding.edTxtPhoneAddAddress.setText(contact.phoneNumber)
            binding.edTxtEmailAddAddress.setText(contact.email)
            checkForm()
        }
        viewModel.showOptionalStateField.observe(this) { binding.textInputOptionalStateAddAddress.isVisible = it }
        viewModel.showStateDropDownField.observe(this) { binding.textInputStateAddAddress.isVisible = it }
        // Offers the states of the chosen country; with no country the iso is empty.
        viewModel.country.observe(this) { country ->
            binding.edTxtStateAddAddress.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, States.getStatesByIso(this, country?.iso.orEmpty()))
            )
        }
        // The false argument keeps the dropdown from filtering and popping open on this
        // programmatic text.
        viewModel.stateSelection.observe(this) { binding.edTxtStateAddAddress.setText(it, false) }
        viewModel.showRelationSelection.observe(this) { binding.cardAddRelationshipAddAddress.isVisible = it }
        viewModel.relation.observe(this) { relation ->
            binding.txtAddRelationshipAddAddress.text = relation?.localizedName.orEmpty()
            if (relation != null) Glide.with(this).load(relation.iconUrl).circleCrop().into(binding.imgAddRelationshipAddAddress)
            else binding.imgAddRelationshipAddAddress.setImageDrawable(null)
        }
        viewModel.saveEnabled.observe(this) { binding.btnAddAddress.isEnabled = it }

        // Only these fields and the state dropdown re-check validity on edit. The extra line,
        // phone, e-mail, optional state and country do not.
        listOf(binding.edTxtNameAddAddress, binding.edTxtCompanyAddAddress, binding.edTxtStreetAddAddress, binding.edTxtZipAddAddress,
            binding.edTxtCityAddAddress).forEach { it.doAfterTextChanged { checkForm() } }
        binding.edTxtStateAddAddress.doAfterTextChanged { checkForm() }

        binding.edTxtCountryAddAddress.setOnClickListener {
            storeForm()
            CountryPicker.newInstance().apply { setCallback { viewModel.setCountry(it) } }.show(supportFragmentManager, "COUNTRY_PICKER")
        }
        binding.cardAddRelationshipAddAddress.setOnClickListener {
            storeForm()
            RelationshipBottomSheet().show(supportFragmentManager, "relationship")
        }
        binding.edTxtBirthdayAddAddress.setOnClickListener {
            val picker = MaterialDatePicker.Builder.datePicker().build()
            picker.addOnPositiveButtonClickListener { millis ->
                storeForm()
                // The picker reports midnight UTC of the chosen day in milliseconds. Reading it in
                // UTC keeps that day, so 5 March stays 5 March, whereas a zone west of UTC would
                // turn it into 4 March.
                viewModel.setBirthday((millis / 1000).toLocalDateTime(EpochType.SECONDS, org.threeten.bp.ZoneOffset.UTC)
                    .toLocalDate().format(DefaultDateTimeFormatter.BIRTHDAY_DATE_FORMATTER))
            }
            picker.show(supportFragmentManager, "birthday")
        }
        // Stores the text, saves and closes at once without waiting for the save to finish. The
        // button is enabled only while saveEnabled is true.
        binding.btnAddAddress.setOnClickListener {
            storeForm()
            viewModel.save()
            finish()
        }
    }

    /**
     * Reads the first row of the picked address. It returns null when the query gives no cursor or
     * no row, and the cursor is closed in every case.
     */
    private fun readPostal(uri: Uri): Contact? = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst()) return null
        // A missing column or a null value reads as an empty string.
        fun text(column: String) = cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }.orEmpty()
        // The contact's country text is matched to a known country. If none matches, the iso stays
        // empty and the raw text is kept as the name.
        val country = CountryPickerUtils.getRecipientCountry(RecipientData().apply { this.country = text(StructuredPostal.COUNTRY) })
        val address = Address(name = text(StructuredPostal.DISPLAY_NAME), firstAddressLine = text(StructuredPostal.STREET),
            countryIso = country?.iso.orEmpty(), country = country?.name ?: text(StructuredPostal.COUNTRY),
            zip = text(StructuredPostal.POSTCODE), city = text(StructuredPostal.CITY), state = text(StructuredPostal.REGION))
        Contact(0L, null, address, null, "", true, 0L, 0L, 0L, "", "", "", false)
    }

    /**
     * With the dropdown visible, keeps the part before the first " - ", so "NY - New York" gives
     * "NY". Otherwise the free optional field is used.
     */
    private fun state(): String =
        if (binding.textInputStateAddAddress.isVisible) binding.edTxtStateAddAddress.text.toString().substringBefore(" - ")
        else binding.edTxtOptionalStateAddAddress.text.toString()

    /**
     * Sends only name, company, street, zip, city, state and country. The view model decides
     * validity and answers through saveEnabled.
     */
    private fun checkForm() = viewModel.checkFormValidity(
        binding.edTxtNameAddAddress.text?.toString(), binding.edTxtCompanyAddAddress.text?.toString(),
        binding.edTxtStreetAddAddress.text?.toString(), binding.edTxtZipAddAddress.text?.toString(),
        binding.edTxtCityAddAddress.text?.toString(), state(), binding.edTxtCountryAddAddress.text?.toString(),
    )

    /**
     * Country, birthday and relation are not part of it; they reach the view model through their
     * pickers.
     */
    private fun storeForm() = viewModel.setFormData(
        binding.edTxtNameAddAddress.text?.toString(), binding.edTxtCompanyAddAddress.text?.toString(),
        binding.edTxtStreetAddAddress.text?.toString(), binding.edTxtExtraAddAddress.text?.toString(),
        binding.edTxtZipAddAddress.text?.toString(), binding.edTxtCityAddAddress.text?.toString(), state(),
        binding.edTxtPhoneAddAddress.text?.toString(), binding.edTxtEmailAddAddress.text?.toString(),
    )
}
