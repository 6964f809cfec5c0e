/*
 * Future callback that writes the loaded subtitle string into the holder's subtitle view when it
 * arrives, puts the badge list in front of it and updates visibility. onFailure does nothing, so
 * after a failed load the view keeps its earlier text.
 */
package unnamed;

import java.util.List;

final class SubtitleLoadCallback implements FutureCallback {
    private String title;
    private List list;
    private DocListItemState state;
    private SubtitleHolder subtitleView;

    SubtitleLoadCallback(DocListItemState state, String title, SubtitleHolder subtitleView, List list) {
        this.state = state;
        this.title = title;
        this.subtitleView = subtitleView;
        this.list = list;
    }

    @Override
    public final void onSuccess(Object subtitle) {
        String str = (String) subtitle;
        // When the state is editable, the stored title is shown instead of the loaded string. The
        // content description still uses the loaded string, and the badges are then prepended to
        // both.
        CharSequence text = !this.state.isEditable ? str : this.title;
        this.subtitleView.subtitleView.setText(text);
        this.subtitleView.subtitleView.setContentDescription(str);
        // The badges go in after setText so they prefix the new text, and visibility is updated
        // last so the emptiness check sees the final text.
        SpannableTextUtil.prependIconsToText(this.subtitleView.context.getResources(), this.subtitleView.subtitleView, this.list);
        this.subtitleView.updateVisibility();
    }

    @Override
    public final void onFailure(Throwable t) {
    }
}
