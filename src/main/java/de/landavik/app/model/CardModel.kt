/*
 * Holds everything chosen for one card (design, product type and option, recipients, texts, images
 * per image slot, audio and calendar data) and turns it into a Draft Order. Text is kept either in
 * one shared TextModel or, when isIndividualRecipientTextEnabled is set, in a map keyed by
 * RecipientData.id. The text getters, updaters and the order conversion all route through that
 * flag. Image models live in a ConcurrentHashMap keyed by Constants.ImageStyle and are moved
 * between slots by switchModel. The model is saved and restored as a Parcelable, and writeToParcel
 * and Creator.createFromParcel depend on one fixed field order.
 */
package de.landavik.app.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.google.common.base.Strings

import de.landavik.app.arch.domain.calendar.CalendarDesign
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderData
import de.landavik.app.arch.domain.model.orders.OrderProperties
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.createEmpty
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.model.orders.OrderStatusProperties
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.features.signature.SignatureData
import de.landavik.app.resources.CardBacksideBackground
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.resources.Frames
import de.landavik.app.resources.Orientation
import de.landavik.app.resources.postcardBacksideBackgrounds

import java.util.concurrent.ConcurrentHashMap

/**
 * Image model to manage all user input.
 */
class CardModel(
    var style: Constants.Style = Constants.Style.CLASSIC,
    var frame: Frames = Frames.CLEARFRAME,
    var framedPrintFrameColor: FramedPrintFrameColor = FramedPrintFrameColor.NONE,
    var frameColor: CustomColors = CustomColors.WHITE,
    var cardBacksideBackground: CardBacksideBackground = postcardBacksideBackgrounds[0],
    var type: ProductType = ProductType.Postcard,
    var option: ProductOptionType = ProductOptionType.Standard(),
    var addonCodes: ArrayList<String> = ArrayList(),
    var orientation: Orientation = Orientation.UNDEFINED,
    var localId: Long = 0L,
    var archiveName: String? = null,
    var recipientList: ArrayList<RecipientData> = ArrayList(),
    var isIndividualRecipientTextEnabled: Boolean = false,
    var recipientQuantities: MutableMap<Long, Int> = mutableMapOf(),
    var recipientTextModels: MutableMap<Long, TextModel> = mutableMapOf(),
    var textModel: TextModel = TextModel(),
    var imageModelMap: ConcurrentHashMap<Constants.ImageStyle, ImageModel> = ConcurrentHashMap(),
    var temporaryImageStyle: Constants.ImageStyle? = null,
    var scheduledTimestamp: Long = 0,
    var templateImageModel: ImageModel? = null,
    var templatePreviewImagePath: String? = null,
    var storeId: String? = null,
    var categoryId: String? = null,
    var designAuthor: String? = null,
    var audioData: AudioData? = null,
    var isAdjustingPositionForFrontText: Boolean = true,
    var archivedCardMessage: Boolean = false,
    var archiveRecipients: Boolean = false,
    var isImageComposingStarted: Boolean = false,
    var isImageComposingDone: Boolean = false,
    var isPerhapsFreeCard: Boolean = false,
    var isOptionPreselectionApplied: Boolean = false,
    var calendarPages: List<CalendarPage> = emptyList(),
    var calendarDesign: CalendarDesign? = null,
) : Parcelable {

    // These four fields are outside the constructor and are not written by writeToParcel. A model
    // rebuilt by Creator therefore starts with a fresh SignatureData and null for the other three.
    var signatureData: SignatureData = SignatureData()
    var finalImage: Bitmap? = null
    var videoData: VideoFile? = null
    var qrData: QRPositionData? = null
    // Working copy of the text model while the old font screen edits it; not parcelled.
    var tempTextModel: TextModel? = null
    // Reads the recipientList field on each access, so after setRecipientList assigns a new list
    // this returns the new one.
    val recipients: List<RecipientData>
        get() = recipientList

    val defaultTextModel
        get() = textModel

    // True only for a non-null, non-empty storeId; an empty string counts as no store.
    val isStoreCard get() = storeId.isNullOrEmpty().not()

    val isXXLCard get() = option is ProductOptionType.XXL
    val isXLCard get() = option is ProductOptionType.XL
    val isAudioCard get() = type is ProductType.AudioCard
    val isPremium get() = option is ProductOptionType.Premium
    val isGlass get() = option is ProductOptionType.Glass
    val isPostcardSet get() = type is ProductType.PostcardSet || type is ProductType.GreetingCardSet
    val isPoster get() = type is ProductType.Poster
    val isUmbraA6 get() = type is ProductType.UmbraFrameA6
    val isVideoCard get() = type is ProductType.VideoCard

    // SuperSize counts as a greeting card only with the SuperSizeGreetingcard option; any other
    // option gives false.
    val isGreetingCard: Boolean
        get() = when (type) {
            is ProductType.GreetingCard,
            is ProductType.GreetingCardSet,
            is ProductType.AudioCard,
            is ProductType.VideoCard,
            -> true

            is ProductType.SuperSize -> option is ProductOptionType.SuperSizeGreetingcard
            else -> false
        }

    // Only the first addon code is returned, and an empty list gives "".
    // Setting it replaces all addon codes with this single one.
    var addon: String
        get() = if (addonCodes.isNotEmpty()) addonCodes[0] else ""
        set(addonCode) {
            // Clearing first and then adding means that even addon = "" leaves a one-element list
            // [""], not an empty one.
            this.addonCodes.clear()
            this.addonCodes.add(addonCode)
        }

    // Builds a Draft Order from the current state. orderedTimestamp and uploadSecret must be
    // non-null: both are forced with !!, and a null throws NullPointerException. A null jobId
    // becomes "". storeId and categoryId are parsed leniently, so "42" gives 42, while null or
    // "4a" gives 0. The per-recipient data comes from toOrderDataList, which can add entries to
    // recipientTextModels as a side effect.
    fun toOrder(jobId: String?, orderedTimestamp: Long?, uploadSecret: String?) =
        Order(
            localId = localId,
            jobId = Strings.nullToEmpty(jobId),
            platform = "Android",
            thumbAssetUrl = "",
            fullAssetUrl = "",
            data = toOrderDataList(),
            status = OrderStatusProperties(
                status = OrderStatus.Draft,
                orderedTimestamp = orderedTimestamp!!,
                selectedTimestamp = scheduledTimestamp,
            ),
            type = type,
            option = option,
            addonCodes = addonCodes,
            uploadSecret = uploadSecret!!,
            setQuantity = 0,
            storeId = storeId?.toIntOrNull() ?: 0,
            storeCategoryId = categoryId?.toIntOrNull() ?: 0,
            templateId = style.cardId,
            cardType = style.cardType,
            isAdjustingPositionForFrontText = isAdjustingPositionForFrontText,
            createdLocally = true,
        )

    private fun toOrderDataList(): List<OrderData> {
        // Properties shared by every OrderData. frontTextColor is "white" only when the frame
        // colour's fontHex equals "#FFFFFF" exactly, so "#ffffff" gives "black". A missing or
        // non-numeric songId falls back to 0, and so does a missing qrData for each coordinate.
        val baseProps = OrderProperties(
            fontName = textModel.font.fontIdentifier,
            fontSize = textModel.fontSize.fontSize,
            frame = frame.frameName,
            frameColor = frameColor.uploadName,
            frameColorPoster = framedPrintFrameColor.uploadName,
            cardBacksideBackgroundId = cardBacksideBackground.id,
            text = textModel.backText,
            textColor = textModel.fontColor.uploadName,
            frontTextOnImage = textModel.frontText,
            frontTextColor = if (frameColor.fontHex == "#FFFFFF") "white" else "black",
            songId = audioData?.songId?.toIntOrNull() ?: 0,
            qrCodeX = qrData?.x ?: 0.0,
            qrCodeY = qrData?.y ?: 0.0,
        )
        // Produces one OrderData per recipient, each with baseProps where only the text, text
        // colour, font size and font name are replaced; front text and frame values stay shared.
        // With no recipients a single entry with an empty recipient is produced, so the result is
        // never empty.
        val templateOrderDataList = if (recipientList.isNotEmpty()) {
            recipientList.map { mRecipient ->
                val recipientTextModel = getTextModel(mRecipient.id)
                OrderData(
                    jobId = "",
                    recipient = OrderRecipient(
                        address = mRecipient.toAddress(),
                        recipientLocation = Location(0.0, 0.0),
                    ),
                    properties = baseProps.copy(
                        text = recipientTextModel.backText,
                        textColor = recipientTextModel.fontColor.uploadName,
                        fontSize = recipientTextModel.fontSize.fontSize,
                        fontName = recipientTextModel.font.fontIdentifier,
                    )
                )
            }
        } else listOf(
            OrderData(
                jobId = "",
                recipient = createEmpty(),
                properties = baseProps,
            )
        )
        return templateOrderDataList
    }

    fun toOrderRecipients(): List<OrderRecipient> {
        val orderRecipients = recipientList.map {
            OrderRecipient(
                address = it.toAddress(),
                recipientLocation = Location(0.0, 0.0),
            )
        }
        // Uses the same fallback as toOrderDataList: an empty recipient list yields one empty
        // OrderRecipient rather than an empty list.
        return orderRecipients.ifEmpty { listOf(createEmpty()) }
    }

    fun getModelFromStyle(style: Constants.ImageStyle?): ImageModel? {
        // A null style returns null without touching the map, which matters because
        // ConcurrentHashMap throws on a null key.
        return style?.let { imageModelMap[it] }
    }

    fun setPostcardModel(imageStyle: Constants.ImageStyle, imageModel: ImageModel?) {
        // A null model removes the slot instead of storing null, since ConcurrentHashMap does not
        // accept null values.
        imageModel?.let {
            imageModelMap[imageStyle] = it
        } ?: imageModelMap.remove(imageStyle)
    }

    // Keeps each model's imageStyle equal to the key it sits under. If both slots hold a model
    // they trade places: slot S holding A and slot D holding B ends with S→B and D→A. If only the
    // source holds a model, it moves to dest and the source is cleared. If the source is empty
    // nothing changes, even when dest has a model.
    fun switchModel(source: Constants.ImageStyle, dest: Constants.ImageStyle) {
        val oldImageModel = imageModelMap[source]
        val tempImageModel = imageModelMap[dest]
        when {
            tempImageModel != null && oldImageModel != null -> {
                tempImageModel.imageStyle = source
                oldImageModel.imageStyle = dest
                imageModelMap[source] = tempImageModel
                imageModelMap[dest] = oldImageModel
            }

            tempImageModel == null && oldImageModel != null -> {
                oldImageModel.imageStyle = dest
                imageModelMap[dest] = oldImageModel
                imageModelMap.remove(source)
            }
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    fun setFrameId(frame: Frames) {
        this.frame = frame
    }

    fun hasEnvelope() = option is ProductOptionType.Envelope

    // Only checks that at least one recipient exists; the recipients' contents are not inspected.
    fun hasValidRecipient() = recipientList.isNotEmpty()

    fun addRecipient(mRecipient: RecipientData) {
        recipientList.add(mRecipient)
    }

    fun clearRecipients() {
        recipientList.clear()
    }

    // m must be non-null, or m!! throws. A fresh ArrayList is assigned and filled, so the caller's
    // list is copied in rather than kept. A reference held to the previous recipientList no longer
    // follows the model.
    fun setRecipientList(m: List<RecipientData>?) {
        recipientList = ArrayList()
        recipientList.addAll(m!!)
    }

    // Removes every recipient with that id, so duplicates go together. Entries for that id in
    // recipientTextModels and recipientQuantities are left as they are.
    fun removeRecipient(id: Long) {
        recipientList.removeAll { each -> each.id == id }
    }

    fun hasArchiveRecipients(): Boolean {
        return archiveRecipients
    }

    fun setHasArchiveRecipients(archiveRecipients: Boolean) {
        this.archiveRecipients = archiveRecipients
    }

    fun archivedMessageShown(): Boolean {
        return archivedCardMessage
    }

    fun setArchivedMessageShown(shown: Boolean) {
        archivedCardMessage = shown
    }

    fun clearAddons() {
        addonCodes.clear()
    }

    // Returns a per-recipient model only when individual text is on and an id is given; otherwise,
    // including the default null id, it returns the shared textModel. A missing per-recipient
    // entry is created blank and stored, so the caller always gets a model held by this CardModel.
    fun getTextModel(recipientId: Long? = null): TextModel {
        return if (isIndividualRecipientTextEnabled && recipientId != null) {
            recipientTextModels.getOrPut(recipientId) {
                TextModel()
            }
        } else {
            textModel
        }
    }

    // Unlike getTextModel, this ignores isIndividualRecipientTextEnabled and never creates an
    // entry, returning null for an unknown id.
    fun getTextModelForRecipient(recipientId: Long): TextModel? {
        return recipientTextModels[recipientId]
    }

    // Follows the same routing as getTextModel, so a model read with getTextModel(id) is written
    // back to the same place. With individual text off, recipientId is ignored and the shared
    // model is replaced.
    fun updateTextModel(recipientId: Long?, updatedTextModel: TextModel) {
        if (isIndividualRecipientTextEnabled && recipientId != null)
            recipientTextModels[recipientId] = updatedTextModel
        else
            textModel = updatedTextModel
    }

    // Writes to the per-recipient map whatever the flag says; getTextModel and toOrderDataList use
    // the entry only once individual text is enabled.
    fun updateTextModelForRecipient(recipientId: Long, updatedTextModel: TextModel) {
        recipientTextModels[recipientId] = updatedTextModel
    }

    fun updateDefaultTextModel(updatedTextModel: TextModel) {
        textModel = updatedTextModel
    }

    // Overwrites the entry of each current recipient with the result of its own copy() call on the
    // given model. Ids not in recipientList keep any older entries, and neither the flag nor the
    // shared textModel changes.
    fun applyTextModelToAllRecipients(textModel: TextModel) {
        recipients.forEach { recipientData ->
            recipientTextModels[recipientData.id] = textModel.copy()
        }
    }

    // Returns the id of the first recipient, in list order, that has no text model or whose back
    // text is empty. Returns null when no recipient's text is missing, when there are no
    // recipients, or when individual text is off.
    fun getTextMissingRecipientId(): Long? {
        return if (isIndividualRecipientTextEnabled) {
            recipients.find {
                recipientTextModels[it.id] == null || recipientTextModels[it.id]?.backText?.isEmpty() == true
            }?.id
        } else null
    }

    // With individual text on, missing text is judged per recipient through
    // getTextMissingRecipientId, so an empty recipient list counts as not missing. With it off,
    // only the shared back text is checked.
    fun isTextMissing(): Boolean {
        return if (isIndividualRecipientTextEnabled) {
            getTextMissingRecipientId() != null
        } else textModel.backText.isNullOrEmpty()
    }

    override fun toString(): String {
        return ""
    }

    // The write order here must equal the read order in Creator.createFromParcel, because fields
    // are written one after another with no tags. Adding, removing or reordering a field means
    // changing both methods, or every later read shifts. Enums are written by name and restored
    // with valueOf, so renaming a constant makes older parcels throw IllegalArgumentException.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(style.name)
        dest.writeString(frame.name)
        dest.writeString(framedPrintFrameColor.name)
        dest.writeString(frameColor.name)
        cardBacksideBackground.writeToParcel(dest, flags)
        dest.writeParcelable(type, flags)
        dest.writeParcelable(option, flags)
        dest.writeStringList(addonCodes)
        dest.writeString(orientation.name)
        dest.writeLong(localId)
        dest.writeString(archiveName)

        // Collections are written as a count followed by that many items. For example, two
        // recipients give 2 and then two RecipientData blocks, and the reader loops over the same
        // count.
        dest.writeInt(recipientList.size)
        for (recipient: RecipientData in recipientList) {
            recipient.writeToParcel(dest, flags)
        }

        // Booleans are written as 1 or 0 and read back as != 0.
        dest.writeInt(if (isIndividualRecipientTextEnabled) 1 else 0)

        dest.writeInt(recipientQuantities.size)
        for ((key, value) in recipientQuantities) {
            dest.writeLong(key)
            dest.writeInt(value)
        }

        dest.writeInt(recipientTextModels.size)
        for ((key, value) in recipientTextModels) {
            dest.writeLong(key)
            value.writeToParcel(dest, flags)
        }

        textModel.writeToParcel(dest, flags)

        dest.writeInt(imageModelMap.size)
        for ((key, value) in imageModelMap) {
            dest.writeString(key.name)
            value.writeToParcel(dest, flags)
        }

        // Optional values are prefixed with a presence flag
        val temporaryImageStyle = temporaryImageStyle
        if (temporaryImageStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(temporaryImageStyle.name)
        }
        dest.writeLong(scheduledTimestamp)

        val templateImageModel = templateImageModel
        if (templateImageModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            templateImageModel.writeToParcel(dest, flags)
        }

        // These nullable strings need no presence flag because writeString and readString carry
        // null themselves.
        dest.writeString(templatePreviewImagePath)
        dest.writeString(storeId)
        dest.writeString(categoryId)
        dest.writeString(designAuthor)

        val audioData = audioData
        if (audioData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            audioData.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isAdjustingPositionForFrontText) 1 else 0)
        dest.writeInt(if (archivedCardMessage) 1 else 0)
        dest.writeInt(if (archiveRecipients) 1 else 0)
        dest.writeInt(if (isImageComposingStarted) 1 else 0)
        dest.writeInt(if (isImageComposingDone) 1 else 0)
        dest.writeInt(if (isPerhapsFreeCard) 1 else 0)
        dest.writeInt(if (isOptionPreselectionApplied) 1 else 0)

        dest.writeInt(calendarPages.size)
        for (page: CalendarPage in calendarPages) {
            page.writeToParcel(dest, flags)
        }

        val calendarDesign = calendarDesign
        if (calendarDesign == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            calendarDesign.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<CardModel> {
        /**
         * Reads fields in the order writeToParcel wrote them. Kotlin evaluates named arguments top
         * to bottom as they appear at the call site, which keeps the reads aligned with the
         * constructor parameters they fill.
         */
        override fun createFromParcel(parcel: Parcel): CardModel = CardModel(
            style = Constants.Style.valueOf(parcel.readString()!!),
            frame = Frames.valueOf(parcel.readString()!!),
            framedPrintFrameColor = FramedPrintFrameColor.valueOf(parcel.readString()!!),
            frameColor = CustomColors.valueOf(parcel.readString()!!),
            cardBacksideBackground = CardBacksideBackground.CREATOR.createFromParcel(parcel),
            type = parcel.readParcelable<ProductType>(CardModel::class.java.classLoader)!!,
            option = parcel.readParcelable<ProductOptionType>(CardModel::class.java.classLoader)!!,
            addonCodes = parcel.createStringArrayList()!!,
            orientation = Orientation.valueOf(parcel.readString()!!),
            localId = parcel.readLong(),
            archiveName = parcel.readString(),
            recipientList = run {
                val size = parcel.readInt()
                // The list is pre-sized to the stored count. A null from RecipientData.CREATOR
                // fails at !! instead of adding a null entry.
                ArrayList<RecipientData>(size).apply {
                    repeat(size) {
                        add(
                            RecipientData.CREATOR.createFromParcel(parcel)!!
                        )
                    }
                }
            },
            isIndividualRecipientTextEnabled = parcel.readInt() != 0,
            recipientQuantities = run {
                val size = parcel.readInt()
                mutableMapOf<Long, Int>().apply {
                    repeat(size) {
                        // The key is read before the value, matching writeLong then writeInt in
                        // writeToParcel; Kotlin evaluates these call arguments left to right.
                        put(parcel.readLong(), parcel.readInt())
                    }
                }
            },
            recipientTextModels = run {
                val size = parcel.readInt()
                mutableMapOf<Long, TextModel>().apply {
                    repeat(size) {
                        put(parcel.readLong(), TextModel.CREATOR.createFromParcel(parcel)!!)
                    }
                }
            },
            textModel = TextModel.CREATOR.createFromParcel(parcel)!!,
            imageModelMap = run {
                val size = parcel.readInt()
                // The map is rebuilt as a ConcurrentHashMap to match the field's type, with its
                // initial capacity taken from the stored count.
                ConcurrentHashMap<Constants.ImageStyle, ImageModel>(size).apply {
                    repeat(size) {
                        put(
                            Constants.ImageStyle.valueOf(parcel.readString()!!),
                            ImageModel.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            },
            temporaryImageStyle = if (parcel.readInt() == 0) {
                null
            } else {
                Constants.ImageStyle.valueOf(
                    parcel.readString()!!
                )
            },
            scheduledTimestamp = parcel.readLong(),
            templateImageModel = if (parcel.readInt() == 0) {
                null
            } else {
                ImageModel.CREATOR.createFromParcel(
                    parcel
                )
            },
            templatePreviewImagePath = parcel.readString(),
            storeId = parcel.readString(),
            categoryId = parcel.readString(),
            designAuthor = parcel.readString(),
            audioData = if (parcel.readInt() == 0) null else AudioData.CREATOR.createFromParcel(
                parcel
            ),
            isAdjustingPositionForFrontText = parcel.readInt() != 0,
            archivedCardMessage = parcel.readInt() != 0,
            archiveRecipients = parcel.readInt() != 0,
            isImageComposingStarted = parcel.readInt() != 0,
            isImageComposingDone = parcel.readInt() != 0,
            isPerhapsFreeCard = parcel.readInt() != 0,
            isOptionPreselectionApplied = parcel.readInt() != 0,
            calendarPages = run {
                // The pages are read into a mutable list, but the field exposes it only as List.
                val length = parcel.readInt()
                mutableListOf<CalendarPage>().apply {
                    for (i in 0 until length) {
                        add(CalendarPage.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            calendarDesign = if (parcel.readInt() == 0) {
                null
            } else {
                CalendarDesign.CREATOR.createFromParcel(
                    parcel
                )
            },
        )

        /**
         * Required by Parcelable.Creator for array creation; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CardModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardModel> = Creator()
    }
}
