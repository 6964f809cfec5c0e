/*
 * Starts the doc list screen for the information card's proxy row. The intent is built from the
 * adapter's context, account and EntriesFilter, and nothing on the clicked view is read.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.app.NewMainProxyActivity;

final class ProxyLaunchClickListener implements OnClickListener {
    private InformationCardAdapter owner;

    ProxyLaunchClickListener(InformationCardAdapter adapter) {
        owner = adapter;
    }

    public final void onClick(View view) {
        Intent intent = NewMainProxyActivity.createDocListIntent(owner.context, owner.accountSource, owner.stringProvider);
        owner.context.startActivity(intent);
    }

}
