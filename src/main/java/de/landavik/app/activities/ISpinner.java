/*
 * Callbacks for showing and hiding a progress spinner and an OK confirmation.
 */
package de.landavik.app.activities;

public interface ISpinner {

	void showOK(int stringResId);
	
	void showOK(int stringResId, int duration);
	
	void showSpinner(String progessMessage, String title);
	
	void hideSpinner();

	void hideOK();
}
