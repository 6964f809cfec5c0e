package unnamed;

import android.view.View;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

/**
 * Dismisses a sheet, scrolling it out of sight, when its dismiss area is clicked.
 */
public final class SheetDismissClickListener implements View.OnClickListener {
    private final SheetFragment sheet;

    public SheetDismissClickListener(SheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismissSheet(true);
    }
}
