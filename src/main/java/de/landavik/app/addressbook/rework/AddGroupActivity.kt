/*
 * Lets the user mark which local contacts belong to one relation id. The contacts, without the
 * local user, load into a list shared with RecipientAdapter, are sorted and shown with the check
 * on for those already in the relation; SELECTED events from the rows toggle the mark. On back or
 * the toolbar arrow, each contact whose mark differs from its stored relation is rewritten, a
 * REFRESH event is posted and the screen closes.
 */
package de.landavik.app.addressbook.rework

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.addressbook.AddressEvent
import de.landavik.app.addressbook.adapter.RecipientAdapter
import de.landavik.app.addressbook.model.ContactWrapper
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.model.RecipientData
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

/**
 * Puts contacts into a relation group of the legacy address book (RELATIONID_EXTRA): tapping a
 * contact adds or removes it; leaving the screen stores the changes.
 */
class AddGroupActivity : AppCompatActivity() {

    companion object {
        const val GROUP_EXTRA = "groupId"
        const val RELATIONID_EXTRA = "relationId"
    }

    private val contactRepository: ContactRepository by inject()
    private val wrappers = mutableListOf<ContactWrapper>()
    /**
     * The adapter holds this same list, so filling and sorting it in place only needs a notify
     * afterwards.
     */
    private val adapter = RecipientAdapter(wrappers, true)
    /**
     * RELATIONID_EXTRA takes precedence, GROUP_EXTRA is the fallback, and the value is 0 when
     * neither is set. It is lazy because the intent can only be read once the activity is
     * attached.
     */
    private val relationId by lazy { intent.getIntExtra(RELATIONID_EXTRA, intent.getIntExtra(GROUP_EXTRA, 0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_addressbook_new)
        findViewById<Toolbar>(R.id.tbAddressbookLegacy).setNavigationOnClickListener { saveAndFinish() }
        val content = findViewById<FrameLayout>(R.id.content_frame)
        val list = LayoutInflater.from(this).inflate(R.layout.recyclerview, content, true).findViewById<RecyclerView>(R.id.recyclerview)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        lifecycleScope.launch {
            wrappers += contactRepository.getLocalContacts().filter { !it.isLocalUser }
                .map { ContactWrapper(RecipientData(it), it.relationId == relationId) }
            RecipientAdapter.sortAlphabetically(wrappers)
            adapter.notifyDataChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // Row events are only received between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onSelectContactEvent(event: AddressEvent) {
        if (event.eventType != AddressEvent.EventType.SELECTED) return
        // adapterPosition here is the item position set by RecipientAdapter, so it indexes
        // wrappers directly; an out-of-range value is ignored.
        val wrapper = wrappers.getOrNull(event.adapterPosition) ?: return
        wrapper.isCurrentlyActive = !wrapper.isCurrentlyActive
        adapter.notifyItemChangedAtPosition(event.adapterPosition)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        saveAndFinish()
    }

    private fun saveAndFinish() {
        lifecycleScope.launch {
            wrappers.forEach { wrapper ->
                val contact = contactRepository.getContactById(wrapper.recipientData.id) ?: return@forEach
                val inGroup = contact.relationId == relationId
                if (wrapper.isCurrentlyActive != inGroup) {
                    contactRepository.putContact(contact.copy(relationId = if (wrapper.isCurrentlyActive) relationId else null))
                }
            }
            EventBus.getDefault().post(AddressEvent(AddressEvent.EventType.REFRESH))
            finish()
        }
    }
}
