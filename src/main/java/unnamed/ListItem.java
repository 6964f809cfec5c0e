/*
 * Base row type for CardAdapter. Each item carries a ViewType that is unique per layout id through
 * a static cache, and binds itself to an ItemViewHolder. The item and holder keep a two-way link,
 * so a holder shows at most one item and an item sits in at most one holder. Subclasses extend
 * bind to fill their views, and clickable decides whether a click listener is installed.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.libraries.docs.navigation.NavigationView;

public class ListItem {
  /**
   * One ViewType per layout id, so CardAdapter, which keys on ViewType objects, assigns one
   * view-type number per layout.
   */
  private static SparseArray<ViewType> cache = new SparseArray<ViewType>();
  public final ViewType type;
  public boolean clickable = true;
  public boolean visible = true;
  public ItemViewHolder holder;

  public ListItem(int layoutId) {
    this(viewTypeFor(layoutId));
  }

  private ListItem(ViewType viewType) {
    type = viewType;
  }

  private static ViewType viewTypeFor(int layoutId) {
    ViewType type = cache.get(layoutId);
    if (type == null) {
      type = new ViewType(layoutId);
      cache.put(layoutId, type);
    }
    return type;
  }

  /**
   * Walks up the parent views of the given view to find the enclosing NavigationView.
   */
  static NavigationView findNavigationView(View view) {
    ViewParent viewParent = view.getParent();
    // Climbs until the parent is no longer a ViewGroup, which is the top of the tree, and returns
    // null when no NavigationView encloses the view.
    for (; viewParent instanceof ViewGroup; viewParent = viewParent.getParent()) {
      if (viewParent instanceof NavigationView) {
        return (NavigationView) viewParent;
      }
    }
    return null;
  }

  public void bind(ItemViewHolder holder) {
    // Both old links are broken first. If item A sits in holder 1 and is bound to holder 2, which
    // shows B, then A leaves 1, B leaves 2, and only then is A linked to 2.
    if (this.holder != null) {
      unbind();
    }
    if (holder.item != null) {
      holder.item.unbind();
    }
    holder.item = this;
    this.holder = holder;
    if (clickable) {
      // A new listener on each bind. The non-clickable branch clears the listener that a recycled
      // view may still hold from its previous item.
      holder.itemView.setOnClickListener(new ListItemClickListener(this));
    } else {
      holder.itemView.setOnClickListener(null);
    }
  }

  public void unbind() {
    if (holder != null) {
      holder.item = null;
      holder = null;
    }
  }

  /**
   * Empty hook for subclasses.
   */
  public void onRecycle() {
  }

  public static final class ViewType {
    public final int layoutId;

    ViewType(int layoutId) {
      this.layoutId = layoutId;
    }
  }

  public static class TextIconItem extends ListItem {

    private String text;
    private Drawable icon;

    public TextIconItem(String text, Drawable icon) {
      // Layout resource id this row inflates through CardAdapter.
      super(2130968843);
      this.text = text;
      this.icon = icon;
    }

    public static ColorStateList getTextColor(Context context) {
      return context.getResources().getColorStateList(2131493664);
    }

    @Override
    public void bind(ItemViewHolder holder) {
      // super.bind runs first to set the links and click listener. The inflated view must
      // implement HasIconAndText, or the casts throw.
      super.bind(holder);
      ((HasIconAndText) holder.itemView).setText(text);
      ((HasIconAndText) holder.itemView).setIcon(icon);
    }
  }

  public static final class HeaderItem extends ListItem {

    public HeaderItem() {
      super(2130968844);
      // Headers bind with a null click listener.
      clickable = false;
    }
  }
}
