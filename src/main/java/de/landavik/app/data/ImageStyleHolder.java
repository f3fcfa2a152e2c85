/*
 * Lets implementers expose a list of image styles, empty by default, and checks membership by
 * reference comparison, so an implementer that does not override the list includes no style.
 */
package de.landavik.app.data;

import de.landavik.app.resources.Constants;

import java.util.Collections;
import java.util.List;

public interface ImageStyleHolder {

    default List<Constants.ImageStyle> getImageStyles() {
        return Collections.emptyList();
    }

    default boolean includesImageStyle(Constants.ImageStyle imageStyle) {
        for (Constants.ImageStyle configImageStyle : getImageStyles()) {
            if (configImageStyle == imageStyle) {
                return true;
            }
        }
        return false;
    }
}
