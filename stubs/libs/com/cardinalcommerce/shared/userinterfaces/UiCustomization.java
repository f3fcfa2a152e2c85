// Stand-in for the Cardinal Mobile SDK (3-D Secure 2), which no registry serves; written from what Braintree's three-d-secure
// client calls of it. The challenge screen's look; kept, no challenge screen is drawn.
package com.cardinalcommerce.shared.userinterfaces;

import com.cardinalcommerce.shared.models.enums.ButtonType;

import java.util.EnumMap;
import java.util.Map;

public class UiCustomization {

    private final Map<ButtonType, ButtonCustomization> buttons = new EnumMap<>(ButtonType.class);
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;
    private ToolbarCustomization toolbarCustomization;

    public void setButtonCustomization(ButtonCustomization customization, ButtonType type) {
        buttons.put(type, customization);
    }

    public void setLabelCustomization(LabelCustomization customization) {
        labelCustomization = customization;
    }

    public void setTextBoxCustomization(TextBoxCustomization customization) {
        textBoxCustomization = customization;
    }

    public void setToolbarCustomization(ToolbarCustomization customization) {
        toolbarCustomization = customization;
    }
}
