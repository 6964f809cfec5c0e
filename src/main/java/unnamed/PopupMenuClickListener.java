package unnamed;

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
        // The second menu item needs an enabled, listed entity and a non-empty app id flag.
        if (backupEntityInfo.enabled && backupEntityInfo.listed && !TextUtils.isEmpty(flagValue)) {
            showSecondItem = true;
        } else {
            showSecondItem = false;
        }
        // Only one popup exists at a time; the old one is dismissed, detached and its pending
        // resize callback removed.
        if (backupEntityListAdapter.popupWindow != null) {
            // Dismiss the previous popup
            DropDownPopup previous = backupEntityListAdapter.popupWindow;
            previous.popup.dismiss();
            previous.popup.setContentView(null);
            previous.dropDownList = null;
            previous.handler.removeCallbacks(previous.resizeRunnable);
        }
        backupEntityListAdapter.popupWindow = new DropDownPopup(view.getContext());
        DropDownPopup popupWindow = backupEntityListAdapter.popupWindow;
        popupWindow.modal = true;
        popupWindow.popup.setFocusable(true);
        backupEntityListAdapter.popupWindow.anchorView = view;
        backupEntityListAdapter.popupWindow.dropDownWidth = resources.getDimensionPixelSize(2131559022);
        DropDownPopup popupWindow1 = backupEntityListAdapter.popupWindow;
        Drawable drawable = resources.getDrawable(R.drawable.abc_popup_background_mtrl_mult);
        popupWindow1.popup.setBackgroundDrawable(drawable);
        backupEntityListAdapter.popupWindow.setAdapter(new BackupEntityListAdapter.MenuAdapter(showSecondItem));
        backupEntityListAdapter.popupWindow.itemClickListener = new EntityMenuClickListener(backupEntityListAdapter, backupEntityInfo);
        DropDownPopup popupWindow2 = backupEntityListAdapter.popupWindow;
        PopupDismissListener dismissListener = new PopupDismissListener(backupEntityListAdapter);
        popupWindow2.popup.setOnDismissListener(dismissListener);
        backupEntityListAdapter.popupWindow.show();
    }
}
