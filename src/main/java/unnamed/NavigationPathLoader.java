/*
 * Builds the breadcrumb items for a navigation path on a background pass and hands them to the
 * owner's host. run receives an EntryLoadContext and calls loadPathElements; onResult passes the
 * resulting list to host.onNavigationPaths. A trash path yields a single item; otherwise items are
 * made from the path's end backwards and returned root first.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class NavigationPathLoader extends AsyncCallback {
  private DocListControllerImpl owner;
  private ImmutableList path;

  NavigationPathLoader(DocListControllerImpl owner, ImmutableList path) {
    super((short) 0);
    this.owner = owner;
    this.path = path;
  }

  /**
   * Each item pairs a description and title from visitors over an element's criterion set with the
   * path prefix that ends at that element. The walk stops after an element that lists a
   * collection's children or has an active entries filter. Example: path [A, B, C] where B is a
   * collection gives C with [A, B, C], then B with [A, B], returned as [B, C].
   */
  private final List<NavigationPathItem> loadPathElements(EntryLoadContext context) {
    try {
      List items = new ArrayList<>();
      if (NavigationPathChecks.isInTrash(path)) {
        Resources resources = owner.activity.getResources();
        String title = resources.getString(2131887046);
        // With no team drive resource in the path the default drive name is used.
        ResourceSpec teamDriveSpec = owner.findTeamDriveResource(path);
        String driveName;
        if (teamDriveSpec == null) {
          driveName = resources.getString(2131887013);
        } else {
          DatabaseTeamDriveEditor editor = context.editors.findEditor(teamDriveSpec);
          TeamDriveResult teamDriveResult = null;
          if (editor != null) {
            teamDriveResult = new TeamDriveResult(editor);
          }
          // If no editor is found, teamDriveResult stays null and the default drive name is used.
          driveName = teamDriveResult == null
              ? resources.getString(2131887013) : teamDriveResult.editor.name;
        }
        items.add(new NavigationPathItem(title, resources.getString(2131887731, new Object[] {driveName}), path));
        return items;
      }
      // Walk the path from its last element towards the root.
      for (Iterator it = Lists.reverse(path).iterator(); it.hasNext();) {
        NavigationPathElement navigationPathElement = (NavigationPathElement) it.next();
        String pathDescription;
        String pathTitle;
        try {
          pathDescription = (String) navigationPathElement.criterionSet.accept(
              new PathDescriptionBuilder(context.entries, owner.activity));
          pathTitle = (String) navigationPathElement.criterionSet.accept(
              new NavigationTitle(context.entries, owner.activity));
        } catch (EntryFilterVisitor.VisitException e) {
          throw EntryFetchHelper.wrapFetchException(e);
        }
        items.add(new NavigationPathItem(pathDescription, pathTitle,
            path.subList(0, path.size() - items.size())));
        if (navigationPathElement.criterionSet.getChildrenOfCollection() != null
            || DocListControllerImpl.hasActiveEntriesFilter(navigationPathElement.criterionSet)) {
          break;
        }
      }
      return Lists.reverse(items);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final void onResult(Object obj) {
    List list = (List) obj;
    owner.host.onNavigationPaths(list);
  }

  @Override
  public final Object run(Object obj) {
    EntryLoadContext context = (EntryLoadContext) obj;
    return loadPathElements(context);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
