package unnamed;

import dagger.internal.Factory;

/**
 * Supplies a new GclConfig with mode 2 on every call. Callers never share an instance.
 */
public final class ModeConfigFactory implements Factory<GclConfig> {
    public static final ModeConfigFactory INSTANCE = new ModeConfigFactory();

    @Override
    public GclConfig get() {
        GclConfig settings = new GclConfig();
        settings.kind = 2;
        return settings;
    }
}
