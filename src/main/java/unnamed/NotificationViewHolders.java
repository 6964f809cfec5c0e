package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the plain rows of the notification list (the header and footer titles) for the activity.
 */
public final class NotificationViewHolders {
  public final Context context;

  public NotificationViewHolders(Activity activity) {
    this.context = activity;
  }

  /** A title row's content: just its text. */
  public static final class TitleItem implements NotificationViewDelegate.NotificationViewState {
    public final String title;

    public TitleItem(String title) {
      this.title = title;
    }
  }

  /** Holds a row whose only content is one text view. */
  public static final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(View itemView, TextView textView) {
      super(itemView);
      this.textView = textView;
    }
  }
}
