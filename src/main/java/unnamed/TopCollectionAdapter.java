package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The entry picker's list of top collections, one titled row each. */
public final class TopCollectionAdapter
    extends ArrayAdapter<TopCollectionTitleFunction.TitledCollection> {

  public TopCollectionAdapter(Context context,
      List<TopCollectionTitleFunction.TitledCollection> collections) {
    super(context, android.R.layout.simple_list_item_1, collections);
  }
}
