/*
 * Builds the activity-scoped component for one HostActivity from the application component stored
 * in ApplicationComponentHolder.instance.
 */
package unnamed;

/**
 * Factory for creating {@link DiscussionControllerComponent}s.
 */
public final class ActivityComponentFactory {
    private HostActivity activity;

    public ActivityComponentFactory(HostActivity activity) {
        this.activity = activity;
    }

    public final DiscussionControllerComponent createComponent() {
        // A null holder fails with a bare IllegalStateException, so the application component must
        // be stored before this is called.
        boolean isInitialized = false;
        if (ApplicationComponentHolder.instance != null) {
            isInitialized = true;
        }
        if (!isInitialized) {
            throw new IllegalStateException();
        }
        return (DiscussionControllerComponent) ApplicationComponentHolder.instance.createActivityScopedComponent(activity);
    }
}
