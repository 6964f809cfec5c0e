/*
 * Clickable span that, when tapped, sends feedback through the title's lazily created reporter,
 * with a bundle marking the feedback as coming from the suggestions link.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

final class SuggestionsLinkSpan extends ClickableSpan {
    private Context context;
    private SuggestionsTitle owner;

    SuggestionsLinkSpan(SuggestionsTitle suggestionsTitle, Context context) {
        this.owner = suggestionsTitle;
        this.context = context;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("appspredict_suggestions", "true");
        // The first get() on the Lazy creates the reporter, and later clicks reuse the same
        // instance.
        this.owner.suggestionsLauncher.get().reportFeedback(this.context, bundle);
    }
}
