package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.android.apps.docs.entrypicker.TopCollection;

import java.util.List;

/**
 * Opens the top collection tapped in the entry picker: My Drive opens at its root (which may be
 * picked), the team drive list opens when the picker has one, and every other collection is listed
 * through its filter.
 */
public final class TopCollectionClickListener implements AdapterView.OnItemClickListener {
  private PickEntryDialogFragment fragment;
  private List<TopCollectionTitleFunction.TitledCollection> collections;

  public TopCollectionClickListener(PickEntryDialogFragment fragment,
      List<TopCollectionTitleFunction.TitledCollection> collections) {
    this.fragment = fragment;
    this.collections = collections;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TopCollection collection = collections.get(position).collection;
    fragment.topCollection = collection;
    if (TopCollection.TEAM_DRIVES.equals(collection)
        && fragment.experimentFlags.isFeatureEnabled(TeamDriveFeatures.filePickerFeature)
        && fragment.docListViewProvider.isPresent()) {
      fragment.showListTeamDrives = true;
      fragment.selectEntry(null);
    } else if (TopCollection.MY_DRIVE.equals(collection)) {
      fragment.selectEntry(fragment.rootEntrySpec);
    } else {
      fragment.selectEntry(null);
    }
  }
}
