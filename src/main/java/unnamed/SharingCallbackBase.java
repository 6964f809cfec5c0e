package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * Hands the outcome of a sharing save to a screen. The screen attaches (when it starts or
 * resumes), optionally for one item; an outcome that arrives before it attaches is kept and handed
 * over when it does. The screen dismisses an outcome once it has dealt with it, so it is not
 * handed over again; outcomes for another item are ignored.
 */
public abstract class SharingCallbackBase implements SharingWorkflowManager.SharingWorkflowListener {
    public Activity activity;
    public ResourceSpec resourceSpec;
    public boolean attached;
    /** The last outcome not yet dealt with, or null. */
    private Runnable pending;
    /** The model of the kept outcome, or null. */
    private AclModel pendingModel;

    /**
     * Starts taking outcomes (a null spec accepts the outcome for any item), and hands over the one
     * kept meanwhile.
     */
    public final void attach(Activity activity, ResourceSpec resourceSpec) {
        this.activity = activity;
        this.resourceSpec = resourceSpec;
        this.attached = true;
        if (pending != null && accepts(pendingModel)) {
            pending.run();
        }
    }

    /** The outcome has been dealt with: it is not handed over again. */
    public final void dismiss() {
        this.pending = null;
    }

    private boolean accepts(AclModel aclModel) {
        return resourceSpec == null || aclModel == null || resourceSpec.equals(aclModel.getResourceSpec());
    }

    @Override
    public final void onSaveFinished(final AclModel aclModel, final boolean success, final String message) {
        if (accepts(aclModel)) {
            pendingModel = aclModel;
            pending = () -> handleSaveFinished(aclModel, success, message);
            if (attached) {
                pending.run();
            }
        }
    }

    @Override
    public final boolean onRoleChangeRequested(AclModel aclModel, String title, String message, boolean useConfirmation) {
        if (!attached || !accepts(aclModel)) {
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
