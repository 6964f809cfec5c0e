package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the account banner's view: the account's avatar (the default avatar when none was
 * loaded) beside its name, in the banner layout.
 */
public final class ViewInflation {

  /** Display option: the avatar is shown. */
  public static final int SHOW_AVATAR = 1;
  /** Display option: the account name is shown. */
  public static final int SHOW_NAME = 2;

  private ViewInflation() {}

  /**
   * Inflates {@code layoutId} (its root is a ViewGroup) and fills it with the parts that
   * {@code displayOptions} asks for. A null {@code avatar} shows the default avatar; with
   * {@code singleLine} the name is kept to one line and ellipsized.
   */
  public static View inflate(Context context, Bitmap avatar, AccountId account, int displayOptions,
      int layoutId, LayoutInflater inflater, boolean singleLine) {
    ViewGroup root = (ViewGroup) inflater.inflate(layoutId, null);
    if (root instanceof LinearLayout) {
      ((LinearLayout) root).setOrientation(LinearLayout.HORIZONTAL);
      ((LinearLayout) root).setGravity(Gravity.CENTER_VERTICAL);
    }
    int padding = context.getResources().getDimensionPixelOffset(R.dimen.errorview_margin);
    root.setPadding(padding, padding, padding, padding);
    if ((displayOptions & SHOW_AVATAR) != 0) {
      ImageView avatarView = new ImageView(context);
      avatarView.setId(R.id.avatar_view);
      if (avatar == null) {
        avatarView.setImageResource(R.drawable.activity_entry_adapter_default_avatar);
      } else {
        avatarView.setImageBitmap(avatar);
      }
      avatarView.setContentDescription(account.name);
      root.addView(avatarView, new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    if ((displayOptions & SHOW_NAME) != 0) {
      TextView nameView = new TextView(context);
      nameView.setText(account.name);
      if (singleLine) {
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
      }
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
      params.setMarginStart(padding);
      root.addView(nameView, params);
    }
    return root;
  }
}
