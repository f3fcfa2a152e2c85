// Stand-in for com.ablanco.zoomy.TapListener (Zoomy is not served). Written from the app's callers.
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
