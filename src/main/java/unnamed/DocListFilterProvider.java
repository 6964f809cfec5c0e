/*
 * Contract for one doc list filter. It describes how that list is identified, titled and shown:
 * menu actions, arrangement, ordering and document type filtering. It also offers a per-context
 * check for whether the filter can be offered at all.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.doclist.menu.ActionMenuItem;
import com.google.android.libraries.docs.images.Dimension;

import java.util.Set;

public interface DocListFilterProvider {

    Uri getUri();

    /**
     * The title is built with the navigation path holder rather than stored.
     */
    String getTitle(NavigationPathHolder navigationPathHolder);

    Set<ActionMenuItem> getActionMenuItems();

    ArrangementMode getArrangementMode();

    EntriesFilter getSortOrder();

    DocumentTypeFilter getDocumentTypeFilter();

    DocumentTypeFilter getDefaultDocumentTypeFilter();

    Dimension getDimension(Resources resources);

    boolean isAvailable(Context context);
}
