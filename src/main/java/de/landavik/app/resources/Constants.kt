package de.landavik.app.resources

import de.landavik.app.model.Size

object Constants {

    /** Where the app's store page opens, for rating and updating. */
    @JvmStatic
    fun getPlayStoreUrlForIntent(): String =
        "https://play.google.com/store/apps/details?id=de.landavik.app"

    enum class ActionbarType { DEFAULT, EDITIMAGEACTION }

    /** How a payment is started: in the app directly or in the browser. */
    enum class PaymentMode { DIRECT, WEB }

    /**
     * The shape of the frame a photo is cut to. [getMaskSize] is the mask on the edit screen,
     * [getCalculationMaskSize] the printed size the crop is computed in (A6 at 300 dpi).
     */
    enum class MaskFormat(private val maskSize: Size, private val calculationMaskSize: Size) {
        PORTRAIT(Size(638, 900), Size(1240, 1748)),
        LANDSCAPE(Size(900, 638), Size(1748, 1240)),
        QUADRAT(Size(900, 900), Size(1240, 1240));

        fun getMaskSize(): Size = maskSize

        fun getCalculationMaskSize(): Size = calculationMaskSize

        /** The landscape mask lies across a portrait photo, so it is shown turned by 90 degrees. */
        fun wasLandscapeMask(): Boolean = this == LANDSCAPE

        /** The rotation of a photo in this mask given the photo's own rotation in degrees. */
        fun getFullMaskRotation(rotationDegree: Int): Int =
            if (this == LANDSCAPE) (rotationDegree + 90) % 360 else rotationDegree

        /**
         * The format a photo of this (original) format is edited in when the card asks for
         * [target]: a square mask takes the photo as it is, otherwise the target mask.
         */
        fun getImageEditMaskFormat(target: MaskFormat): MaskFormat =
            if (target == QUADRAT) this else target

        fun toOrientation(): Orientation = when (this) {
            PORTRAIT -> Orientation.PORTRAIT
            LANDSCAPE -> Orientation.LANDSCAPE
            QUADRAT -> Orientation.UNDEFINED
        }
    }

    /** The place of an image on a card layout; each layout config lists the styles it uses. */
    enum class ImageStyle {
        CLASSIC,
        INSTANT,
        /** The photo slots of the collage layouts, in the order of their image buttons. */
        COLLAGE_1, COLLAGE_2, COLLAGE_3, COLLAGE_4, COLLAGE_5, COLLAGE_6,
        COLLAGE_7, COLLAGE_8, COLLAGE_9, COLLAGE_10, COLLAGE_11, COLLAGE_12,
        UMBRA_CLASSIC,
        FOLDINGCARD_BACK,
        /** The photo slots of the poster layouts (1, 12, 24 or 35 photos), in the order of their image buttons. */
        POSTER_1, POSTER_2, POSTER_3, POSTER_4, POSTER_5, POSTER_6, POSTER_7,
        POSTER_8, POSTER_9, POSTER_10, POSTER_11, POSTER_12, POSTER_13, POSTER_14,
        POSTER_15, POSTER_16, POSTER_17, POSTER_18, POSTER_19, POSTER_20, POSTER_21,
        POSTER_22, POSTER_23, POSTER_24, POSTER_25, POSTER_26, POSTER_27, POSTER_28,
        POSTER_29, POSTER_30, POSTER_31, POSTER_32, POSTER_33, POSTER_34, POSTER_35,
        PHOTOFRAME_CLASSIC,
        PHOTOFRAME_1,
        PHOTOFRAME_2,
        PHOTOFRAME_3,
        PHOTOFRAME_4,
        TEMPLATE_0,
        TEMPLATE_1,
        TEMPLATE_2,
        TEMPLATE_3,
        TEMPLATE_4,
        TEMPLATE_5_1,
        TEMPLATE_5_2,
        TEMPLATE_5_3,
        TEMPLATE_6,
        TEMPLATE_7,
        TEMPLATE_8,
        TEMPLATE_9,
        TEMPLATE_10_1,
        TEMPLATE_10_2,
        TEMPLATE_11,
        TEMPLATE_12,
        TEMPLATE_13,
        TEMPLATE_14_1,
        TEMPLATE_14_2,
        TEMPLATE_14_3,
        TEMPLATE_15,
        TEMPLATE_16_1,
        TEMPLATE_16_2,
        TEMPLATE_16_3,
        TEMPLATE_16_4,
        TEMPLATE_17,
        TEMPLATE_18,
        TEMPLATE_19,
    }

    /**
     * A card layout. [cardId] is the template id the store and the server use for it,
     * [cardType] the model name sent with an order; layouts beyond the classic ones
     * need the subscription.
     */
    enum class Style(val cardId: Int, val cardType: String, private val subscription: Boolean = false) {
        CLASSIC(0, "classic"),
        TEMPLATE_0(1, "template"),
        INSTANT(2, "instant"),
        INSTANT_4_1(3, "instant_4_1"),
        SMALL_INSTANT(4, "small_instant"),
        SQUARE(5, "square"),
        POSTER_CLASSIC(6, "poster_classic"),
        POSTER_12(7, "poster_12"),
        POSTER_24(8, "poster_24"),
        POSTER_35(9, "poster_35"),
        COLLAGE_2(10, "collage_2"),
        COLLAGE_2_2(11, "collage_2_2"),
        COLLAGE_3(12, "collage_3"),
        COLLAGE_3_2(13, "collage_3_2"),
        COLLAGE_3_3(14, "collage_3_3"),
        COLLAGE_4_1(15, "collage_4_1"),
        COLLAGE_4_2(16, "collage_4_2"),
        COLLAGE_4_3(17, "collage_4_3"),
        COLLAGE_6(18, "collage_6"),
        COLLAGE_9(19, "collage_9"),
        INSTAHEXA(20, "instahexa", true),
        INSTAMULTI(21, "instamulti", true),
        INSTAWALL(22, "instawall", true),
        PULSE(23, "pulse", true),
        SKYSCRAPER_DUO(24, "skyscraper_duo", true),
        GRID(25, "grid", true),
        PRISMA(26, "prisma", true),
        ARC(27, "arc", true),
        FUSION(28, "fusion", true),
        /**
         * The store designs' templates (model/TemplateCard.TemplateIndent, layouts template_<n>): id 100 + the
         * template's id, photo slots of the template's image styles.
         */
        TEMPLATE_1(101, "template_1"),
        TEMPLATE_6(106, "template_6"),
        TEMPLATE_10(110, "template_10");

        fun needsSubscription(): Boolean = subscription

        companion object {
            /** The layout of a store template id; unknown ids fall back to [CLASSIC]. */
            @JvmStatic
            fun getStyleById(id: Int): Style = entries.firstOrNull { it.cardId == id } ?: CLASSIC

            /** The layout of a stored name (enum name or model name, any case), else [CLASSIC]. */
            @JvmStatic
            fun getStyleByString(style: String): Style =
                entries.firstOrNull { it.name.equals(style, true) || it.cardType.equals(style, true) } ?: CLASSIC
        }
    }
}
