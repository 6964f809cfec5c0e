package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

/**
 * Injects action sheets from their activity's component.
 */
public interface SheetComponent {
    void inject(SheetFragment sheetFragment);
}
