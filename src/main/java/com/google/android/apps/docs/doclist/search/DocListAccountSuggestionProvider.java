/*
 * Serves search suggestions for the document list from Android's recent-query store, or from a
 * SearchSuggestionProvider helper when there is a single non-empty selection argument. The
 * provider authority is read once from the package manifest. It is cached with the helper in
 * static fields that every instance and caller shares. ensureInitialized must therefore run before
 * either is used, and onCreate and getAuthority both call it.
 */
package com.google.android.apps.docs.doclist.search;

import android.content.ComponentName;
import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.SearchSuggestionProvider;

public class DocListAccountSuggestionProvider extends SearchRecentSuggestionsProvider
{
    private static String authority;
    public static SearchSuggestionProvider suggestionsHelper;

    /**
     * The first call looks up this class's provider entry in the manifest; later calls return at
     * once because authority is already set.
     */
    public static void ensureInitialized(final Context context) {
        if (DocListAccountSuggestionProvider.authority == null) {
            final PackageManager packageManager = context.getPackageManager();
            try {
                DocListAccountSuggestionProvider.authority = packageManager.getProviderInfo(new ComponentName(context, DocListAccountSuggestionProvider.class), 0).authority;
                DocListAccountSuggestionProvider.suggestionsHelper = new SearchSuggestionProvider(DocListAccountSuggestionProvider.authority);
            }
            catch (PackageManager.NameNotFoundException ex) {
                // Rethrown unchecked; authority stays null because the lookup threw before the
                // assignment, so the next call tries again.
                throw new RuntimeException(ex);
            }
        }
    }

    public static String getAuthority(final Context context) {
        ensureInitialized(context);
        return DocListAccountSuggestionProvider.authority;
    }

    @Override
    public boolean onCreate() {
        ensureInitialized(this.getContext());
        ensureInitialized(this.getContext());
        // Mode 1 is SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES, which stores only the
        // query text of each recent search.
        this.setupSuggestions(DocListAccountSuggestionProvider.authority, 1);
        // Attaches the shared helper to this provider's context, with no ProviderInfo.
        DocListAccountSuggestionProvider.suggestionsHelper.attachInfo(this.getContext(), null);
        return super.onCreate();
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        final Cursor query;
        // For example, selectionArgs of {"report"} go to the helper, while {""} or two arguments
        // fall back to recent queries; selectionArgs must be non-null here.
        if (selectionArgs.length == 1 && !TextUtils.isEmpty(selectionArgs[0])) {
            query = DocListAccountSuggestionProvider.suggestionsHelper.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        else {
            query = super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        return query;
    }
}
