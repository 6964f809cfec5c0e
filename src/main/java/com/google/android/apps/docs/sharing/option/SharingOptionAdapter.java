/*
 * Turns a list of role options into the rows of a dropdown list. Each option gets an option row,
 * and a separator row is inserted before every option whose canEdit() is true. When a header is
 * requested, one custom-view row holding an inflated add-people button is added at the end. A
 * row's type minus one is its Android view type, so getView, getItemViewType and getViewTypeCount
 * must stay in step with the three RowType constants. SharingOptionView sets selectedPosition
 * before showing the list and registers itself as clickListener, which getView calls after binding
 * each option row.
 */
package com.google.android.apps.docs.sharing.option;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.R;

import unnamed.AclDisplayFormatter;
import unnamed.ContextCompat;
import unnamed.ImmutableList;
import com.google.android.apps.docs.acl.AclType;
import unnamed.RegularImmutableList;
import unnamed.RoleOptions;

public final class SharingOptionAdapter extends BaseAdapter {
    /**
     * Built once in the constructor; every position argument of the methods below indexes into
     * this list, not into the options passed in.
     */
    public final ImmutableList<Row> rows;
    public final Context context;
    public final Button button;
    /**
     * Stays -1 when the options list is empty.
     */
    public final int firstOptionIndex;
    /**
     * The row drawn with the check mark and default title; SharingOptionView.showPopup writes it
     * before the popup is shown.
     */
    public int selectedPosition = 0;
    /**
     * Called at the end of each option row's binding; may be null, in which case rows get no extra
     * data.
     */
    public RowBindListener clickListener;
    /**
     * Expiration shown on rows whose option allows sharing; a time of 0 or less means no date is
     * shown.
     */
    private AclType.Expiration timeInfo;
    /**
     * Inflated once and returned as-is for the custom-view row, so that row never uses
     * convertView.
     */
    private View headerView;
    private LayoutInflater inflater;

    /**
     * A list entry: type is one of the RowType values, and option is set only for OPTION rows,
     * staying null for separator and custom-view rows.
     */
    public static final class Row {
        public int type;
        public RoleOptions option;

        Row(int type) {
            this.type = type;
        }

        Row(RoleOptions roleOptions) {
            type = RowType.OPTION;
            this.option = roleOptions;
        }
    }

    /**
     * Values start at 1 so that type minus one gives the contiguous view types 0..2 that Android's
     * view recycling expects; a new type needs a new entry in types and a new case in getView.
     */
    static final class RowType {
        public static final int OPTION = 1;
        public static final int CUSTOM_VIEW = 2;
        public static final int SEPARATOR = 3;

        private static int[] types = {OPTION, CUSTOM_VIEW, SEPARATOR};

        /**
         * Returns a copy so callers cannot change the shared array; its length is the view type
         * count.
         */
        public static int[] values() {
            return types.clone();
        }
    }

    /**
     * Hook for adding data to a freshly bound option row; SharingOptionView implements it.
     */
    public interface RowBindListener {
        void onRowBind(View view, int position);
    }

    public SharingOptionAdapter(Context context, ImmutableList<RoleOptions> options) {
        // No header and a zero expiration, so no row of this adapter shows a date.
        this(context, options, new AclType.Expiration(0L), false);
    }

    public SharingOptionAdapter(Context context, ImmutableList<RoleOptions> options,
            AclType.Expiration timeInfo, boolean hasHeader) {
        this.context = context;
        this.timeInfo = timeInfo;
        this.inflater = LayoutInflater.from(context);
        if (hasHeader) {
            // The header layout is inflated with no parent; the custom-view row added below exists
            // only when this branch runs.
            this.headerView = this.inflater.inflate(R.layout.sharing_add_people_button, null);
            this.button = (Button) this.headerView.findViewById(R.id.sharing_options_add_people);
        } else {
            this.headerView = null;
            this.button = null;
        }
        ImmutableList.Builder<Row> builder = new ImmutableList.Builder<>();
        int size = options.size();
        int index = 0;
        int separatorCount = 0;
        // Row index of the first option: 1 if a separator precedes it, else 0.
        int firstOption = -1;
        while (index < size) {
            RoleOptions roleOptions = options.get(index);
            index++;
            // Example: for options [A, B, C] where only C can edit, rows become A, B, separator,
            // C, then the custom view if there is a header; firstOptionIndex is taken on the first
            // pass only.
            if (roleOptions.canEdit()) {
                builder.add(new Row(RowType.SEPARATOR));
                separatorCount++;
            }
            if (firstOption < 0) {
                firstOption = separatorCount;
            }
            builder.add(new Row(roleOptions));
        }
        // Appended after all options, so the add-people button is the last row.
        if (this.headerView != null) {
            builder.add(new Row(RowType.CUSTOM_VIEW));
        }
        // Builds the immutable list directly on the builder's array.
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        int count = builder.size;
        ImmutableList list;
        // The list is empty only with no options and no header.
        if (count == 0) {
            list = RegularImmutableList.EMPTY;
        } else {
            list = new RegularImmutableList<>(contents, count);
        }
        this.rows = list;
        this.firstOptionIndex = firstOption;
    }

