/*
 * Synchronises the local address book with the remote service. beginSync splits the cached
 * contacts into unsynced ones (contact id 0) and synced ones and sends both as JSON. On a
 * successful response it stores the returned add, edit and delete lists in fields, and beginParse
 * then applies them to the ObjectBox store. Group lists from either call are merged into the group
 * box by updateContactGroups. Deletes go through beginDelete, which posts a REFRESH event flagged
 * to sync on every path: logged out, failed call or answered call.
 */
package de.landavik.app.addressbook;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.BaseActionActivity;
import de.landavik.app.activities.ISpinner;
import de.landavik.app.model.ContactGroup;
import de.landavik.app.model.ContactGroup_;
import de.landavik.app.model.GsonAdapterFactory;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.model.RecipientData_;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.services.SyncService;
import de.landavik.app.utils.Connection;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.migration.ContactGroupSerializer;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactSync extends ContactSyncEssentials {

	/*
	 * DEBUG_LOG - bool to active/disable debugging logs
	 */
	static private boolean DEBUG_LOG = false;

	// Local contact list
	private ArrayList<RecipientData> localContacts = new ArrayList<RecipientData>();
	/**
	 * localNeedSync holds contacts without a server id and localSync those already synced; both
	 * are rebuilt on each beginSync call.
	 */
	private ArrayList<RecipientData> localNeedSync, localSync;

    // Server contact lists
    private ArrayList<RecipientData> toAddContacts, toEditContacts;
    /**
     * Set from the sync response and read by beginParse; each is reassigned only when the response
     * holds a non-empty list, otherwise it keeps its previous value (null on a new instance).
     */
    private ArrayList<ContactIDJsonObject> toDelContacts;

	private Box<RecipientData> recipientDataBox;
	private Box<ContactGroup> contactGroupBox;

	/**
	 * Copies the caller's list; null or empty leaves localContacts empty, so beginSync then sends
	 * null for both contact lists.
	 */
	public ContactSync(List<RecipientData> localContacts){
		if(localContacts != null && !localContacts.isEmpty()){
			this.localContacts.addAll(localContacts);
		}
		this.recipientDataBox = CardApplication.getInstance().getBoxStore().boxFor(RecipientData.class);
		this.contactGroupBox = CardApplication.getInstance().getBoxStore().boxFor(ContactGroup.class);
	}

	public void deleteContact(ISpinner activity, String id) {
		ArrayList<ContactIDJsonObject> contactIDS = new ArrayList<ContactIDJsonObject>();
		// id must parse as an int or Integer.valueOf throws NumberFormatException; the body
		// becomes a one-element JSON array such as [{"contact_id":42}].
		contactIDS.add(new ContactIDJsonObject(Integer.valueOf(id)));
		if (DEBUG_LOG) logContactIds("Client->Server(DEL)", contactIDS);
		String toDelSync = new Gson().toJson(contactIDS);
		beginDelete(activity, toDelSync);
	}

	public void deleteContact(ISpinner activity, int id) {
		deleteContact(activity, String.valueOf(id));
	}

	public void beginDelete(final ISpinner activity, final String toDelContacts){

		final AddressEvent refresh = new AddressEvent(AddressEvent.EventType.REFRESH);
		refresh.setShouldSync(true);

		if(!Utils.userLoggedIn()){
			EventBus.getDefault().post(refresh);
			return;
		}

		// Shows a toast only and does not return, so the request is still enqueued and a failure
		// lands in onFailure.
		if(!Connection.checkConnection()) {
			Toast.makeText(CardApplication.getInstance(), Utils.getString(R.string.diag_title_internet_error), Toast.LENGTH_SHORT).show();
		}

		SyncService service = MpcApi.getSyncService();

		if (activity != null) {
		    activity.showSpinner(Utils.getString(R.string.label_delete_contact), Utils.getString(R.string.label_wait));
        }

		// The success toast needs both a successful HTTP status and body.success true; an error
		// status or null body shows no toast, yet the spinner is hidden and the refresh posted in
		// either callback.
		service.deleteContact(Utils.getLoginCredentials(), "remove_from_addressbook", "1.1", toDelContacts).enqueue(new Callback<MpcApi.MPCSuccessResponse>() {
			@Override
			public void onResponse(Call<MpcApi.MPCSuccessResponse> call, Response<MpcApi.MPCSuccessResponse> response) {
				if(response.isSuccessful()) {
					if(response.body() != null) {
						if(response.body().success){
							Toast.makeText(CardApplication.getInstance(), Utils.getString(R.string.label_delete_success), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(CardApplication.getInstance(), Utils.getString(R.string.diag_title_internet_error), Toast.LENGTH_SHORT).show();
						}
					}
				}
				if (activity != null) activity.hideSpinner();
				EventBus.getDefault().post(refresh);
			}

			@Override
			public void onFailure(Call<MpcApi.MPCSuccessResponse> call, Throwable t) {
				if (activity != null) activity.hideSpinner();
				EventBus.getDefault().post(refresh);
			}
		});
	}

	/**
	 * Updates stored groups in place by groupId; if any incoming group has no match, it clears the
	 * box and recurses into the empty-box branch, which stores the list as given. Example: box
	 * holds groups 1 and 2, incoming 1 and 3: group 1 is updated, 3 is missing, the box is cleared
	 * and 1 and 3 are stored.
	 */
	private void updateContactGroups(List<ContactGroup> contactGroups){
		if(contactGroupBox.count() > 0){
			// The 0 is only a placeholder; setParameter replaces it for each incoming group.
			Query<ContactGroup> query = contactGroupBox.query().equal(ContactGroup_.groupId, 0).build();
			for(ContactGroup cgroup : contactGroups){
				ContactGroup c = (ContactGroup) query.setParameter(ContactGroup_.groupId, cgroup.getGroupId()).findFirst();
				if(c != null){
					// The group id equals the one just matched, so only the name actually changes.
					c.setGroupId(cgroup.getGroupId());
					c.setGroupName(cgroup.getGroupName());
					contactGroupBox.put(c);
				} else {
					contactGroupBox.removeAll();
					updateContactGroups(contactGroups);
					break;
				}
			}
		} else {
			contactGroupBox.put(contactGroups);
		}
	}

	public void syncGroups(){
		if(!Utils.userLoggedIn()){
			return;
		}
		SyncService service = MpcApi.getSyncService();
		// Failures and unsuccessful responses are ignored; REFRESHGROUPS is posted only after a
		// non-empty group list was stored.
		service.syncGroups(Utils.getLoginCredentials(), "get_addressbook_groups", "1.1").enqueue(new Callback<MpcApi.MPCGroupSyncResponse>() {
			@Override
			public void onResponse(Call<MpcApi.MPCGroupSyncResponse> call, Response<MpcApi.MPCGroupSyncResponse> response) {
				if(response.isSuccessful()) {
					if(response.body() != null) {
						MpcApi.MPCGroupSyncResponse resp = response.body();
						if(resp != null && resp.success ){
							if(validArray(resp.contact_groups)) {
								updateContactGroups(resp.contact_groups);
								EventBus.getDefault().post(new AddressEvent(AddressEvent.EventType.REFRESHGROUPS));
							}
						}
					}
				}
				
			}

			@Override
			public void onFailure(Call<MpcApi.MPCGroupSyncResponse> call, Throwable t) {
				
			}
		});
	}

	public void beginSync(final BaseActionActivity activity) {
		
		if(!Utils.userLoggedIn()){
			return;
		}

		if(!Connection.checkConnection()) {
			Toast.makeText(CardApplication.getInstance(), Utils.getString(R.string.diag_title_internet_error), Toast.LENGTH_SHORT).show();
		}

		// sort local contacts in order to determine what are the contacts 'NO_SYNC' and what ones are 'SYNCED'
		localNeedSync = new ArrayList<RecipientData>();
		localSync = new ArrayList<RecipientData>();

		if(validArray(localContacts)){
			if (DEBUG_LOG) logArray("Client(NOSYNC)", localContacts);
			for (RecipientData item : localContacts) {
				if (isLocalContact(item)) {
					localNeedSync.add(item);
					//If these contacts are added to the current PCModel remove them from it to avoid probably breaking stuff!
					if(PostCardFactory.getCardModel().getRecipients() != null && !PostCardFactory.getCardModel().getRecipients().isEmpty()){
                        // beginParse can remove unsynced records from the store, so they are also
                        // taken out of the current card model's recipients.
                        PostCardFactory.getCardModel().getRecipients().remove(item);
					}
				} else {
					localSync.add(item);
				}
			}
			if (validArray(localNeedSync)) if (DEBUG_LOG)
				logArray("Client->Server(NOSYNC)", localNeedSync);
			if (validArray(localSync)) if (DEBUG_LOG)
				logArray("Client->Server(SYNCED)", localSync);
		}
        // Only @Expose fields are serialised, and the ToMany group relation is written by
        // ContactGroupSerializer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(GsonAdapterFactory.create())
                .registerTypeAdapter(new TypeToken<ToMany<ContactGroup>>(){}.getType(), new ContactGroupSerializer())
                .excludeFieldsWithoutExposeAnnotation()
                .create();
		SyncService service = MpcApi.getSyncService();
		// Each contact list goes as JSON, or null when empty.
		service.syncContacts(Utils.getLoginCredentials(), "get_addressbook", "1.1", validArray(localNeedSync) ? gson.toJson(localNeedSync) : null, validArray(localSync) ? gson.toJson(localSync) : null).enqueue(new Callback<MpcApi.MPCContactSyncResponse>() {
			@Override
			public void onResponse(Call<MpcApi.MPCContactSyncResponse> call, Response<MpcApi.MPCContactSyncResponse> response) {
				if(response.isSuccessful()) {
					if(response.body() != null) {
						MpcApi.MPCContactSyncResponse resp = response.body();
						// When success is false nothing is applied and no event is posted.
						if(resp.success) {
                            if (validArray(resp.contact_groups)){
                                updateContactGroups(resp.contact_groups);
                            }
							if (validArray(resp.new_contacts)) {
								toAddContacts = new ArrayList<RecipientData>(resp.new_contacts);
							}
							if (validArray(resp.del_contacts)) {
								toDelContacts = new ArrayList<ContactIDJsonObject>(resp.del_contacts);
							}
							if (validArray(resp.edit_contacts)) {
								toEditContacts = new ArrayList<RecipientData>(resp.edit_contacts);
							}
							if(DEBUG_LOG) logArray("Server->Client(ADD)",toAddContacts);
							if(DEBUG_LOG) logArray("Server->Client(EDIT)", toEditContacts);
							if(DEBUG_LOG) logContactIds("Server->Client(DEL)", toDelContacts);
							beginParse();
						}
					}
				}

			}

			@Override
			public void onFailure(Call<MpcApi.MPCContactSyncResponse> call, Throwable t) {

			}
		});

	}

	/**
	 * Links each contact to the stored group whose groupId matches the first group in its own list
	 * and saves it again. Contacts with no groups, or whose group is not stored, stay as they were
	 * put, and nothing happens while the group box is empty.
	 */
	private void assignContactGroupsIfNecessary(List<RecipientData> contactData){
        if(contactData != null && !contactData.isEmpty()){

            Query<ContactGroup> query = contactGroupBox.query().equal(ContactGroup_.groupId, 0).build();

            if(contactGroupBox.count() > 0){
                for(RecipientData data : contactData){
                    if(data.getContactGroups() != null && !data.getContactGroups().isEmpty()){
                        ContactGroup cgroup = (ContactGroup) query.setParameter(ContactGroup_.groupId, data.getContactGroups().get(0).getGroupId()).findFirst();
                        if(cgroup != null){
                            data.setContactGroup(cgroup);
                            recipientDataBox.put(data);
                        }
                    }
                }
            }
        }
    }


	/**
	 * Applies adds, then deletes, then edits, and posts REFRESH afterwards even when every list
	 * was empty.
	 */
	private void beginParse() {

		// To add
		if (validArray(toAddContacts)) {
			if(validArray(localNeedSync)){
				// Local records without a server id are removed only when the server returned new
				// contacts; otherwise they stay in the store.
				recipientDataBox.remove(localNeedSync);
			}
			recipientDataBox.put(toAddContacts);
            assignContactGroupsIfNecessary(toAddContacts);
		}

		// To delete
		if (validArray(toDelContacts)) {
			// The "id" alias lets one built query be reused for every id; remove() deletes all
			// records with that contact_id.
			Query<RecipientData> deleteQuery = recipientDataBox.query().equal(RecipientData_.contact_id, 0).parameterAlias("id").build();
			for(ContactIDJsonObject data : toDelContacts){
				deleteQuery.setParameter("id", data.contact_id).remove();
			}
		}

		// To edit (replace existing one)
		if (validArray(toEditContacts)) {
			Query<RecipientData> updateQuery = recipientDataBox.query().equal(RecipientData_.contact_id, 0).parameterAlias("id").build();
			for(RecipientData data : toEditContacts){
				// An edit removes every record with the contact_id and then puts the server copy,
				// so several local records with one id end as a single server version.
				updateQuery.setParameter("id", data.getContact_id()).remove();
			}
			recipientDataBox.put(toEditContacts);
            assignContactGroupsIfNecessary(toEditContacts);
		}

		EventBus.getDefault().post(new AddressEvent(AddressEvent.EventType.REFRESH));
	}

}
