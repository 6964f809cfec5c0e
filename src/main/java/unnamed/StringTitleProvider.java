package unnamed;

/**
 * Supplies a fixed received-file title; no action label, and it cannot be dismissed.
 */
public final class StringTitleProvider implements TextProvider {
    private int titleResId = R.string.received_file;

    public StringTitleProvider() {
    }

    @Override
    public final String getTitle(ViewerContext viewerContext) {
        int i = this.titleResId;
        return viewerContext.context.getString(i);
    }

    @Override
    public final String getActionLabel(ViewerContext viewerContext) {
        return null;
    }

    @Override
    public final boolean isDismissable() {
        return false;
    }
}
