/*
 * Wraps one Leanplum inbox message for the app. Title, subtitle, image URL and id are copied once,
 * when the wrapper is built. Click and delete go straight to the message's read and remove. The
 * styling and sorting values come from the message's custom JSON data, looked up by the keys in
 * InboxJsonConstants. When the data or a key is missing, each getter falls back to a fixed
 * default.
 */
package de.landavik.app.model.lp

import android.graphics.Color
import android.net.Uri
import com.leanplum.LeanplumInboxMessage
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonConstants.BACKGROUND_COLOR_JSON
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonConstants.EVENT_ID
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonConstants.MESSAGE_CATEGORY
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonConstants.MESSAGE_PREVIEW
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonConstants.MESSAGE_PRIORITY
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonConstants.SUB_TEXT_COLOR_JSON
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonConstants.TITLE_TEXT_COLOR_JSON

class LeanplumInboxMessageDelegate(
    private val message: LeanplumInboxMessage
) {
    val title: String = message.title
    val subTitle: String = message.subtitle
    val imageUrl: Uri? = message.imageUrl
    val id: String = message.messageId
    /**
     * Derived once at construction, so it matches imageUrl as it was when the wrapper was built.
     */
    val hasImage = message.imageUrl != null

    fun clicked() {
        message.read()
    }

    fun delete() {
        message.remove()
    }

    /**
     * A missing data object, a missing key or a blank value all give null, so the caller keeps its
     * default color. A non-blank value goes to Color.parseColor, which throws
     * IllegalArgumentException if it is not a recognised color such as "#FF0000".
     */
    fun getBackgroundColor(): Int? {
        val colorString = message.data?.optString(BACKGROUND_COLOR_JSON)
        return if (colorString.isNullOrBlank()) null else Color.parseColor(colorString)
    }

    fun getTextColorTitle(): Int? {
        val colorString = message.data?.optString(TITLE_TEXT_COLOR_JSON)
        return if (colorString.isNullOrBlank()) null else Color.parseColor(colorString)
    }

    fun getTextColorSubTitle(): Int? {
        val colorString = message.data?.optString(SUB_TEXT_COLOR_JSON)
        return if (colorString.isNullOrBlank()) null else Color.parseColor(colorString)
    }

    /**
     * Falls back to 99 when the message has no data, or when optInt finds no key or a value it
     * can't read as a number.
     */
    fun getPriority() = message.data?.optInt(
        MESSAGE_PRIORITY,
        99
    ) ?: 99

    /**
     * Both a missing data object and a missing key give MESSAGE_CATEGORY_DEFAULT.
     */
    fun getCategory() = message.data?.optString(
        MESSAGE_CATEGORY,
        InboxJsonCategories.MESSAGE_CATEGORY_DEFAULT
    ) ?: InboxJsonCategories.MESSAGE_CATEGORY_DEFAULT

    fun getPreview() = message.data?.optBoolean(
        MESSAGE_PREVIEW,
        false
    ) ?: false

    /**
     * Uses the same fallback whether the message has no data or the data has no "inboxItemID" key.
     */
    fun getEventId() = message.data?.optString(
        /* name = */ EVENT_ID,
        /* fallback = */ ""
    ) ?: ""

    object InboxJsonConstants {
        const val BACKGROUND_COLOR_JSON = "backgroundColor"
        const val TITLE_TEXT_COLOR_JSON = "textColorTitle"
        const val SUB_TEXT_COLOR_JSON = "textColorSubTitle"
        const val MESSAGE_PRIORITY = "priority"
        const val MESSAGE_CATEGORY = "category"
        const val MESSAGE_PREVIEW = "preview"
        const val EVENT_ID = "inboxItemID"
    }

    /**
     * These are the category string values compared against getCategory().
     */
    object InboxJsonCategories {
        const val MESSAGE_CATEGORY_DEFAULT = "default"
        const val MESSAGE_CATEGORY_NEW = "new user"
        const val MESSAGE_CATEGORY_SECONDARY = "secondary"
    }

}
