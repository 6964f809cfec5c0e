package unnamed;

import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.android.apps.docs.entrypicker.TopCollection;

/**
 * Pairs each top collection of the entry picker with its title, for the picker's list of top
 * collections.
 */
public final class TopCollectionTitleFunction
    implements Function<TopCollection, TopCollectionTitleFunction.TitledCollection> {
  private PickEntryDialogFragment fragment;

  public TopCollectionTitleFunction(PickEntryDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final TitledCollection apply(TopCollection collection) {
    return new TitledCollection(collection, fragment.getResources().getString(collection.titleResId));
  }

  /** A top collection and its title; the list shows the title. */
  public static final class TitledCollection {
    public final TopCollection collection;
    public final String title;

    public TitledCollection(TopCollection collection, String title) {
      this.collection = collection;
      this.title = title;
    }

    @Override
    public final String toString() {
      return title;
    }
  }
}
