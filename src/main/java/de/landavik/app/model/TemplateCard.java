/*
 * Describes a card template choice. A TemplateCard pairs one TemplateIndent with a path and a
 * preview URL. The nested enum lists every template with its numeric id, its first image style,
 * its mask format and whether it holds several images. Multi-image constants override
 * getImageStyles to return all of their image slots in order, starting with the style passed to
 * the constructor. getGlobalIndent gets a template's int id from a card instance, and getIdByName
 * gets it from a constant's name.
 */
package de.landavik.app.model;

import com.google.gson.annotations.Expose;

import de.landavik.app.data.ImageStyleHolder;
import de.landavik.app.resources.Constants;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TemplateCard implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized
     * TemplateCard instances fail to deserialize.
     */
    private static final long serialVersionUID = 7729722526931555311L;
    @Expose
    private TemplateIndent templateIndent;
    private String previewUrl;
    @Expose
    private String path;

    public TemplateCard(TemplateIndent templateIndent, String path, String previewUrl) {
        this.templateIndent = templateIndent;
        this.previewUrl = previewUrl;
        this.path = path;
    }

    public TemplateIndent getTemplateIndent() {
        return templateIndent;
    }

    /**
     * Delegates to the template's id; a card created with a null template throws
     * NullPointerException here.
     */
    public int getGlobalIndent() {
        return templateIndent.getTemplateId();
    }

    public String getPath() {
        return path;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * Ids run from 0 to 19 in declaration order, so each id currently equals the constant's
     * ordinal.
     */
    public enum TemplateIndent implements ImageStyleHolder {

        NO_TEMPLATE_CARD(0, Constants.ImageStyle.TEMPLATE_0, Constants.MaskFormat.LANDSCAPE, false),
        SINGLE_FULL_LANDSCAPE(1, Constants.ImageStyle.TEMPLATE_1, Constants.MaskFormat.LANDSCAPE, false),
        SINGLE_LEFT_LANDSCAPE(2, Constants.ImageStyle.TEMPLATE_2, Constants.MaskFormat.LANDSCAPE, false),
        SINGLE_TOP_LANDSCAPE(3, Constants.ImageStyle.TEMPLATE_3, Constants.MaskFormat.LANDSCAPE, false),
        SINGLE_BOTTOM_LANDSCAPE(4, Constants.ImageStyle.TEMPLATE_4, Constants.MaskFormat.LANDSCAPE, false),
        /**
         * The multi-image flag is true only on constants that override getImageStyles. Here there
         * are three vertical slots, 5_1 to 5_3, and 5_1 is also the single imageStyle.
         */
        TRIPPLE_VERT_LANDSACPE(5, Constants.ImageStyle.TEMPLATE_5_1, Constants.MaskFormat.LANDSCAPE, true) {
            @Override
            public List<Constants.ImageStyle> getImageStyles() {
                return Arrays.asList(Constants.ImageStyle.TEMPLATE_5_1,
                        Constants.ImageStyle.TEMPLATE_5_2, Constants.ImageStyle.TEMPLATE_5_3);
            }
        },
        SINGLE_FULL_PORTRAIT(6, Constants.ImageStyle.TEMPLATE_6, Constants.MaskFormat.PORTRAIT, false),
        SINGLE_LEFT_PORTRAIT(7, Constants.ImageStyle.TEMPLATE_7, Constants.MaskFormat.PORTRAIT, false),
        SINGLE_INSTANT_PORTRAIT(8, Constants.ImageStyle.TEMPLATE_8, Constants.MaskFormat.PORTRAIT, false),
        SINGLE_MIDDLE_PORTRAIT(9, Constants.ImageStyle.TEMPLATE_9, Constants.MaskFormat.PORTRAIT, false),
        DUAL_TOP_BOTTOM_PORTRAIT(10, Constants.ImageStyle.TEMPLATE_10_1, Constants.MaskFormat.PORTRAIT, true) {
            @Override
            public List<Constants.ImageStyle> getImageStyles() {
                return Arrays.asList(Constants.ImageStyle.TEMPLATE_10_1,
                        Constants.ImageStyle.TEMPLATE_10_2);
            }
        },
        SINGLE_FULL_PORTRAIT5(11, Constants.ImageStyle.TEMPLATE_11, Constants.MaskFormat.PORTRAIT, false),
        SINGLE_FULL_PORTRAIT6(12, Constants.ImageStyle.TEMPLATE_12, Constants.MaskFormat.PORTRAIT, false),
        SINGLE_FULL_PORTRAIT7(13, Constants.ImageStyle.TEMPLATE_13, Constants.MaskFormat.PORTRAIT, false),
        /**
         * Uses the LANDSCAPE mask format with three image slots, 14_1 to 14_3.
         */
        SINGLE_FULL_PORTRAIT8(14, Constants.ImageStyle.TEMPLATE_14_1, Constants.MaskFormat.LANDSCAPE, true) {
            @Override
            public List<Constants.ImageStyle> getImageStyles() {
                return Arrays.asList(Constants.ImageStyle.TEMPLATE_14_1,
                        Constants.ImageStyle.TEMPLATE_14_2,
                        Constants.ImageStyle.TEMPLATE_14_3);
            }
        },
        SINGLE_FULL_PORTRAIT9(15, Constants.ImageStyle.TEMPLATE_15, Constants.MaskFormat.PORTRAIT, false),
        /**
         * Four image slots, 16_1 to 16_4, on a PORTRAIT mask; this is the longest slot list in the
         * enum.
         */
        SINGLE_FULL_PORTRAIT10(16, Constants.ImageStyle.TEMPLATE_16_1, Constants.MaskFormat.PORTRAIT, true) {
            @Override
            public List<Constants.ImageStyle> getImageStyles() {
                return Arrays.asList(Constants.ImageStyle.TEMPLATE_16_1,
                        Constants.ImageStyle.TEMPLATE_16_2,
                        Constants.ImageStyle.TEMPLATE_16_3,
                        Constants.ImageStyle.TEMPLATE_16_4);
            }
        },
        SINGLE_SQUARE_TOP_LANDSCAPE(17, Constants.ImageStyle.TEMPLATE_17, Constants.MaskFormat.LANDSCAPE, false),
        SINGLE_SQUARE_LEFT_PORTRAIT(18, Constants.ImageStyle.TEMPLATE_18, Constants.MaskFormat.PORTRAIT, false),
        SINGLE_SQUARE_TOP_PORTRAIT(19, Constants.ImageStyle.TEMPLATE_19, Constants.MaskFormat.PORTRAIT, false);

        private int id;
        private Constants.ImageStyle imageStyle;
        private Constants.MaskFormat cardFormat;
        private boolean multiImageTemplate;

        TemplateIndent(int id, Constants.ImageStyle imageStyle, Constants.MaskFormat cardFormat, boolean multiImageTemplate) {
            this.id = id;
            this.imageStyle = imageStyle;
            this.cardFormat = cardFormat;
            this.multiImageTemplate = multiImageTemplate;
        }

        public int getTemplateId() {
            return id;
        }

        public boolean isMultiImageTemplate() {
            return multiImageTemplate;
        }

        public Constants.ImageStyle getImageStyle() {
            return imageStyle;
        }

        public Constants.MaskFormat getCardFormat() {
            return cardFormat;
        }


        /**
         * Linear scan that matches the exact, case-sensitive constant name. For example,
         * "SINGLE_LEFT_PORTRAIT" gives 7, while an unknown name, a lowercase name or null gives
         * -1.
         */
        public static int getIdByName(String name) {
            for (TemplateIndent indent : values()) {
                if (indent.name().equals(name)) {
                    return indent.id;
                }
            }
            return -1;
        }
    }
}
