/*
 * Opens a listed entry when its name is tapped, choosing by the running app's package name. Inside
 * the package named in the literal, the intent comes from IntentFactory. Elsewhere, a view intent
 * for the entry's spec is sent to that package with the account name attached. If that package has
 * no launch intent, a long toast is shown instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.google.android.apps.docs.app.NewMainProxyActivity;

final class EntryClickListener implements OnClickListener {
    private EntryFields entry;
    private InformationCardAdapter owner;

    EntryClickListener(InformationCardAdapter owner, EntryFields entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public final void onClick(View view) {
        InformationCardAdapter owner = this.owner;
        EntryFields entry = this.entry;
        Object[] args = new Object[1];
        args[0] = owner.context.getApplicationContext().getPackageName();
        Intent intent;
        if ("com.google.android.apps.docs".equals(owner.context.getApplicationContext().getPackageName())) {
            intent = IntentFactory.createIntent(owner.context, owner.accountSource, (DocEntry)entry, owner.modelFlags);
            // A null intent means there is nothing to open, so the click is dropped without a
            // message.
            if (intent == null)
                return;
        } else if (owner.context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.docs") == null) {
        	Toast toast = Toast.makeText(owner.context, 2131886833, 1);
        	toast.show();
        	return;
        } else {
            intent = NewMainProxyActivity.createViewIntent(entry.getSpec());
            IntentUtils intentutils = owner.intentLauncher;
            IntentUtils.putAccountName(owner.context, intent, owner.accountSource.name);
        }
        owner.context.startActivity(intent);
    }
}
