package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

/**
 * Waits for a sheet that could not be popped (another entry was on top of the back stack) to
 * come to the top, then dismisses it and stops listening.
 */
public final class SheetBackStackListener implements FragmentManager2.OnBackStackChangedListener {
    private final SheetFragment sheet;

    public SheetBackStackListener(SheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentManager2 fragmentManager = sheet.mFragmentManager;
        if (fragmentManager == null) {
            return;
        }
        int lastIndex = fragmentManager.getBackStackEntryCount() - 1;
        if (lastIndex >= 0) {
            String name = fragmentManager.getBackStackEntryAt(lastIndex).getName();
            if (name != null && name.equals(sheet.mTag)) {
                fragmentManager.removeOnBackStackChangedListener(this);
                // Told while the manager runs its transactions: the dismissal, which runs the
                // manager's pending ones, follows once they are done.
                MainThreadUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sheet.dismissSheet(false);
                    }
                });
            }
        }
    }
}
