/*
 * The final upload-tutorial step. On first creation it shows a CompletionSheetFragment whose
 * arguments carry the upload title and content string resources, then runs the superclass onCreate
 * and calls onDismiss at once.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.tutorial.impl.CompletionSheetFragment;
import com.google.android.apps.docs.tutorial.impl.TutorialFragment;

public final class UploadCompleteStep extends TutorialController {

    public UploadCompleteStep() {
        super("doclist.onactivityresult.upload", false);
    }

    @Override
    public void onCreate(TutorialFragment hostActivity, Bundle save) {
        if (save==null) {
            CompletionSheetFragment sheetFragment = new CompletionSheetFragment();
            Bundle args = new Bundle();
            args.putInt("headerResId", R.string.tutorial_completion_sheet_title_upload);
            args.putInt("contentResId", R.string.tutorial_completion_sheet_content_upload);
            sheetFragment.setArguments(args);
            sheetFragment.show(hostActivity.mFragmentManager, "UploadCompleteStep");
        }
        super.onCreate(hostActivity, save);
        // onDismiss runs after super.onCreate on every creation, including when the bundle is
        // non-null and no sheet was shown.
        onDismiss(hostActivity);
    }
}
