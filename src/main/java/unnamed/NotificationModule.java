package unnamed;

/**
 * Empty injectable class with no bindings of its own.
 */
public final class NotificationModule {
    @Inject
    public NotificationModule() {
    }
}
