package de.landavik.app.events;

/**
 * Posted (sticky) to have the main activity offer the login sheet.
 */
public class OpenLoginEvent {
}
