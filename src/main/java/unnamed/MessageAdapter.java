/*
 * Layout-backed adapter that shows one string: the text field starts empty, fills a TextView in
 * the bound view and also serves as the group item title. The nested holder only carries an
 * injected Context.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import javax.inject.Inject;

public final class MessageAdapter extends LayoutAdapter implements GroupItem {

  public String text;

  public MessageAdapter(int layoutId, Context context) {
    super(layoutId, context);
    this.text = "";
  }

  @Override
  public final CharSequence getTitle(Context context) {
    return this.text;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Each bind writes the current text, so changing the field takes effect on the next bind.
    TextView messageView = (TextView) Views.findView(holder.itemView, 2131690506);
    messageView.setText(this.text);
  }

  public static final class MessageContextHolder {
    @Inject
    public Context context;

    @Inject
    MessageContextHolder() {
    }
  }
}
