/*
 * Opens the per-entity overflow menu when an entity's thumbnail is tapped. Any menu already open
 * from the adapter is dismissed first, so only one exists at a time. It then builds a modal
 * ListPopupWindow anchored to the tapped view, with MenuAdapter rows and item and dismiss
 * listeners, and shows it. The menu's second row appears only when the entity is both enabled and
 * listed and a per-account app id flag is set.
 */
package unnamed;

import android.widget.ListPopupWindow;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.bionics.scanner.docscanner.R;

final class PopupMenuClickListener implements View.OnClickListener {
    private BackupEntityInfo entity;
    private BackupEntityListAdapter adapter;

    PopupMenuClickListener(BackupEntityListAdapter backupEntityListAdapter, BackupEntityInfo backupEntityInfo) {
        this.adapter = backupEntityListAdapter;
        this.entity = backupEntityInfo;
    }

    @Override
    public final void onClick(View view) {
        BackupEntityListAdapter backupEntityListAdapter = this.adapter;
        BackupEntityInfo backupEntityInfo = this.entity;
        Resources resources = view.getResources();
        String flagValue = backupEntityListAdapter.flagStore.getFlagValue(BackupService.whatsappAppIdFlag, backupEntityListAdapter.accountKey);
        boolean showSecondItem;
        // All three conditions must hold for the second menu row: enabled, listed, and a non-empty
        // app id flag.
        if (backupEntityInfo.enabled && backupEntityInfo.listed && !TextUtils.isEmpty(flagValue)) {
            showSecondItem = true;
        } else {
            showSecondItem = false;
        }
        if (backupEntityListAdapter.popupWindow != null) {
            // Dismiss the previous popup
            ListPopupWindow previous = backupEntityListAdapter.popupWindow;
            // Dismissing the old popup runs its PopupDismissListener, which sets popupWindow to
            // null. The new window is assigned only afterwards, so that reset cannot clear it.
            previous.dismiss();
        }
        backupEntityListAdapter.popupWindow = new ListPopupWindow(view.getContext());
        ListPopupWindow popupWindow = backupEntityListAdapter.popupWindow;
        // A modal popup is also focusable.
        popupWindow.setModal(true);
        backupEntityListAdapter.popupWindow.setAnchorView(view);
        backupEntityListAdapter.popupWindow.setContentWidth(resources.getDimensionPixelSize(2131559022));
        ListPopupWindow popupWindow1 = backupEntityListAdapter.popupWindow;
        Drawable drawable = resources.getDrawable(R.drawable.abc_popup_background_mtrl_mult);
        popupWindow1.setBackgroundDrawable(drawable);
        backupEntityListAdapter.popupWindow.setAdapter(new BackupEntityListAdapter.MenuAdapter(showSecondItem));
        backupEntityListAdapter.popupWindow.setOnItemClickListener(new BackupEntityItemClickListener(backupEntityListAdapter, backupEntityInfo));
        ListPopupWindow popupWindow2 = backupEntityListAdapter.popupWindow;
        PopupDismissListener dismissListener = new PopupDismissListener(backupEntityListAdapter);
        // The dismiss listener is attached before show, so closing the popup in any way clears the
        // adapter's reference.
        popupWindow2.setOnDismissListener(dismissListener);
        backupEntityListAdapter.popupWindow.show();
    }
}
