package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * Hands the outcome of a sharing save to a screen while the screen waits for it. The screen
 * attaches, optionally for one item, and dismisses once it has dealt with a result; outcomes for
 * another item, or that arrive while nothing is attached, are ignored.
 */
public abstract class SharingCallbackBase implements SharingWorkflowManager.SharingWorkflowListener {
    public Activity activity;
    public ResourceSpec resourceSpec;
    public boolean attached;

    /** Starts waiting for outcomes; a null spec accepts the outcome for any item. */
    public final void attach(Activity activity, ResourceSpec resourceSpec) {
        this.activity = activity;
        this.resourceSpec = resourceSpec;
        this.attached = true;
    }

    /** Stops waiting for outcomes. */
    public final void dismiss() {
        this.attached = false;
        this.activity = null;
    }

    private boolean accepts(AclModel aclModel) {
        if (!attached) {
            return false;
        }
        return resourceSpec == null || aclModel == null || resourceSpec.equals(aclModel.getResourceSpec());
    }

    @Override
    public final void onSaveFinished(AclModel aclModel, boolean success, String message) {
        if (accepts(aclModel)) {
            handleSaveFinished(aclModel, success, message);
        }
    }

    @Override
    public final boolean onRoleChangeRequested(AclModel aclModel, String title, String message, boolean useConfirmation) {
        if (!accepts(aclModel)) {
            return false;
        }
        return handleSaveError(title, message, useConfirmation);
    }

    /** The save finished; the message is the one to show, or null for the default text. */
    protected abstract void handleSaveFinished(AclModel aclModel, boolean success, String message);

    /**
     * The server asks for a confirmation before the change can be made; returns whether this
     * screen took the request.
     */
    protected abstract boolean handleSaveError(String title, String message, boolean useConfirmation);
}
