/*
 * Contract for holding the current sharing model. It can return the model or a copy, replace it,
 * and register a listener. The listener is told when a save finishes, with a success flag and an
 * error message, and is asked for a boolean answer on role change requests that give an email, a
 * role type and a notify flag.
 */
package unnamed;

/**
 * Manager for sharing workflows.
 */
public abstract interface SharingWorkflowManager {

    public abstract AclModel getWorkflow();

    public abstract AclModel getWorkflowCopy();

    public abstract void setListener(SharingWorkflowListener sharingWorkflowListener);

    public abstract void setWorkflow(AclModel sharingWorkflow);

    /**
     * Listener for events from the sharing workflow manager.
     */
    public static interface SharingWorkflowListener {

        void onSaveFinished(AclModel sharingWorkflow, boolean success, String errorMessage);

        boolean onRoleChangeRequested(AclModel sharingWorkflow, String emailAddress,
                                             String roleType, boolean notifyPerson);
    }
}
