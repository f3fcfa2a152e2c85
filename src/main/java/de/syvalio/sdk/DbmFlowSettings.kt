package de.syvalio.sdk

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines the settings for a DBM flow launch using the [LaunchDbmFlowContract].
 *
 * @property resumeTo A [TargetStep] representing the step from which the SDK flow
 * should resume.
 * @property primaryColor A [Int] representing the primary color to be applied
 * throughout the SDK - should be compliant with the _on_primary_color_.
 * @property onPrimaryColor A [Int] representing the color to be applied on top of
 * the _primary_color_ - should be compliant with the _primary_color_.
 */
data class DbmFlowSettings(
    val resumeTo: TargetStep,
    val primaryColor: Int,
    val onPrimaryColor: Int,
) : Parcelable {

    /**
     * Always 0, as these fields hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match the read order in Creator.createFromParcel: resumeTo,
        // then primaryColor, then onPrimaryColor.
        resumeTo.writeToParcel(dest, flags)
        dest.writeInt(primaryColor)
        dest.writeInt(onPrimaryColor)
    }

    /**
     * Defines the targeted step in the SDK flow which should be resumed.
     */
    enum class TargetStep : Parcelable {
        /**
         * Product selection.
         */
        PRODUCT_SELECTION,

        /**
         * Stamp customization.
         */
        STAMP_CUSTOMIZATION,

        /**
         * Details & upload.
         */
        DETAILS_UPLOAD;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written by name, so renaming a constant breaks reading parcels written with the old
            // name.
            dest.writeString(name)
        }

        class Creator : Parcelable.Creator<TargetStep> {
            override fun createFromParcel(parcel: Parcel): TargetStep {
                // Throws NullPointerException if no string was written, and
                // IllegalArgumentException if the name matches no constant.
                return TargetStep.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TargetStep?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TargetStep> = Creator()
        }
    }

    class Creator : Parcelable.Creator<DbmFlowSettings> {
        override fun createFromParcel(parcel: Parcel): DbmFlowSettings {
            // Reads the fields in the same order writeToParcel wrote them.
            return DbmFlowSettings(
                TargetStep.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<DbmFlowSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The Intent Extra key for the [DbmFlowSettings] object.
         */
        const val SETTINGS_EXTRA: String = "dbmFlowSettingsExtra"

        @JvmField
        val CREATOR: Parcelable.Creator<DbmFlowSettings> = Creator()
    }
}
