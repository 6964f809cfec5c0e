/*
 * Base for named account features: stores a required name and a client mode and leaves isEnabled
 * to subclasses. A null mode is accepted here, though FeatureCheckerImpl then reports the feature
 * as off.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.Locale;

public abstract class AbstractFeature implements AccountFeature {
    private ClientMode mode;
    private String name;

    public AbstractFeature(String str, ClientMode clientMode) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.name = str;
        this.mode = clientMode;
    }

    @Override
    public final ClientMode getClientMode() {
        return this.mode;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        Locale locale = Locale.US;
        Object[] objArr = new Object[2];
        objArr[0] = this.name;
        objArr[1] = this.mode;
        // Gives Feature[name, mode], e.g. Feature[x, null] when no mode was given.
        return String.format(locale, "Feature[%s, %s]", objArr);
    }
}