    /**
     * Linear scan comparing against each row's option; separator and custom-view rows hold null
     * and never match. Returns the row index, or -1 if absent.
     */
    public final int positionOf(RoleOptions roleOptions) {
        int i = 0;
        while (i < this.rows.size()) {
            if (roleOptions.equals(this.rows.get(i).option)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Resolves the option's default-rank string resource; non-option rows get an empty title.
     */
    public final CharSequence getTitle(int i) {
        boolean isOption = true;
        Row row = this.rows.get(i);
        if (row.type != RowType.OPTION) {
            isOption = false;
        }
        if (isOption) {
            return this.context.getResources().getText(row.option.getDefaultRank());
        }
        return "";
    }

    /**
     * The option's level is used as a drawable resource id; a level of 0 or less, or a non-option
     * row, yields null, which makes SharingOptionView fall back to its text button.
     */
    public final Drawable getIcon(int i) {
        Drawable drawable;
        boolean isOption = true;
        Row row = this.rows.get(i);
        if (row.type != RowType.OPTION) {
            isOption = false;
        }
        if (isOption) {
            int level = row.option.getLevel();
            if (level > 0) {
                drawable = this.context.getResources().getDrawable(level);
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
        }
        return drawable;
    }

    @Override
    public final int getCount() {
        return this.rows.size();
    }

    @Override
    public final Object getItem(int position) {
        // Non-option rows return null, so callers must check before casting.
        RoleOptions roleOptions = null;
        Row row = this.rows.get(position);
        if (row.type == RowType.OPTION) {
            roleOptions = row.option;
        }
        return roleOptions;
    }

    @Override
    public final long getItemId(int position) {
        // Option rows use their position as id; every other row shares id 0.
        if (this.rows.get(position).type == RowType.OPTION) {
            return (long) position;
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Maps OPTION, CUSTOM_VIEW and SEPARATOR to view types 0, 1 and 2, the values getView
        // switches on.
        return this.rows.get(position).type - 1;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (getItemViewType(position)) {
            case 0:
                boolean isOption = rows.get(position).type == RowType.OPTION;
                if (!isOption) {
                    throw new IllegalArgumentException();
                }
                RoleOptions roleOptions = rows.get(position).option;
                // Recycled option views are reused; every property set below is written on each
                // bind, so nothing carries over from the row the view last showed.
                view = convertView != null ? convertView : inflater.inflate(R.layout.sharing_option, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.sharing_option_description);
                ImageView iconView = (ImageView) view.findViewById(R.id.sharing_option_permission);
                ImageView imageView = (ImageView) view.findViewById(R.id.sharing_option_checkbox);
                // Options reporting canComment() use check-mark style: the selected row shows the
                // default title and a done icon, other rows the min-rank text and an empty check
                // slot, with the permission icon hidden. Other options show the title with their
                // icon instead.
                if (roleOptions.canComment()) {
                    boolean isSelected = (selectedPosition == position);
                    CharSequence title;
                    if (isSelected) {
                        title = getTitle(position);
                    } else {
                        Row row = rows.get(position);
                        if (row.type == RowType.OPTION) {
                            title = context.getResources().getText(row.option.getMinRank());
                        } else {
                            title = "";
                        }
                    }
                    textView.setText(title);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(isSelected ? context.getResources().getDrawable(
                            R.drawable.ic_ab_done_holo) : null);
                    iconView.setVisibility(View.GONE);
                } else {
                    textView.setText(getTitle(position));
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageDrawable(getIcon(position));
                    imageView.setVisibility(View.GONE);
                }
                // Options that are not isOwner() are drawn faded on grey, matching isEnabled
                // returning false for them.
                if (roleOptions.isOwner()) {
                    view.setAlpha(1.0f);
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                            typedValue, true);
                    view.setBackgroundResource(typedValue.resourceId);
                } else {
                    view.setAlpha(0.44f);
                    view.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.material_grey_300));
                }
                // Extra margin above the first row and below the last; with a single row only the
                // top margin applies because position 0 is checked first.
                if (position == 0) {
                    view.setPadding(0, context.getResources().getDimensionPixelSize(
                            R.dimen.little_margin), 0, 0);
                } else if (position == rows.size() - 1) {
                    view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(
                            R.dimen.little_margin));
                } else {
                    view.setPadding(0, 0, 0, 0);
                }
                TextView timeView = (TextView) view.findViewById(R.id.sharing_option_time);
                // Hidden here on every bind; SharingOptionView.onRowBind makes it visible only on
                // the selected row, and only when it has text.
                timeView.setVisibility(View.GONE);
                if (roleOptions.canShare() && timeInfo.expirationTime > 0) {
                    timeView.setText(AclDisplayFormatter.formatRelativeDate(context,
                            timeInfo.expirationTime));
                } else {
                    timeView.setText("");
                }
                TextView detailView = (TextView) view.findViewById(R.id.sharing_option_detail);
                // A flags value of -1 means no detail line; any other value is read as a string
                // resource id.
                if (roleOptions.getFlags() == -1) {
                    detailView.setVisibility(View.GONE);
                } else {
                    detailView.setText(context.getResources().getString(roleOptions.getFlags()));
                    detailView.setVisibility(View.VISIBLE);
                }
                // Runs after every field is set, so the listener can read the bound time text.
                if (clickListener != null) {
                    clickListener.onRowBind(view, position);
                    break;
                }
                break;
            case 1:
                view = headerView;
                break;
            case 2:
                // Separator rows inflate the footer layout, reusing convertView when given.
                view = convertView != null ? convertView : inflater.inflate(
                        R.layout.sharing_options_footer, parent, false);
                break;
        }
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // Three view types, matching getItemViewType's 0..2 range.
        return RowType.values().length;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Only owner options can be clicked; separators and the custom view never can.
        if (this.rows.get(position).type == RowType.OPTION) {
            return this.rows.get(position).option.isOwner();
        }
        return false;
    }
}
