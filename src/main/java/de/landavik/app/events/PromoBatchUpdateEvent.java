/*
 * Wraps one MpcApi promo batch response so it can travel as an event object, stored and returned
 * exactly as given.
 */
package de.landavik.app.events;

import de.landavik.app.rest.MpcApi;

public class PromoBatchUpdateEvent {

	private MpcApi.MPCPromoBatchResponce batchResponce;

	public PromoBatchUpdateEvent(MpcApi.MPCPromoBatchResponce batchResponce) {
		this.batchResponce = batchResponce;
	}

	public MpcApi.MPCPromoBatchResponce getBatchResponce() {
		return batchResponce;
	}
}
