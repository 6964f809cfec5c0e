/*
 * Action that shows the DebugConfig singleton's string form in a toast, using the duration from
 * the ToastOptions passed in. It reports no FileAction. It is visible only in a debug build or a
 * build whose version channel qualifies, and then only for a record that has the SEND_FEEDBACK
 * action enabled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

final class DogfoodActionHandler extends ActionHandler {
    private Context context;
    private ToastOptions printSettings;

    DogfoodActionHandler(Context context,
                         ToastOptions printSettings) {
        this.context = context;
        this.printSettings = printSettings;
    }

    @Override
    protected String getName() {
        return "DogfoodActionHandler";
    }

    @Override
    protected ActionCode getActionCode(FileRecord logKey) {
        return ActionCode.ACTION_DOGFOOD;
    }

    @Override
    public int getMenuId() {
        return R.id.menu_dogfood;
    }

    @Override
    protected FileAction getFileAction() {
        return null;
    }

    @Override
    public boolean execute(FileRecord fileRecord, Resumable resumable) {
        Toast.makeText(this.context, DebugConfig.instance.toString(), this.printSettings.duration)
                .show();
        return true;
    }

    @Override
    public boolean isVisible(FileRecord fileRecord) {
        DebugConfig config = DebugConfig.instance;
        boolean debugEnabled;
        // Outside a debug build, an empty or missing version name hides the item; otherwise the
        // channel code derived from it must occur in the "dcx" string.
        if (!config.isDebugBuild()) {
            debugEnabled = !TextUtils.isEmpty(config.versionName)
                    && "dcx".indexOf(DebugConfig.channelCode(config.versionName)) != -1;
        } else {
            debugEnabled = true;
        }
        if (debugEnabled && fileRecord != null) {
            FileAction fileAction = FileAction.SEND_FEEDBACK;
            if (fileRecord == null) {
                throw new NullPointerException();
            }
            if (fileAction == null) {
                throw new NullPointerException();
            }
            // The mask is 1 shifted left by the action's ordinal, so an ordinal of 3 tests the bit
            // worth 8; a null flags value would throw on unboxing.
            FileProperty<Long> fileProperty = FileProperty.actionsEnabled;
            if (fileProperty == null) {
                throw new NullPointerException();
            }
            // Each bit of the flags marks one allowed file action.
            if ((fileProperty.readValue(fileRecord.bundle).longValue() & 1L << fileAction.ordinal()) != 0L) {
                return true;
            }
        }
        return false;
    }
}
