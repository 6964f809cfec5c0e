/*
 * Holds the injected collaborators for trash actions, plus a per-handler ActionCallback that does
 * nothing and reports itself disabled.
 */
package unnamed;

import javax.inject.Inject;

public final class TrashActionHandler {

    public final NoOpCallback noOpCallback = new NoOpCallback();
    public final TeamDriveFeatures accountSource;
    public final FeatureChecker entrySpec;
    public final TrashSheetFactory actionDelegate;

    @Inject
    public TrashActionHandler(TeamDriveFeatures accountSource, FeatureChecker entrySpec, TrashSheetFactory actionDelegate) {
        this.accountSource = accountSource;
        this.entrySpec = entrySpec;
        this.actionDelegate = actionDelegate;
    }

    /**
     * isEnabled returns a future, so an implementation may decide asynchronously whether its
     * action is enabled.
     */
    public interface ActionCallback {
        void onAction();

        ListenableFuture<Boolean> isEnabled();

        String getLabel();

        void onDismiss();
    }

    static final class NoOpCallback implements ActionCallback {

        @Override
        public void onAction() {
        }

        @Override
        public ListenableFuture<Boolean> isEnabled() {
            // The future is already complete with false, so anyone waiting sees the action as
            // disabled at once.
            return Futures.immediateFuture(false);
        }

        @Override
        public String getLabel() {
            // Has no label, so callers reading it get null.
            return null;
        }

        @Override
        public void onDismiss() {
        }
    }

}
