/*
 * Lets the user pick a folder, then returns an intent that pins a launcher shortcut; tapping that
 * shortcut opens ScanToDriveActivity on the folder's URI. The base picker class drives the flow.
 * getDocumentTypeFilter limits the choices, startPicker adds extras to the picker intent, and
 * onEntrySelected turns the chosen EntrySpec into the shortcut result before finishing.
 * injectMembers fills the tracker and shortcutHelper fields from an activity-scoped component, and
 * getComponent hands that component out.
 */
package com.google.android.apps.docs.shortcut;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import java.util.UUID;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentHolder;
import unnamed.EntryFields;
import unnamed.EntryPickerActivity;
import unnamed.IconCompat;
import unnamed.ShortcutActivityVisitor;
import unnamed.ShortcutCompat;
import unnamed.ShortcutDependencies;
import unnamed.ShortcutUtils;

/**
 * This activity lets users choose a folder for Document Scan shortcut.
 */
public class CreateDocumentScanShortcutActivity extends EntryPickerActivity implements ComponentHolder {

    /**
     * Used only in onCreate, to register a session-start listener.
     */
    @Inject
    public UiEventTracker tracker;

    /**
     * Supplies the entry store, the URI handler and the Context that onEntrySelected uses to build
     * the shortcut.
     */
    @Inject
    public ShortcutDependencies shortcutHelper;

    /**
     * Null until injectMembers runs; getComponent returns whatever is stored here.
     */
    private ShortcutActivityVisitor component;

    @Override
    protected final DocumentTypeFilter getDocumentTypeFilter() {
        // A filter with the single kind COLLECTION, so only folders can be picked.
        Kind[] kindArr = new Kind[1];
        kindArr[0] = Kind.COLLECTION;
        return DocumentTypeFilter.forKinds(kindArr);
    }

    @Override
    protected final void startPicker(PickEntryActivity.IntentBuilder intentBuilder) {
        // Extras read by the picker: a title from a string resource, plus flags to show top-level
        // collections and offer a new-folder option.
        String str = "dialogTitle";
        intentBuilder.intent.putExtra(
                str, getString (2131887822));
       str = "showTopCollections";
       intentBuilder.intent.putExtra(str, true);
       str = "showNewFolder";
       intentBuilder.intent.putExtra(str, true);
    }

    @Override
    protected final void onEntrySelected(EntrySpec entrySpec) {
        Intent intent;
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        ShortcutDependencies shortcutVar = this.shortcutHelper;
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        // If the store has no entry for the spec, intent stays null, no result is set, and the
        // caller sees the activity finish without RESULT_OK.
        EntryFields docEntry = shortcutVar.entrySpecStore.getEntry(entrySpec);
        if (docEntry == null) {
            intent = null;
        } else {
            String title = docEntry.getFileName();
            // ScanToDriveActivity reads this URI back through getIntent().getData() and resolves
            // it to the folder again.
            Uri build = shortcutVar.handler.getUriForEntrySpec(entrySpec);
            Intent intent2 = new Intent(shortcutVar.context, ScanToDriveActivity.class);
            intent2.setAction("android.intent.action.MAIN");
            intent2.setData(build);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK is needed because the shortcut is started from outside an activity task.
            // CLEAR_TOP plus SINGLE_TOP bring an existing ScanToDriveActivity forward instead of
            // stacking another copy.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Object[] objArr = new Object[1];
            // A fresh UUID gives every shortcut its own id ("documentScanShortcut_" followed by
            // the 36-character UUID text). Pinning the same folder twice therefore makes two
            // shortcuts rather than replacing one.
            objArr[0] = UUID.randomUUID().toString();
            String format = String.format("documentScanShortcut_%s", objArr);
            ShortcutCompat.ShortcutBuilder shortcutBuilder = new ShortcutCompat.ShortcutBuilder(shortcutVar.context, format);
            // The shortcut label is the folder's file name.
            shortcutBuilder.info.shortLabel =  title;
            Context context = shortcutVar.context;
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            IconCompat iconCompat = new IconCompat(2);
            iconCompat.resId =  2130837894;
            iconCompat.context = context;
            shortcutBuilder.info.icon = iconCompat;
            Intent[] array = {intent2};
            shortcutBuilder.info.intents = array;
            // createPinShortcutIntent wraps the built shortcut info into the intent returned to
            // the launcher.
            intent = ShortcutUtils.createPinShortcutIntent(shortcutVar.context, shortcutBuilder.build());
        }
        if (intent != null) {
            // -1 is Activity.RESULT_OK. It is set only when an intent was built.
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.listeners.addListener(new UiEventTracker.SessionStartListener(this.tracker, 77, null, true));
    }

    @Override
    protected final void injectMembers() {
        boolean z = false;
        // Injection requires the application-wide holder to exist. Without it, the method throws
        // IllegalStateException and the fields stay unset.
        if (ApplicationComponentHolder.instance != null) {
            z = true;
        }
        if (z) {
            this.component =
                    (ShortcutActivityVisitor)ApplicationComponentHolder.instance.createActivityScopedComponent(
                            this);
            // handle(this) is what writes the @Inject fields on this activity.
            this.component.handle(this);
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }
}
