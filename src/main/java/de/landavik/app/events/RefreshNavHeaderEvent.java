package de.landavik.app.events;

/**
 * Posted (sticky) when the logged-in user changed, so the account header is drawn again.
 */
public class RefreshNavHeaderEvent {
}
