/*
 * Event holding a creator's id; DesignDetailFragment posts it on EventBus.
 */
package de.landavik.app.designstore.events

class ProfileClickEvent(val profileId: String)
