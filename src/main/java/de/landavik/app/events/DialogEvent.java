package de.landavik.app.events;

import de.landavik.app.dialogs.BaseDialogFragment;

/**
 * Posted (sticky) with a dialog the main activity shows, e.g. a backend-driven one.
 */
public class DialogEvent {

    private final BaseDialogFragment dialogInstance;

    public DialogEvent(BaseDialogFragment dialogInstance) {
        this.dialogInstance = dialogInstance;
    }

    public BaseDialogFragment getDialogInstance() {
        return dialogInstance;
    }
}
