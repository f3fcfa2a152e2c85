/*
 * Hosts the buy-credits screen in a generic fragment container, building the fragment through
 * BuyCreditsKey.
 */
package de.landavik.app.activities.buycredits;

import android.os.Bundle;

import de.landavik.app.R;
import de.landavik.app.activities.BaseActionActivity;

public class BuyCreditsFragmentActivity extends BaseActionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fragment_container);

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, BuyCreditsKey.create().newFragment())
                    .commitNowAllowingStateLoss();
        }
    }
}
