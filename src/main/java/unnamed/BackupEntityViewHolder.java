/*
 * Caches the title, subtitle, icon and thumbnail views of one backup entity row, looked up once in
 * the constructor so binding code can reuse them.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

/**
 * View holder for a carbon backup entity list item.
 */
public final class BackupEntityViewHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final TextView subtitle;
  public final ImageView icon;
  public final ImageView thumbnail;

  /**
   * Each field stays null if the inflated row has no view with the matching id.
   */
  BackupEntityViewHolder(View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.backup_entity_list_item_title);
    subtitle = (TextView) view.findViewById(R.id.backup_entity_list_item_subtitle);
    icon = (ImageView) view.findViewById(R.id.icon);
    thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
  }
}
