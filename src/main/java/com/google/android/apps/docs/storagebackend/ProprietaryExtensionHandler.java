/*
 * Answers the two proprietary call() methods that the storage provider forwards, building a result
 * Bundle from the entry behind a SafNode. callExtension maps the method name onto the Method enum
 * by exact callName match, then switches on the constant's ordinal. documentInfo returns metadata
 * about the entry, and detailsPreview returns an Intent that opens DetailActivity on the entry's
 * URI. The injected ContentUriResolver and Context are kept for the life of the instance and used
 * only inside callExtension.
 */
package com.google.android.apps.docs.storagebackend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.detailspanel.DetailActivity;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

import unnamed.IconResolver;
import unnamed.LegacyEntry;
import unnamed.ContentUriResolver;
import unnamed.SafNode;
import unnamed.EntrySafNode;

/**
 * Handles proprietary extension calls made through the content provider's call method and
 * returns their results as a Bundle.
 */
public final class ProprietaryExtensionHandler {
    /**
     * The switch in callExtension dispatches on ordinal (0 for documentInfo, 1 for
     * detailsPreview), so reordering the constants changes which branch runs.
     */
    public enum Method {
        CALL_NAME_DOCUMENT_INFO("documentInfo"),
        CALL_NAME_DETAILS_PREVIEW("detailsPreview");

        public final String callName;

        Method(String s) {
            this.callName = s;
        }
    }

    /**
     * Builds the URI of an entry.
     */
    private ContentUriResolver documentUriBuilder;
    /**
     * Used both for the caller-permission check and as the package context for the DetailActivity
     * intent.
     */
    private Context context;

    @Inject
    public ProprietaryExtensionHandler(ContentUriResolver documentUriBuilder, Context context) {
        this.documentUriBuilder = documentUriBuilder;
        this.context = context;
    }

    /**
     * Returns null for entries that aren't EntrySafNode, for entries without data, and for
     * unknown method names. Names must match callName exactly, case included.
     */
    public final Bundle callExtension(String method, SafNode storedEntry, Bundle bundle) {
        Bundle bundle2 = null;
        if (!(storedEntry instanceof EntrySafNode)) {
            return null;
        }
        LegacyEntry entryLegacy = storedEntry.getEntry();
        if (entryLegacy == null) {
            return null;
        }
        Method[] methods = Method.values();
        int length = methods.length;
        Method method2 = null;
        // Linear search over the constants. "documentInfo" finds CALL_NAME_DOCUMENT_INFO, while
        // "DocumentInfo" finds nothing and the method returns null.
        for (int i = 0; i < length; i++) {
            Method method3 = methods[i];
            if (method3.callName.equals(method)) {
                method2 = method3;
                break;
            }
        }
        if (method2 == null) {
            (new Object[1])[0] = method;
            return null;
        }
        switch (method2.ordinal()) {
            case 0: {
                Bundle bundle3 = new Bundle();
                // accountName is only returned to callers holding GET_ACCOUNTS
                if (context.checkCallingPermission("android.permission.GET_ACCOUNTS") == 0) {
                    bundle3.putString("accountName", entryLegacy.getEntryAccountId().name);
                }
                // The remaining fields are returned whatever the caller's permissions.
                bundle3.putString("resourceId", entryLegacy.getResourceId());
                bundle3.putString("htmlUri", entryLegacy.getDownloadPath());
                bundle3.putString("_display_name", entryLegacy.getFileName());
                bundle3.putString("mimeType", entryLegacy.getMimeType());
                // The icon value is the int IconResolver picks from the kind, the MIME type and
                // the shared flag.
                bundle3.putInt("icon", IconResolver.resolveIcon(entryLegacy.getKind(),
                        entryLegacy.getMimeType(), entryLegacy.isShared()));
                return bundle3;
            }
            case 1: {
                EntrySpec entrySpec = entryLegacy.getEntrySpec();
                Uri uri = documentUriBuilder.getUriForEntrySpec(entrySpec);
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.setData(uri);
                // The caller's openEnabled value is copied onto the intent and defaults to false
                // when absent. The bundle is dereferenced here; the provider's call path returns
                // earlier when it is null.
                boolean z = bundle.getBoolean("openEnabled");
                intent.putExtra("openEnabled", z);
                bundle2 = new Bundle();
                // The intent is stored under EXTRA_INTENT so the caller can start DetailActivity
                // itself.
                bundle2.putParcelable("android.intent.extra.INTENT", intent);
                return bundle2;
            }
            default:
                return bundle2;
        }
    }
}
