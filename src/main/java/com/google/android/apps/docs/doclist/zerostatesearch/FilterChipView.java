package com.google.android.apps.docs.doclist.zerostatesearch;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactInfo;
import unnamed.ContactPhotoLoader;
import unnamed.FilterChipClickListener;
import unnamed.SearchTerm;
import unnamed.Term;

/**
 * The chip at the top of a search result list that names the one-tap filters of the search.
 * Tapping it hides it and tells each listener's list to drop those filters.
 */
public final class FilterChipView extends LinearLayout {

    /**
     * The lists whose search is reset when the chip is closed.
     */
    public final List<DocListHolder> listeners = new ArrayList<>();

    public final TextView label;

    public FilterChipView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(context, 8);
        setPadding(padding, padding / 2, padding, padding / 2);
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription(context.getString(android.R.string.cancel));
        int size = dp(context, 24);
        addView(close, new LayoutParams(size, size));
        setClickable(true);
        setOnClickListener(new FilterChipClickListener(this));
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A chip naming the filters of the search term, or null when the term has none. An owner
     * filter reads as the contact's name when a contact is given.
     */
    public static FilterChipView create(LayoutInflater inflater, ViewGroup parent, SearchTerm searchTerm,
            ContactInfo contact, ContactPhotoLoader contactPhotoLoader) {
        if (searchTerm == null || searchTerm.shortcutTerms == null || searchTerm.shortcutTerms.isEmpty()) {
            return null;
        }
        Context context = parent != null ? parent.getContext() : inflater.getContext();
        Resources resources = context.getResources();
        StringBuilder text = new StringBuilder();
        for (Term term : searchTerm.shortcutTerms) {
            String termLabel = term.getLabel(resources);
            if (contact != null && (term == OwnerFilterType.OWNED_BY_ME || term == OwnerFilterType.NOT_OWNED_BY_ME)) {
                String name = contact.getPreferredName();
                if (name != null) {
                    termLabel = name;
                }
            }
            if (termLabel == null || termLabel.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(termLabel);
        }
        if (text.length() == 0) {
            return null;
        }
        FilterChipView chip = new FilterChipView(context);
        chip.label.setText(text);
        chip.setContentDescription(text);
        return chip;
    }

    /**
     * A document list that drops the chip's filters when the chip is closed.
     */
    public static final class DocListHolder {
        public final DocListView listView;

        public DocListHolder(DocListView listView) {
            this.listView = listView;
        }
    }
}
