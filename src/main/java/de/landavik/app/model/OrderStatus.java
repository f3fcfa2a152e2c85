/*
 * Lists order states, each read from a JSON string and carrying a label string resource, an icon
 * drawable resource and a numeric id.
 */
package de.landavik.app.model;

import com.google.gson.annotations.SerializedName;

import de.landavik.app.R;

public enum OrderStatus {
    @SerializedName("processing")
    PROCESSING(R.string.label_status_received, R.drawable.ic_hourglass, 0),

    @SerializedName("printing")
    PRINT(R.string.label_status_print, R.drawable.ic_print_archive, 1),

    @SerializedName("posted")
    SENT(R.string.spinner_msg_sent, R.drawable.ic_tick_archive, 2),

    @SerializedName("receiving")
    NOT_SET(0, 0, 3),

    @SerializedName("draft")
    DRAFT(0, 0, 4),

    @SerializedName("scheduled")
    SCHEDULED(0, R.drawable.ic_hourglass, 5),
    ;

    /**
     * Parameters come in the order label, icon, id. A resource of 0 means none, as for DRAFT, and
     * the ids run from 0 to 5 in declaration order.
     */
    OrderStatus(int string, int icon, int id) {
        this.iconRes = icon;
        this.stringRes = string;
        this.id = id;
    }

    private int iconRes;
    private int stringRes;
    final int id;

    public int getIconRes() {
        return iconRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    public int getId() {
        return id;
    }
}
