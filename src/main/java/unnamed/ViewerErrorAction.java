/*
 * Supplies the title and action label for an error shown over a file, and performs the error's
 * action when it is dismissed. The constructor picks string resource ids from the ViewerError
 * ordinal, offering an action subtitle for some ordinals only when the ActionDispatcher can open
 * the file. isDismissable both decides and acts: one group of ordinals clears the error and
 * re-requests the file's info as a retry, another dispatches an action on the file, and the rest
 * do nothing.
 */
package unnamed;

import com.google.android.apps.viewer.data.ViewerError;
import com.google.android.apps.viewer.tracker.ActionCode;
import com.google.android.apps.viewer.tracker.Category;

public final class ViewerErrorAction
    implements TextProvider
{

    /**
     * Ids not assigned for an ordinal stay 0; e.g. ordinal 8 sets only the subtitle, and the
     * default case sets neither.
     */
    private ViewerErrorAction(ViewerError viewererror, ActionDispatcher actiondispatcher, FileRecord dvimodelfilerecord)
    {
        errorType = viewererror;
        messenger = actiondispatcher;
        file = dvimodelfilerecord;
        switch(viewererror.ordinal())
        {
        case 1:
            titleResId = 2131886485;
            subtitleResId = 2131887495;
            break;

        case 3:
            titleResId = 2131887743;
            // The action subtitle is offered only when the dispatcher can open this file.
            if(messenger.canOpen(file))
                subtitleResId = 2131887262;
            break;

        case 6:
            titleResId = 2131887430;
            subtitleResId = 2131887495;
            break;

        case 7:
            titleResId = 2131886703;
            if(messenger.canOpen(file))
                subtitleResId = 2131887262;
            break;

        case 8:
            subtitleResId = 2131887495;
            break;

        case 9:
            titleResId = 2131887753;
            if(messenger.canOpen(file))
                subtitleResId = 2131887262;
            break;

        default:
            break;
        }
    }

    /**
     * host and retryFile are used only by the retry branch of isDismissable; file drives the texts
     * and the dispatched action.
     */
    ViewerErrorAction(ViewerLoadCallback viewerloadcallback, ViewerError viewererror, ActionDispatcher actiondispatcher, FileRecord dvimodelfilerecord, FileRecord dvimodelfilerecord1)
    {
        this(viewererror, actiondispatcher, dvimodelfilerecord);
        host = viewerloadcallback;
        retryFile = dvimodelfilerecord1;
    }

    @Override
    public final String getActionLabel(ViewerContext contextholder)
    {
        String s;
        // No label when the record asks for no action or when no subtitle id was chosen, e.g.
        // ordinal 3 for a file the dispatcher cannot open.
        if(FileProperty.errorNoAction.readValue(file.bundle).booleanValue())
            s = null;
        else
        if(subtitleResId == 0)
            s = null;
        else
            s = contextholder.context.getString(subtitleResId);
        return s;
    }

    @Override
    public final String getTitle(ViewerContext contextholder)
    {
        String s;
        // A message stored on the record takes precedence over the resource title.
        if(FileProperty.errorMessage.readValue(file.bundle) != null)
            s = FileProperty.errorMessage.readValue(file.bundle);
        else
            s = contextholder.context.getString(titleResId);
        return s;
    }

    @Override
    public final boolean isDismissable()
    {
        boolean flag;
        // Returns true only for the retry group, ordinals 1, 6 and 8.
        switch(errorType.ordinal())
        {
        case 0:
        case 2:
        case 4:
        case 5:
            flag = false;
            break;

        case 1:
        case 6:
        case 8:
        {
            // Resets the progress controller, clears its view and restores full opacity before
            // retrying.
            host.manager.actionBar.progressBarController.reset();
            PageView pageview = host.manager.actionBar.progressBarController;
            pageview.view.clear();
            pageview.view.setAlpha(1.0F);
            ((FileRecord)host.manager.model.infoMap.items.get(host.pageIndex)).put(FileProperty.errorMessage, null);
            // With the error message cleared on the record at host.pageIndex, fetch no longer
            // fails with FileErrorException; retryFile's id is requested again with true.
            FilmModel filmmodel = host.manager.model;
            FileItem fileitem = retryFile;
            ProgressFuture future2 = filmmodel.requestFileInfo(FileProperty.id.readValue(fileitem.bundle), true);
            // Tracking and the retry callback are attached only when the model returns a request
            // future.
            if(future2 != null)
            {
                TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte)0);
                // This code is replaced below by the action's own code, which must not be null.
                builder.eventCode = Integer.valueOf(59000);
                ActionCode actioncode = ActionCode.ACTION_RETRY_FETCH;
                builder.category = Category.ACTION;
                builder.action = actioncode.label;
                Integer eventcode = actioncode.code;
                if(eventcode == null)
                    throw new NullPointerException("Null eventCode");
                builder.eventCode = eventcode;
                FileItem fileitem1 = retryFile;
                builder.label = FileProperty.mimeType.readValue(fileitem1.bundle);
                tracker.trackEvent(builder.build());
                future2.addCallback(new RetryFetchCallback(this));
            }
            flag = true;
            break;
        }

        case 3:
        case 7:
        case 9:
            // Dispatches the action by id on the file and reports the error as not dismissed.
            messenger.executeById(2131690570, file, null);
            flag = false;
            break;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    private ViewerError errorType;
    public ViewerLoadCallback host;
    private ActionDispatcher messenger;
    private FileRecord retryFile;
    private int subtitleResId;
    private int titleResId;
    private FileRecord file;
}
