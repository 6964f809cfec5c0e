/*
 * Relays an incoming launch to DetailActivityDelegate. It copies this activity's intent, retargets
 * and flags it, and lets the delegate answer the original caller.
 */
package com.google.android.apps.docs.detailspanel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DetailActivity extends Activity {
    @Override // android.app.Activity
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(((Activity) this).getIntent());
        intent.setClass(this, DetailActivityDelegate.class);
        // The delegate checks this flag to resolve the entry from the intent's data URI instead of
        // a parcelled EntrySpec.
        intent.putExtra("requestCameFromExternalApp", true);
        // Forward the result of the delegate to whoever started this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        ((Activity) this).startActivity(intent);
        ((Activity) this).finish();
    }
}
