/*
 * Builds a new SelectionItemOpener on each get() call from four providers held since construction,
 * resolving three of them at that moment and handing over the navigation-path provider itself.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Factory which creates SelectionItemOpener objects.
 */
public final class SelectionItemOpenerFactory implements Factory {
  /**
   * Providers rather than instances are stored, so nothing is resolved until get() runs.
   */
  private Provider<NavigationPathHolder> criterionSetProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
  private Provider<DocListIntents> intentFactory;
  private Provider<PopupController> toaster;

  /**
   * Creates a new factory for SelectionItemOpener objects.
   * 
   * @param criterionSetProvider A provider of the currently selected CriterionSet.
   */
  public SelectionItemOpenerFactory(
      Provider<NavigationPathHolder> criterionSetProvider,
      Provider<EntryRepository<EntrySpec>> entrySpecProvider,
      Provider<DocListIntents> intentFactory,
      Provider<PopupController> toaster) {
    this.criterionSetProvider = criterionSetProvider;
    this.entrySpecProvider = entrySpecProvider;
    this.intentFactory = intentFactory;
    this.toaster = toaster;
  }

  @Override
  public Object get() {
    // The navigation-path provider is passed unresolved so each open reads the current folder; the
    // others are fixed per opener.
    return new SelectionItemOpener(criterionSetProvider, entrySpecProvider.get(),
        intentFactory.get(), toaster.get());
  }
}
