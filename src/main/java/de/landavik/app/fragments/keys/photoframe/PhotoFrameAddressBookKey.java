/*
 * Builds an address book key whose next step is PhotoFrameSendFragmentKey. The three flags are
 * passed to AddressBookKey.create as fixed values.
 */
package de.landavik.app.fragments.keys.photoframe;

import de.landavik.app.data.BaseKey;
import de.landavik.app.fragments.keys.AddressBookKey;

public class PhotoFrameAddressBookKey {

    public static BaseKey create() {
        return AddressBookKey.create(
                PhotoFrameSendFragmentKey.create(),
                true, true, false
        );
    }

}
