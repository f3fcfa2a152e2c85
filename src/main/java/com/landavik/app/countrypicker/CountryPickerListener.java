/*
 * Callback that receives the Country chosen in the picker.
 */
package com.landavik.app.countrypicker;

public interface CountryPickerListener {
  void onSelectCountry(Country country);
}
