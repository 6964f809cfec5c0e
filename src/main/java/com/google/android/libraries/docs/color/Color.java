package com.google.android.libraries.docs.color;

import com.google.android.apps.docs.R;

import unnamed.ImmutableList;

/**
 * The colors a folder can carry. Each has the color resource it is drawn with, the resource of its
 * spoken name, the RGB tag the server stores for it, and every tag that maps to it. Serializable
 * as an enum, so arrays of it go into a Bundle.
 *
 * The colors besides the default are those of the file store's folder color palette.
 */
public enum Color {
    DEFAULT(R.color.generic_folder, R.string.selection_actions_controller_folder_color, "#8F8F8F", 0xFF607D8B,
        R.color.generic_folder, R.color.generic_folder, R.color.generic_folder, true, "#8F8F8F", ""),
    RED(R.color.folder_color_red, R.string.folder_color_red, "#F83A22", 0xFFF83A22, R.color.folder_color_red,
        R.color.folder_color_red, R.color.folder_color_red, true, "#F83A22"),
    ORANGE(R.color.folder_color_orange, R.string.folder_color_orange, "#FFAD46", 0xFFFFAD46, R.color.folder_color_orange,
        R.color.folder_color_orange, R.color.folder_color_orange, true, "#FFAD46"),
    YELLOW(R.color.folder_color_yellow, R.string.folder_color_yellow, "#FAD165", 0xFFFAD165, R.color.folder_color_yellow,
        R.color.folder_color_yellow, R.color.folder_color_yellow, true, "#FAD165"),
    GREEN(R.color.folder_color_green, R.string.folder_color_green, "#16A765", 0xFF16A765, R.color.folder_color_green,
        R.color.folder_color_green, R.color.folder_color_green, true, "#16A765"),
    BLUE(R.color.folder_color_blue, R.string.folder_color_blue, "#4986E7", 0xFF4986E7, R.color.folder_color_blue,
        R.color.folder_color_blue, R.color.folder_color_blue, true, "#4986E7"),
    PURPLE(R.color.folder_color_purple, R.string.folder_color_purple, "#A47AE2", 0xFFA47AE2, R.color.folder_color_purple,
        R.color.folder_color_purple, R.color.folder_color_purple, true, "#A47AE2");

    public final int colorResId;
    public final int nameResId;
    /**
     * The RGB tag written to the server when this color is chosen.
     */
    public final String value;
    /**
     * The color as ARGB.
     */
    public final int colorValue;
    /**
     * Every RGB tag that stands for this color; an empty tag means no color was set.
     */
    public final ImmutableList<String> rgbValues;
    /**
     * The screen chrome themed in this color (inside the folder): its action bar, status bar and
     * floating button colors, and whether text on them is white.
     */
    public final int actionBarColorRes;
    public final int statusBarColorRes;
    public final int fabColorRes;
    public final boolean whiteText;

    Color(int colorResId, int nameResId, String value, int colorValue, int actionBarColorRes,
        int statusBarColorRes, int fabColorRes, boolean whiteText, String... rgbValues) {
        this.actionBarColorRes = actionBarColorRes;
        this.statusBarColorRes = statusBarColorRes;
        this.fabColorRes = fabColorRes;
        this.whiteText = whiteText;
        this.colorResId = colorResId;
        this.nameResId = nameResId;
        this.value = value;
        this.colorValue = colorValue;
        this.rgbValues = ImmutableList.copyOf(rgbValues);
    }
}
