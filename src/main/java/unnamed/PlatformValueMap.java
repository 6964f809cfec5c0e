package unnamed;

import com.google.apps.docos.api.proto.Docos;

/**
 * Looks up a platform of the discussions protocol by its wire number.
 */
public final class PlatformValueMap {

    public PlatformValueMap() {
    }

    /** The platform with the given number, or null for a number the protocol does not know. */
    public final Docos.Platform findValueByNumber(int number) {
        for (Docos.Platform platform : Docos.Platform.values()) {
            if (platform.code == number) {
                return platform;
            }
        }
        return null;
    }
}
