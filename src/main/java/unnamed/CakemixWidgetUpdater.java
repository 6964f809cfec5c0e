/*
 * Singleton account listener that redraws every app widget of the widget provider class whenever
 * accounts change. For each widget id it reads the account name stored in shared preferences,
 * wraps it as an AccountId or uses null when none is stored, and hands it to the shared
 * WidgetUpdater. Neither of the two account sets it receives is read.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.docs.widget.CakemixAppWidgetProvider;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CakemixWidgetUpdater implements AccountChangeListener {
    private WidgetUpdater updater;

    @Inject
    CakemixWidgetUpdater(WidgetUpdater widgetUpdater) {
        this.updater = widgetUpdater;
    }

    @Override
    public final void onAccountsChanged(Context context, Set<AccountId> set, Set<AccountId> set2) {
        // A context without resources is treated as not ready, so no widget is touched.
        if (context == null || context.getResources() == null) {
            return;
        }
        WidgetContext widgetContext = new WidgetContext(context);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        for (int widgetId : instance.getAppWidgetIds(new ComponentName(context, CakemixAppWidgetProvider.class))) {
            // Key example: widget id 42 reads "42/accountName" from the widget preferences file; a
            // missing entry yields null and so a null AccountId.
            String string = widgetContext.context.getSharedPreferences("com.google.android.apps.docs.widget", 0)
                    .getString(String.valueOf(Integer.toString(widgetId)).concat("/accountName"), null);
            AccountId accountId = string == null ? null : new AccountId(string);
            this.updater.updateWidget(instance, widgetId, context, accountId);
        }
    }
}
