/*
 * Help card for the backup screen. It is built from a BaseHelpCard builder with a fixed tag, a
 * layout, the GOT_IT label and dismiss kind NONE, and it keeps the URL its learn-more button
 * opens. createView adds that button, wires it to OpenUrlClickListener and fills the description
 * from HTML markup. BackupHelpCardArgs bundles the builder and flag store needed to construct the
 * card.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

import javax.inject.Inject;

public final class BackupHelpCard extends BaseHelpCardWrapper {
    /**
     * Flag-backed URL with a built-in default. BackupAppsListAdapter reads it through the args'
     * flag store when it builds the card.
     */
    public static final Flags.FlagReader<String> INFO_URL = Flags.stringFlag("backup.help.infourl", "https://support.google.com/drive/p=backup_apps").asReader();
    public final String url;

    public static final class BackupHelpCardArgs {
        public final BaseHelpCard.Builder cardBuilder;
        public final FlagStore logger;

        @Inject
        BackupHelpCardArgs(BaseHelpCard.Builder builder, FlagStore flagStore) {
            this.cardBuilder = builder;
            this.logger = flagStore;
        }
    }

    BackupHelpCard(BaseHelpCard.Builder builder, String str) {
        super(builder.create("BackupHelpCard", 2130968648, BaseHelpCard.DismissKind.GOT_IT.labelResId, BaseHelpCard.DismissKind.NONE));
        this.url = str;
    }

    @Override // unnamed.BaseHelpCardWrapper
    public final View createView(Context context, ViewGroup viewGroup) {
        View createView = super.createView(context, viewGroup);
        Button button = (Button) createView.findViewById(R.id.learn_more_button);
        button.setText(BaseHelpCard.DismissKind.LEARN_MORE.labelResId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new OpenUrlClickListener(this, context));
        ((TextView) createView.findViewById(R.id.description)).setText(Html.fromHtml(context.getResources().getString(2131886250, " <b><font color=\"#009688\">" + context.getResources().getString(2131886922) + "</font></b>")));
        return createView;
    }
}
