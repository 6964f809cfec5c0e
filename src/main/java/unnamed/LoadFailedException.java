package unnamed;

/**
 * Failure set on an FutureImageTarget future when the load fails.
 */
public final class LoadFailedException extends Exception {
    public LoadFailedException(String str) {
        super(str);
    }

    public LoadFailedException() {
    }
}
