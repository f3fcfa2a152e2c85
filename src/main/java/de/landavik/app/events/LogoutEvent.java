package de.landavik.app.events;

/**
 * Posted (sticky) when the user logged out; the main activity goes back to home.
 */
public class LogoutEvent {
}
