/*
 * Wraps one Bundle, which the instance initializer creates empty for each object.
 */
package unnamed;

import android.os.Bundle;

public final class TeamDriveDialogArguments {

    public final Bundle arguments;

    {
        this.arguments = new Bundle();
    }
}
