package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.entry.fetching.FetchSpec;

/**
 * DocGridSectionAdapter releases its delegate on every setSource. It also turns an
 * EntryUnavailableException from getFetchSpec into a null result.
 */
public interface ItemViewFactory {
    View getView(boolean isRecyclable, View recycle, ViewGroup parent);

    View getRowView(boolean isRecyclable, FullEntryCursor cursor, int position,
            int cursorPosition, View recycle, ViewGroup parent);

    void releaseView(View view);

    void release();

    void setAvailabilityPolicy(AvailabilityPolicy policy);

    FetchSpec getFetchSpec(FullEntryCursor cursor, int position) throws EntryAccessor.EntryUnavailableException;

}
