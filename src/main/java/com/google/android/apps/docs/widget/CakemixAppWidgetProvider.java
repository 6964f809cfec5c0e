/*
 * Widget provider that keeps each widget's account name in the
 * "com.google.android.apps.docs.widget" preferences under the key "<widgetId>/accountName".
 * Broadcasts go through onReceive, which injects the WidgetUpdater before the base class
 * dispatches them. Updates pass the stored account, or null, to the WidgetUpdater, and deletions
 * remove the stored key.
 */
package com.google.android.apps.docs.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ApplicationComponentHolder;
import unnamed.CakemixAppWidgetProviderComponent;
import unnamed.WidgetContext;
import unnamed.WidgetUpdater;
import unnamed.Ints;

public class CakemixAppWidgetProvider extends AppWidgetProvider {
    @Inject
    public WidgetUpdater widgetUpdater;

    public void onDeleted(Context context, int[] appWidgetIds) {
        WidgetContext widgetContext = new WidgetContext(context);
        // Each id gets its own editor, applied asynchronously; widget id 7 removes
        // "7/accountName".
        for (int i : appWidgetIds) {
            SharedPreferences.Editor edit = widgetContext.context.getSharedPreferences("com.google.android.apps.docs.widget", 0).edit();
            edit.remove(String.valueOf(Integer.toString(i)).concat("/accountName"));
            edit.apply();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((CakemixAppWidgetProviderComponent) ApplicationComponentHolder.instance
                .getSingletonComponent(context.getApplicationContext())).inject(this);
        // Injection must come first, because super.onReceive dispatches to onUpdate, which uses
        // widgetUpdater.
        super.onReceive(context, intent);
    }

    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetContext widgetContext = new WidgetContext(context);
        Object[] logArgs = new Object[1];
        logArgs[0] = appWidgetIds.length == 0 ? Collections.emptyList() : Ints.asList(appWidgetIds);
        for (int i : appWidgetIds) {
            String string = widgetContext.context.getSharedPreferences("com.google.android.apps.docs.widget", 0).getString(String.valueOf(Integer.toString(i)).concat("/accountName"), null);
            // A widget with no stored name is updated with a null account.
            AccountId accountId = string == null ? null : new AccountId(string);
            this.widgetUpdater.updateWidget(appWidgetManager, i, context, accountId);
        }
    }
}
