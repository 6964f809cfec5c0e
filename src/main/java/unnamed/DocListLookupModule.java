/*
 * Dagger module whose providers each ask ComponentLocator.findComponent for a component of the
 * requested type from the Context. All lookups use a null key except the list width, which uses
 * the "DocListViewWidth" key. Only the filter provider substitutes a default when nothing is
 * found. The other providers return the lookup result as is.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.fragment.DetailFragment;

import dagger.Provides;

public final class DocListLookupModule {
  /**
   * Shared fallback filter that accepts every kind and name.
   */
  private static KindNameMatcher defaultFilter = new MatchAllKindNameMatcher();

  public interface ModuleMarker {
  }

  @Provides
  static DocumentOpenRequestListener provideDocumentOpenListener2(Context context) {
    return ComponentLocator.findComponent(context, DocumentOpenRequestListener.class, null);
  }

  @Provides
  static EntryActionListener provideEntryActionListener(Context context) {
    return ComponentLocator.findComponent(context, EntryActionListener.class, null);
  }

  @Provides
  static DocListController.ViewCallbacks provideViewCallbacks(Context context) {
    return ComponentLocator.findComponent(context, DocListController.ViewCallbacks.class, null);
  }

  @Provides
  static DetailDrawerFragment.DrawerFactory provideDetailDrawerFactory(Context context) {
    return ComponentLocator.findComponent(context, DetailDrawerFragment.DrawerFactory.class, null);
  }

  @Provides
  static DetailFragment.PendingAction provideDetailFragmentFactory(Context context) {
    return ComponentLocator.findComponent(context, DetailFragment.PendingAction.class, null);
  }

  @Provides
  static DocumentOpenListener provideDocumentOpenListener(Context context) {
    return ComponentLocator.findComponent(context, DocumentOpenListener.class, null);
  }

  @Provides
  static KindNameMatcher provideFilterOrDefault(Context context) {
    KindNameMatcher matcher = ComponentLocator.findComponent(context, KindNameMatcher.class, null);
    // A null lookup result is replaced by the match-all default, so this provider does not return
    // null.
    return matcher == null ? defaultFilter : matcher;
  }

  @Provides
  protected static DocListViewModeQuerier provideDocListViewModeQuerier(Context context) {
    return ComponentLocator.findComponent(context, DocListViewModeQuerier.class, null);
  }

  @Provides
  static Integer provideDocListViewWidth(Context context) {
    // The Integer is looked up by its string key, so this binding does not clash with other
    // Integer components.
    return ComponentLocator.findComponent(context, Integer.class, "DocListViewWidth");
  }
}
