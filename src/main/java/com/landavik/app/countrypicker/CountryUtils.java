/*
 * Finds flag images for countries and loads them into ImageViews with Picasso. getAssetFlagPath
 * turns a flag filename into an asset URL. When only a country name is known, getFlagBitmap
 * searches the country_list string array, whose entries are JSON objects with name and flag
 * fields. The singleton keeps the Context from the first getInstance call.
 */
package com.landavik.app.countrypicker;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.data.ImageController;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryUtils {

  private static CountryUtils pInstance;
  private Context pContext;

  private CountryUtils(Context context) {
    ImageController.getInstance().initImageLoader();
    pContext = context;
  }

  /**
   * Lazily creates the single instance under the class lock; the context of any later call is
   * ignored.
   */
  public static synchronized CountryUtils getInstance(Context context) {
    if (pInstance == null) {
      pInstance = new CountryUtils(context);
    }
    return pInstance;
  }

  public String getAssetFlagPath(String flagName) {
    if (flagName != null && !flagName.isEmpty()) {
      // already a full asset path
      if (flagName.contains("asset")) {
        return flagName;
      } else {
        return "file:///android_asset/fun_with_flags/" + flagName + ".png";
      }
    } else {
      return "";
    }
  }

  public void getFlagBitmap(String countryName, final ImageView imgView) {
    Resources res = pContext.getResources();
    String[] countryNames = res.getStringArray(R.array.country_list);

    // The loop does not stop at a match, so every entry whose name matches starts its own load
    // into the same view.
    for (String id : countryNames) {
      try {
        JSONObject entry = new JSONObject(id);
        // optString gives "" when the field is absent, so such entries only match an empty name,
        // case-insensitively.
        if(entry.optString("name").toLowerCase().equals(countryName.toLowerCase())) {
          Picasso.with(CardApplication.getInstance().getApplicationContext())
              .load(getAssetFlagPath(entry.optString("flag")))
              .fit()
              .centerInside()
              .into(imgView);
        }
      } catch (JSONException e) {
        // A malformed entry is logged and skipped, and the search goes on.
        e.printStackTrace();
      }
    }

  }

  /**
   * A flag filename takes precedence over the name lookup; with neither set, the view is left
   * unchanged.
   */
  public void setCountryFlag(ImageView imgView, Country country) {
    if (imgView != null && country != null) {
      if (country.getFlagFilename() != null && !country.getFlagFilename().isEmpty()) {
        Picasso.with(CardApplication.getInstance().getApplicationContext())
            .load(getAssetFlagPath(country.getFlagFilename()))
            .fit()
            .centerInside()
            .into(imgView);

      } else if (country.getName() != null && !country.getName().isEmpty()) {
        getFlagBitmap(country.getName(), imgView);
      }
    }
  }

  /**
   * Same precedence as setCountryFlag, but it takes the flag name and country name as separate
   * strings.
   */
  public void setFlagBitmap(ImageView imgView, String countryFlagName, String countryName) {
    if (imgView == null)
      return;
    if (countryFlagName != null && !countryFlagName.isEmpty()) {
      Picasso.with(CardApplication.getInstance().getApplicationContext())
          .load(getAssetFlagPath(countryFlagName))
          .fit()
          .centerInside()
          .into(imgView);

    } else if (countryName != null && !countryName.isEmpty()) {
      getFlagBitmap(countryName, imgView);
    }
  }

}
