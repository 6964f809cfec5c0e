/*
 * Decides once, at construction, between a tablet value and a phone value from the device's screen
 * configuration, and returns that same choice from every get call; the injected constructor uses
 * the strings tabletUI and phoneUI as the two values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DeviceUiProvider<T> implements Provider<T> {
    private T uiValue;

    private DeviceUiProvider(Context context, T tabletValue, T phoneValue) {
        boolean value;
        boolean isTablet = false;
        Resources resources = context.getResources();
        // The low four bits of screenLayout hold the size class; a value above 3 (xlarge) counts
        // as a tablet at once.
        if ((resources.getConfiguration().screenLayout & 15) > 3) {
            value = true;
        } else {
            value = false;
        }
        if (!value) {
            Configuration config = resources.getConfiguration();
            // Otherwise, a smallest width of at least 600dp also counts as a tablet: a width of
            // 600 passes and 599 falls back to phone.
            if ((config.screenLayout & 15) > 3 || config.smallestScreenWidthDp < 600) {
                value = false;
            } else {
                value = true;
            }
            if (value) {
                value = true;
            } else {
                value = false;
            }
        } else {
            value = true;
        }
        if (value) {
            isTablet = true;
        }
        // tabletValue is reused to hold whichever value was chosen.
        if (!isTablet) {
            tabletValue = phoneValue;
        }
        this.uiValue = tabletValue;
    }

    @Inject
    public DeviceUiProvider(Context context) {
        this(context, (T) "tabletUI", (T) "phoneUI");
    }

    public final T get() {
        return this.uiValue;
    }
}
