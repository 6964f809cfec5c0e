package unnamed;

final class ReloadRunnable2 implements Runnable {
    private CacheDialogProvider owner;

    ReloadRunnable2(CacheDialogProvider provider) {
        owner = provider;
    }

    @Override
    public final void run() {
        // Runs on the executor thread that ToggleClickListener submits it to.
        owner.owner.helper.refresh2();
    }
}
