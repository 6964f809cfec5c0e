package unnamed;

import dagger.internal.Factory;

/**
 * Supplies a new Settings5 with mode 2 on every call. Callers never share an instance.
 */
public final class ModeConfigFactory implements Factory<Settings5> {
    public static final ModeConfigFactory INSTANCE = new ModeConfigFactory();

    @Override
    public Settings5 get() {
        Settings5 settings = new Settings5();
        settings.kind = 2;
        return settings;
    }
}
