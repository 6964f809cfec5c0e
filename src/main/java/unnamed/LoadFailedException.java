package unnamed;

/**
 * Failure set on an ImageTarget2 future when the load fails.
 */
public final class LoadFailedException extends Exception {
    public LoadFailedException(String str) {
        super(str);
    }

    public LoadFailedException() {
    }
}
