package unnamed;

import android.app.Activity;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

/**
 * Opens the comments for a file.
 */
public final class CommentsActionHandler extends ActionHandler {

    private Activity activity;

    CommentsActionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Enabled only while the hosting activity is a CommentsHost that supports comments on the
     * file; any other activity keeps the action disabled.
     */
    @Override
    public boolean isEnabledFor(FileRecord key, Resumable resumable) {
        boolean enabled = false;
        if (activity instanceof CommentsHost) {
            enabled = ((CommentsHost) activity).hasCommentSupport();
        }
        return enabled;
    }

    @Override
    protected String getName() {
        return "CommentsActionHandler";
    }

    @Override
    protected FileAction getFileAction() {
        return FileAction.COMMENT;
    }

    @Override
    protected ActionCode getActionCode(FileRecord key) {
        return ActionCode.ACTION_OPEN_COMMENTS;
    }

    @Override
    public int getMenuId() {
        return R.id.menu_comments;
    }

    /**
     * Opening comments means refreshing the hosting activity, so this returns false when the
     * activity is not a CommentsHost.
     */
    @Override
    public boolean execute(FileRecord key, Resumable resumable) {
        boolean success = false;
        if (activity instanceof CommentsHost) {
            ((CommentsHost) activity).refresh();
            success = true;
        }
        return success;
    }

}
