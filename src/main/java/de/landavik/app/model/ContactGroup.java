package de.landavik.app.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A contact group of the legacy address book as the backend sends it (contact_groups of
 * mobile/sync_contacts.php), kept in ObjectBox.
 */
@Entity
public class ContactGroup {
    @Id
    public long id;

    @SerializedName("groupId")
    private int groupId;

    @SerializedName("groupName")
    private String groupName;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** The dropdown of the legacy address book shows the group's name. */
    @Override
    public String toString() {
        return groupName;
    }
}
