/*
 * Contract for registering and removing observers of the sharing model; an observer is told when
 * the model changes or when an error message arrives.
 */
package unnamed;

public abstract interface SharingWorkflowRegistry {

  public abstract void setListener(SharingWorkflowObserver newListener);

  public abstract void removeObserver(SharingWorkflowObserver observer);

  public abstract void clearObservers(SharingWorkflowObserver observer);

  public static interface SharingWorkflowObserver {

    void onWorkflowChanged(AclModel sharingWorkflow);

    void onError(String errorMessage);
  }
}
