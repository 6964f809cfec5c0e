package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.R;

/**
 * Fills the header of the sharing dialogs: the dialog's title and the name of the shared item.
 */
public final class SharingOptionsBinder {

  private SharingOptionsBinder() {}

  /**
   * Shows the title and, below it, the item's name (hidden when there is none). Under a team
   * drive's theme color the texts take whichever of white and the dark text color contrasts more
   * with it, as the header's icons do.
   */
  public static void bind(View header, Context context, TeamDriveSnapshot teamDriveInfo,
      String title, String itemName) {
    TextView titleView = (TextView) header.findViewById(R.id.title);
    TextView subtitleView = (TextView) header.findViewById(R.id.subtitle);
    titleView.setText(title);
    subtitleView.setText(itemName);
    subtitleView.setVisibility(TextUtils.isEmpty(itemName) ? View.GONE : View.VISIBLE);
    if (teamDriveInfo != null) {
      int themeColor = new ColorHolder(teamDriveInfo.themeColor.rgbColor).argb;
      int textColor = ContextCompat.getColor(context, 17170443);
      int darkColor = ContextCompat.getColor(context, 2131493081);
      if (!(ColorContrast.contrastRatio(textColor, themeColor)
          > ColorContrast.contrastRatio(darkColor, themeColor))) {
        textColor = darkColor;
      }
      titleView.setTextColor(textColor);
      subtitleView.setTextColor(textColor);
    }
  }
}
