/*
 * Immutable set of theme colors and flags. It is built either from a palette Color through create,
 * or as one of two lazily cached defaults from getDefault. Colors are resolved from resource ids
 * into ARGB ints at build time, so later reads return plain ints. Only getActionBarDrawable goes
 * back to resources, and only when an action bar background resource was given. Equality and
 * hashing cover all ten fields, and toString lists them in the same order.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.docs.color.Color;

import java.util.Arrays;

public class ThemeConfig implements Theme {
    /**
     * Built on the first getDefault call with accent set, then reused for every later call
     * whatever context is passed.
     */
    private static ThemeConfig accentTheme;
    /**
     * Cached the same way for the non-accent default.
     */
    private static ThemeConfig defaultTheme;
    /**
     * Drawable resource id, or -1 when the action bar uses its plain color.
     */
    private int actionBarBackground;
    private int actionBarColor;
    private int fabColor;
    private int iconColor;
    private boolean isActionBarTextWhite;
    private boolean isRoot;
    private boolean isTrash;
    private boolean showActionBarOverlay;
    private int statusBarColor;
    private int textColor;

    /**
     * Every color argument is a resolved ARGB value, not a resource id; actionBarBackgroundRes is
     * the only resource id.
     */
    public ThemeConfig(int textArgb, int fabArgb, int iconArgb, int statusBarArgb, int actionBarArgb, int actionBarBackgroundRes, boolean actionBarTextWhite, boolean root, boolean actionBarOverlay, boolean trash) {
        this.textColor = textArgb;
        this.fabColor = fabArgb;
        this.iconColor = iconArgb;
        this.statusBarColor = statusBarArgb;
        this.actionBarColor = actionBarArgb;
        this.actionBarBackground = actionBarBackgroundRes;
        this.isActionBarTextWhite = actionBarTextWhite;
        this.isRoot = root;
        this.showActionBarOverlay = actionBarOverlay;
        this.isTrash = trash;
    }

    /**
     * The accent flag picks which cached default to return. Neither cache is cleared anywhere in
     * this class.
     */
    public static ThemeConfig getDefault(Context context, boolean accent) {
        if (accent) {
            if (accentTheme == null) {
                // The accent default is the DEFAULT palette with no root, no background resource
                // and no trash.
                accentTheme = create(context, true, false, Color.DEFAULT, -1, false);
            }
            return accentTheme;
        }
        if (defaultTheme == null) {
            ColorHolder colorHolder = new ColorHolder(ContextCompat.getColor(context, 2131493065));
            int backgroundArgb = colorHolder.argb;
            int color = ContextCompat.getColor(context, 17170443);
            int color2 = ContextCompat.getColor(context, 2131493081);
            // Use whichever text color contrasts more with the background
            if (!(ColorContrast.contrastRatio(color, backgroundArgb) > ColorContrast.contrastRatio(color2, backgroundArgb))) {
                // Because the test is strictly greater, a tie in contrast keeps the second
                // candidate.
                color = color2;
            }
            int statusBarArgb = ContextCompat.getColor(context, 2131493085);
            int fabArgb = ContextCompat.getColor(context, Color.DEFAULT.fabColorRes);
            // The chosen text color doubles as the icon color, and the background doubles as the
            // action bar color. The text-white flag is true when the chosen color equals the first
            // candidate's ARGB, and the overlay flag is true.
            defaultTheme = new ThemeConfig(color, fabArgb, color, statusBarArgb, colorHolder.argb, -1, color == ContextCompat.getColor(context, 17170443), false, true, false);
        }
        return defaultTheme;
    }

    /**
     * Resolves a palette into a theme. Text and icon colors follow whiteText, the FAB and status
     * bar colors come from the palette's resources, and the overlay flag is always true.
     */
    public static ThemeConfig create(Context context, boolean accent, boolean root, Color color, int actionBarBackgroundRes, boolean trash) {
        int actionBarRes;
        int textArgb = color.whiteText ? ContextCompat.getColor(context, 17170443) : ContextCompat.getColor(context, 2131493081);
        int fabRes = color.fabColorRes;
        int fabArgb = ContextCompat.getColor(context, fabRes);
        int iconArgb = color.whiteText ? ContextCompat.getColor(context, 17170443) : ContextCompat.getColor(context, 2131493101);
        int statusBarRes = color.statusBarColorRes;
        int statusBarArgb = ContextCompat.getColor(context, statusBarRes);
        // Precedence: accent wins over everything; otherwise DEFAULT uses its own fixed resource,
        // and any other palette uses its actionBarColorRes. Example: accent false with DEFAULT
        // picks the fixed DEFAULT resource.
        if (accent) {
            actionBarRes = 2131493126;
        } else if (color.equals(Color.DEFAULT)) {
            actionBarRes = 2131493527;
        } else {
            actionBarRes = color.actionBarColorRes;
        }
        // The palette's whiteText becomes the action bar text flag directly.
        return new ThemeConfig(textArgb, fabArgb, iconArgb, statusBarArgb, ContextCompat.getColor(context, actionBarRes), actionBarBackgroundRes, color.whiteText, root, true, trash);
    }

    @Override
    public final int getTextColor() {
        return this.textColor;
    }

    @Override
    public final int getFabColor() {
        return this.fabColor;
    }

    @Override
    public final int getIconColor() {
        return this.iconColor;
    }

    @Override
    public final int getStatusBarColor() {
        return this.statusBarColor;
    }

    @Override
    public final int getActionBarColor() {
        return this.actionBarColor;
    }

    @Override
    public final boolean hasActionBarBackground() {
        // -1 is the sentinel for no background resource; any other value counts, including 0.
        return this.actionBarBackground != -1;
    }

    @Override
    public final Drawable getActionBarDrawable(Context context) {
        // A resource background is loaded on each call with the caller's context. Otherwise a new
        // ColorDrawable of the stored action bar color is returned.
        if (this.actionBarBackground != -1) {
            return ContextCompat.getDrawable(context, this.actionBarBackground);
        }
        return new ColorDrawable(this.actionBarColor);
    }

    @Override
    public final boolean isActionBarTextWhite() {
        return this.isActionBarTextWhite;
    }

    /**
     * Base themes carry no team drive or entry; TeamDriveThemeConfig overrides both getters.
     */
    @Override
    public TeamDriveResult getTeamDrive() {
        return null;
    }

    @Override
    public EntryFields getEntry() {
        return null;
    }

    @Override
    public final boolean isRoot() {
        return this.isRoot;
    }

    @Override
    public final boolean isTrash() {
        return this.isTrash;
    }

    @Override
    public final boolean isShowActionBarOverlay() {
        return this.showActionBarOverlay;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeConfig)) {
            return false;
        }
        ThemeConfig themeConfig = (ThemeConfig) obj;
        // Colors and the background id are compared as ints, so themes built from different
        // resource ids that resolve to the same ARGB are equal.
        return this.textColor == themeConfig.textColor && this.fabColor == themeConfig.fabColor && this.iconColor == themeConfig.iconColor && this.statusBarColor == themeConfig.statusBarColor && this.actionBarColor == themeConfig.actionBarColor && this.actionBarBackground == themeConfig.actionBarBackground && this.isActionBarTextWhite == themeConfig.isActionBarTextWhite && this.isRoot == themeConfig.isRoot && this.showActionBarOverlay == themeConfig.showActionBarOverlay && this.isTrash == themeConfig.isTrash;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, in constructor parameter order.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.textColor), Integer.valueOf(this.fabColor), Integer.valueOf(this.iconColor), Integer.valueOf(this.statusBarColor), Integer.valueOf(this.actionBarColor), Integer.valueOf(this.actionBarBackground), Boolean.valueOf(this.isActionBarTextWhite), Boolean.valueOf(this.isRoot), Boolean.valueOf(this.showActionBarOverlay), Boolean.valueOf(this.isTrash)});
    }

    @Override
    public String toString() {
        // Builds the helper's linked list by hand. Each field is stringified, wrapped in a
        // ValueHolder and linked after the current tail, and then the tail advances, so output
        // order equals append order.
        MoreObjects.ToStringHelper dumpBuilder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
        String valueOf = String.valueOf(this.textColor);
        MoreObjects.ToStringHelper.ValueHolder dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "textColor";
        valueOf = String.valueOf(this.fabColor);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "fabColor";
        valueOf = String.valueOf(this.iconColor);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "iconColor";
        valueOf = String.valueOf(this.statusBarColor);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "statusBarColor";
        valueOf = String.valueOf(this.actionBarColor);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "actionBarColor";
        // The background appears as its raw id, or -1 when unset.
        valueOf = String.valueOf(this.actionBarBackground);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "actionBarBackground";
        valueOf = String.valueOf(this.isActionBarTextWhite);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "isActionBarTextWhite";
        valueOf = String.valueOf(this.isRoot);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "isRoot";
        valueOf = String.valueOf(this.showActionBarOverlay);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "showActionBarOverlay";
        valueOf = String.valueOf(this.isTrash);
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "isTrash";
        // Output starts with the simple class name, so subclasses print their own name.
        return dumpBuilder.toString();
    }
}
