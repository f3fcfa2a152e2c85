/*
 * Carries one archive event kind and, for kinds about a specific order, the order list item
 * concerned. The one-argument constructor leaves that order null, so receivers must check
 * getArchiveOrder before using it.
 */
package de.landavik.app.events;

import de.landavik.app.viewmodels.OrderViewModel;

public class ArchiveEvent {

	public enum ArchiveEventType{
		OPEN_ORDER,
		OPEN_RECIPIENTS,
		UPLOAD_ORDER,
		DELETED_ORDER
	}

	private ArchiveEventType eventType;

	private OrderViewModel.OrderListItem archiveOrder;

	public ArchiveEvent(ArchiveEventType eventType) {
		this.eventType = eventType;
	}

	public ArchiveEvent(ArchiveEventType eventType, OrderViewModel.OrderListItem archiveOrder) {
		this.eventType = eventType;
		this.archiveOrder = archiveOrder;
	}

	public ArchiveEventType getEventType() {
		return eventType;
	}

	public OrderViewModel.OrderListItem getArchiveOrder() {
		return archiveOrder;
	}
}
