/*
 * Adapts a SheetItemSource to a RecyclerView, with the item count taken straight from the source.
 * Items are not cached: createItem runs once in getItemViewType and again in onBindViewHolder for
 * the same position, so a source must give equivalent rows for a position or the layout and the
 * binding may disagree. The holder finds or adds a single TextView and puts the title, count and
 * icons on it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the rows of a {@link SheetItemSource} in a RecyclerView. Rows with an action use the
 * provider's layout, the others (headers, separators) its alternate layout. Clicking a row runs
 * its action.
 */
public final class SheetAdapter extends RecyclerView.Adapter<SheetAdapter.ItemViewHolder> {

    /** The layouts a sheet's rows are inflated from. */
    public interface LayoutResProvider {
        int getLayoutRes();

        int getAltLayoutRes();
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ALT = 1;

    private final Context context;
    private final LayoutResProvider layouts;
    private final SheetItemSource source;

    public SheetAdapter(Context context, LayoutResProvider layouts, SheetItemSource source) {
        this.context = context;
        this.layouts = layouts;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        return source.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type depends only on whether the row has an action. For example, SheetItem.SEPARATOR
        // has none and gets TYPE_ALT.
        return source.createItem(position).action != null ? TYPE_ITEM : TYPE_ALT;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes back the type from getItemViewType, so action rows get getLayoutRes
        // and all others get getAltLayoutRes.
        int layout = viewType == TYPE_ITEM ? layouts.getLayoutRes() : layouts.getAltLayoutRes();
        // With attachToRoot false, the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(source.createItem(position));
    }

    /** Holds a row's view and the text view that shows its title and icons. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.textView = findOrAddText(itemView);
        }

        /**
         * Searches only the root and its direct children, not deeper levels. If the root is a
         * ViewGroup with no TextView child, a full-width TextView is appended to it.
         */
        private static TextView findOrAddText(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof TextView) {
                        return (TextView) child;
                    }
                }
                TextView text = new TextView(view.getContext());
                group.addView(text, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return text;
            }
            // A null result makes bind skip all text and icon setup and set only the description,
            // state and click handling.
            return null;
        }

        final void bind(final SheetItem item) {
            Resources resources = itemView.getResources();
            if (textView != null) {
                CharSequence title = item.getTitle(resources);
                // The count is added only when positive. For example, title "Files" with count 3
                // shows "Files 3", while count 0 shows "Files".
                if (title != null && item.count > 0) {
                    // Concatenating gives a plain String, so any spans in the title are dropped
                    // when a count is added.
                    title = title + " " + item.count;
                }
                textView.setText(title);
                // Zero means no style or colour was given, and the view's current appearance is
                // left as it is.
                if (item.titleStyle != 0) {
                    textView.setTextAppearance(item.titleStyle);
                }
                if (item.textColor != 0) {
                    textView.setTextColor(resources.getColor(item.textColor, null));
                }
                Drawable icon = item.iconRes.getDrawable(resources);
                // The tint is skipped for both 0 and -1. mutate() gives this drawable its own
                // state, so the tint does not spread to other drawables loaded from the same
                // resource.
                if (icon != null && item.iconTintRes != 0 && item.iconTintRes != -1) {
                    icon = icon.mutate();
                    icon.setTint(resources.getColor(item.iconTintRes, null));
                }
                Drawable secondary = item.secondaryIconRes.getDrawable(resources);
                // The relative variant puts the icon at the start and the secondary icon at the
                // end, which swap sides in right-to-left layouts.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, secondary, null);
            }
            itemView.setContentDescription(item.getContentDescription(resources));
            itemView.setActivated(item.checked);
            // Holders are reused, so both branches set the click state. Setting a listener makes
            // the view clickable; the other branch clears the listener and the clickability left
            // by an earlier action row.
            if (item.action != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is captured at bind time, so a click runs the action of the row
                        // most recently bound to this holder.
                        item.action.run();
                    }
                });
            } else {
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            }
        }
    }
}
