/*
 * Shared helpers for the sync class: a null-or-empty check used on every list, debug dumps written
 * at error level, the test that marks a contact as not yet synced, and the JSON shape for entries
 * that carry only a contact id.
 */
package de.landavik.app.addressbook;

import android.util.Log;

import de.landavik.app.model.RecipientData;

import java.util.List;

public class ContactSyncEssentials {

	// common helper methods
	public boolean validArray(List<? extends Object> array) {
		if (array != null && !array.isEmpty())
			return true;
		else
			return false;
	}
	
	// common - debug purpose methods
	public void logArray(String info, List<RecipientData> array) {
		if (validArray(array)) {
			Log.e("{", "-----------------");
			Log.e(info + "info", array.size() + " array dimension");
			for (RecipientData entries : array) {
				Log.e("-", "id: " + entries.getContact_id() + " name: "
						+ entries.getRecipientName());
			}
			Log.e("}", "-----------------");
		}
	}

	public void logContactIds(String info, List<ContactIDJsonObject> array) {
		if (validArray(array)) {
			Log.e("{", "-----------------");
			Log.e(info + "info", array.size() + " array dimension");
			for (ContactIDJsonObject entries : array) {
				Log.e("-", "id: " + entries.contact_id);
			}
			Log.e("}", "-----------------");
		}
	}

	// A contact without a server id has not been synced yet
	public boolean isLocalContact(RecipientData el) {
		// A null contact counts as not local.
		if (el != null && el.getContact_id() == 0) {
			return true;
		} else
			return false;
	}

	/**
	 * Gson writes it as an object with the single field contact_id; being an inner class, it needs
	 * an enclosing instance to be created.
	 */
	public class ContactIDJsonObject {

		public int contact_id;

		public ContactIDJsonObject(int id) {
			contact_id = id;
		}

	}
}
