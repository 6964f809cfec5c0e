/*
 * Immutable snapshot of a navigation path: account id string, title, and an immutable copy of the
 * path elements; the constructor takes the title second and the list last.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.List;

public final class NavigationPathDetails {
    public final String accountId;
    public final ImmutableList<NavigationPathElement> pathElements;
    public final String title;

    public NavigationPathDetails(String str, String str2, List<NavigationPathElement> list) {
        this.accountId = str;
        this.pathElements = ImmutableList.copyOf(list);
        this.title = str2;
    }
}
