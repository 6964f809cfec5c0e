/*
 * Resolves a document-provider URI taken from the launching intent to a stored entry and opens it.
 * If the editMode extra is true, it starts the intent built by the launcher's factory; otherwise
 * it calls the launcher's openDocument with the OPEN method. Each failure (no URI, a non-document
 * URI, an unparseable document id, or no entry) only logs an error. Every path ends in finish, and
 * injected fields come from an activity-scoped component created lazily and shared by getComponent
 * and injectMembers.
 */
package com.google.android.apps.docs.drive.documentopener;

import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityInjector;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentHolder;
import unnamed.DocumentOpenerLauncher;
import unnamed.DocumentSafNodeFactory;
import unnamed.InjectingActivity;
import unnamed.LegacyEntry;
import unnamed.LogConfig;
import unnamed.SharedNoOpRunnable;
import unnamed.SafNode;

/**
 * An activity that opens the document behind a document provider URI from its intent.
 */
public class OpenSafUrlActivity extends InjectingActivity implements ComponentHolder {
    /**
     * Created on first use by getComponent or injectMembers and shared between them afterward.
     */
    private ActivityInjector activityComponent;

    @Inject
    public DocumentSafNodeFactory documentStore;
    @Inject
    public DocumentOpenerLauncher documentOpener;

    @Override
    public final Object getComponent() {
        if (this.activityComponent == null) {
            boolean hasComponent = ApplicationComponentHolder.instance != null;
            if (!hasComponent) {
                throw new IllegalStateException();
            }
            this.activityComponent = (ActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        }
        return this.activityComponent;
    }

    @Override
    protected final void injectMembers() {
        if (this.activityComponent == null) {
            boolean hasComponent = ApplicationComponentHolder.instance != null;
            if (!hasComponent) {
                throw new IllegalStateException();
            }
            this.activityComponent = (ActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        }
        this.activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Uri data = getIntent().getData();
        if (data == null) {
            if (6 >= LogConfig.level) {
                Log.e("OpenSafUrlActivity", String.format(Locale.US, "Uri missed from intent: %s", new Object[]{getIntent()}));
            }
        } else if (!DocumentsContract.isDocumentUri(this, data)) {
            if (6 >= LogConfig.level) {
                Log.e("OpenSafUrlActivity", String.format(Locale.US, "Non DocumentProvider uri found: %s", new Object[]{data}));
            }
        } else {
            String documentId = DocumentsContract.getDocumentId(data);
            // A null node means the document id was not recognized by the factory.
            SafNode node = this.documentStore.parseNodeKey(documentId);
            if (node == null) {
                if (6 >= LogConfig.level) {
                    Log.e("OpenSafUrlActivity", String.format(Locale.US, "Cannot open uri: %s", new Object[]{data}));
                }
            } else {
                LegacyEntry entry = node.getEntry();
                if (entry == null) {
                    if (6 >= LogConfig.level) {
                        Log.e("OpenSafUrlActivity", String.format(Locale.US, "File doesn't exist: %s", new Object[]{data}));
                    }
                } else if (getIntent().getBooleanExtra("editMode", false)) {
                    DocumentOpenerLauncher opener = this.documentOpener;
                    if (entry == null) {
                        throw new NullPointerException();
                    }
                    opener.context.startActivity(opener.intentFactory.createIntent(entry));
                } else {
                    // Passes a shared no-op runnable as the third argument, so nothing extra runs
                    // after the open is started.
                    this.documentOpener.openDocument(entry, DocumentOpenMethod.OPEN, SharedNoOpRunnable.INSTANCE);
                }
            }
        }
        // Reached on every path, including right after an open has been started.
        finish();
    }
}
