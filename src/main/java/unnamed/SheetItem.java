package unnamed;

/**
 * One row of an action sheet: a title (text or string resource), icons, the action run when the
 * row is clicked, and how the row is described to accessibility services. {@link #SEPARATOR} is the
 * row that divides groups of rows.
 */
public final class SheetItem {
    /** The dividing row: no title, icon or action. */
    public static final SheetItem SEPARATOR = builder().build();

    public final int titleRes;
    public final CharSequence title;
    public final DrawableSource iconRes;
    public final int iconTintRes;
    public final DrawableSource secondaryIconRes;
    public final int contentDescriptionRes;
    public final CharSequence contentDescription;
    public final int textColor;
    public final int titleStyle;
    public final boolean checked;
    public final int count;
    public final Runnable action;

    SheetItem(Builder builder) {
        this.titleRes = builder.titleRes;
        this.title = builder.title;
        this.iconRes = builder.iconRes;
        this.iconTintRes = builder.iconTintRes;
        this.secondaryIconRes = builder.secondaryIconRes;
        this.contentDescriptionRes = builder.contentDescriptionRes == null ? 0 : builder.contentDescriptionRes;
        this.contentDescription = builder.contentDescription;
        this.textColor = builder.textColor == null ? 0 : builder.textColor;
        this.titleStyle = builder.titleStyle;
        this.checked = builder.checked != null && builder.checked;
        this.count = builder.count;
        this.action = builder.action;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The text shown for this row: the title when set, else the title resource, else none. */
    public final CharSequence getTitle(android.content.res.Resources resources) {
        if (title != null) {
            return title;
        }
        return titleRes != 0 ? resources.getText(titleRes) : null;
    }

    /** The description read out for this row: the explicit one, else its resource, else none. */
    public final CharSequence getContentDescription(android.content.res.Resources resources) {
        if (contentDescription != null) {
            return contentDescription;
        }
        return contentDescriptionRes != 0 ? resources.getText(contentDescriptionRes) : null;
    }

    /**
     * Collects the parts of a row; unset icons are the empty drawable source. The description,
     * text colour and checked state may be left unset (null): none, the default colour, unchecked.
     */
    public static final class Builder {
        public int titleRes;
        public CharSequence title;
        public DrawableSource iconRes = ResourceDrawable.EMPTY;
        public int iconTintRes;
        public DrawableSource secondaryIconRes = ResourceDrawable.EMPTY;
        public Integer contentDescriptionRes;
        public CharSequence contentDescription;
        public Integer textColor;
        public int titleStyle;
        public Boolean checked;
        public int count;
        public Runnable action;

        public final SheetItem build() {
            return new SheetItem(this);
        }
    }
}
