/*
 * A singleton callback that ignores every result; INSTANCE is made once in the static initializer,
 * and onResult calls an empty method.
 */
package unnamed;

final class NoOpCallback implements OperationCallback {
    public static final OperationCallback INSTANCE;

    private NoOpCallback() {
    }

    @Override
    public final void onResult(int resultCode, Throwable th) {
        OperationNotifier.doNothing();
    }

    static {
        NoOpCallback noOpCallback = new NoOpCallback();
        INSTANCE = noOpCallback;
    }
}
