package com.google.android.apps.docs.doclist.zerostatesearch;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Date;

import unnamed.EntryTypeComparator;
import unnamed.ImmutableList;
import unnamed.Term;

/**
 * The file types offered as one-tap search filters before the user types a query. Each is a
 * search term "type:keyword" that the query parser's TYPE operator reads back. A higher sortOrder
 * places the type earlier in the default order.
 */
public enum EntryType implements Term {
    DOCUMENTS("document", "Documents", 110),
    SPREADSHEETS("spreadsheet", "Spreadsheets", 100),
    PRESENTATIONS("presentation", "Presentations", 90),
    PDFS("pdf", "PDFs", 80),
    IMAGES("image", "Images", 70),
    VIDEOS("video", "Videos", 60),
    FOLDERS("folder", "Folders", 50),
    AUDIO("audio", "Audio", 40),
    ARCHIVES("archive", "Archives", 30),
    DRAWINGS("drawing", "Drawings", 20),
    FORMS("form", "Forms", 10);

    public final String keyword;
    public final String label;
    public final int sortOrder;

    EntryType(String keyword, String label, int sortOrder) {
        this.keyword = keyword;
        this.label = label;
        this.sortOrder = sortOrder;
    }

    /**
     * Every type, highest sortOrder first.
     */
    @SuppressWarnings("unchecked")
    public static ImmutableList<EntryType> sortedValues() {
        EntryType[] sorted = values();
        Arrays.sort(sorted, new EntryTypeComparator());
        return ImmutableList.copyOf(sorted);
    }

    /**
     * The type with this constant name, or null when there is none (a saved order may name a
     * type that no longer exists).
     */
    public static EntryType fromName(String name) {
        if (name == null) {
            return null;
        }
        for (EntryType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String getLabel(Resources resources) {
        return label;
    }

    @Override
    public String getExpression(Date date) {
        return "type:".concat(keyword);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getShortExpression(Date date) {
        return getExpression(date);
    }
}
