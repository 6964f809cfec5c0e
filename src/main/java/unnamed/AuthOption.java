/*
 * Immutable pair of an optional Boolean flag and a required Timeouts mode. Its Builder holds the
 * same two fields as mutable values, with mode defaulting to Timeouts.DEFAULT.
 */
package unnamed;

public final class AuthOption {

    public final Boolean flag;
    public final Timeouts mode;

    AuthOption(Boolean flag, Timeouts mode) {
        this.flag = flag;
        if (mode == null) {
            throw new NullPointerException();
        }
        this.mode = mode;
    }

    public static final class Builder {

        public Boolean flag;
        public Timeouts mode = Timeouts.DEFAULT;

    }
}
