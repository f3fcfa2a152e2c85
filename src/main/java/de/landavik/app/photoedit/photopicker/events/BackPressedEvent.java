package de.landavik.app.photoedit.photopicker.events;

/**
 * Informs subscribers when a back press occurs.
 */
public class BackPressedEvent {

}
