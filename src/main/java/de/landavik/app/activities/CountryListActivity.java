/*
 * Shows the country layout after applying the app's rotation setting, and closes when the cancel
 * hook runs; it configures no toolbar itself.
 */
package de.landavik.app.activities;

import android.os.Bundle;

import de.landavik.app.CardApplication;
import de.landavik.app.R;

public class CountryListActivity extends BaseActionActivity {

    @Override
    protected void onCancelClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CardApplication myApp = (CardApplication) getApplication();
        myApp.setScreenRotation(this);
        setContentView(R.layout.act_country);
    }
}
