/*
 * Click listener that starts the exit animation of the create-document screen by installing an
 * ExitAnimationPreDrawListener on the content view and asking for a redraw.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;

public final class RevealAnimationClickListener implements View.OnClickListener {
    private final CreateDocumentActivity activity;

    public RevealAnimationClickListener(CreateDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View button) {
        CreateDocumentActivity activity = this.activity;
        View contentView = activity.findViewById(2131689896);
        contentView.getViewTreeObserver().addOnPreDrawListener(new ExitAnimationPreDrawListener(activity, contentView));
        // The invalidate forces a draw pass, so the pre-draw listener fires and the exit animation
        // starts promptly.
        contentView.invalidate();
    }
}
