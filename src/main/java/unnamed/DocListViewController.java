/*
 * Contract for a document list controller, on top of the view-mode queries it inherits. It exposes
 * the list state as a DocListCursorSpec to read, set or update, along with the account,
 * arrangement mode, selected entry, title and folder theme header. It also has calls to clear
 * state and to refresh views.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.entry.EntrySpec;

public abstract interface DocListViewController
    extends DocListViewModeQuerier
{
    public abstract void clearState();

    public abstract boolean hasAccount();
    
    public abstract Context getContext();
    
    public abstract void refreshViews();

    public abstract void setArrangementMode(ArrangementMode arrangementmode);

    public abstract void setSelectedEntrySpec(EntrySpec entryspec);

    public abstract DocListCursorSpec getState();

    public abstract void setState(DocListCursorSpec doclistcursorspec);

    public abstract void setAccount(AccountRef accountinfo);

    public abstract void updateState(DocListCursorSpec doclistcursorspec);

    public abstract FolderThemeViewHeader getFolderThemeHeader();

    public abstract void setTitle(CharSequence charsequence);
}
