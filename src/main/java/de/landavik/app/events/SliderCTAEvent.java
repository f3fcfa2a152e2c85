/*
 * Event object holding the ActionModel of a slider call to action, stored and returned as given.
 */
package de.landavik.app.events;

import de.landavik.app.model.ActionModel;

public class SliderCTAEvent {

	private ActionModel actionModel;

	public SliderCTAEvent(ActionModel actionModel) {
		this.actionModel = actionModel;
	}

	public ActionModel getActionModel() {
		return actionModel;
	}
}
