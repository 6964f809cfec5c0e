/*
 * An activity whose application context is always the given application object, whatever context
 * it was attached to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

final class ContextOverrideActivity
extends Activity {
    private DriveApplication owner;

    ContextOverrideActivity(DriveApplication driveApplication) {
        this.owner = driveApplication;
    }

    @Override
    public final Context getApplicationContext() {
        return this.owner;
    }
}
