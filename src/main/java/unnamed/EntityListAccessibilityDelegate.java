/*
 * Makes the entity list report its size to accessibility services as the number of entities in the
 * activity's entityInfos. The card and header rows the adapter adds are not counted. Both methods
 * leave the base delegate's values untouched while entityInfos is null, which is the case before
 * the first successful load.
 */
package unnamed;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

import java.util.List;

public final class EntityListAccessibilityDelegate extends RecyclerAccessibilityDelegate {
  private BackupEntityListActivity activity;

  public EntityListAccessibilityDelegate(BackupEntityListActivity backupEntityListActivity, RecyclerView recyclerView) {
    super(recyclerView);
    this.activity = backupEntityListActivity;
  }

  @Override
  public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    super.onInitializeAccessibilityEvent(view, accessibilityEvent);
    List<BackupEntityInfo> list = this.activity.entityInfos;
    // A null list means nothing has loaded yet, so no item count is set.
    Integer count = list == null ? null : Integer.valueOf(list.size());
    if (count != null) {
      accessibilityEvent.setItemCount(count.intValue());
    }
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
    super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
    List<BackupEntityInfo> list = this.activity.entityInfos;
    Integer count = list == null ? null : Integer.valueOf(list.size());
    // Collection info is attached only on KitKat and later, using a count-only collection built
    // through the wrapper.
    if (count != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      NodeInfoWrapper.CollectionInfoWrapper collectionInfo =
          new NodeInfoWrapper.CollectionInfoWrapper(NodeInfoWrapper.IMPL.obtainCollectionInfo(count.intValue()));
      NodeInfoWrapper.IMPL.setCollectionInfo(nodeInfo.info, collectionInfo.info);
    }
  }
}
