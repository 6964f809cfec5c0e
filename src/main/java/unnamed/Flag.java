/*
 * Typed flag base whose static factories each return a fresh instance of the subclass for that
 * value type, with nothing cached between calls.
 */
package unnamed;

public class Flag<T> {

    static {
        new Object();
    }

    /**
     * Protected, so outside this package only subclasses can call it.
     */
    protected Flag() {
    }

    public static Flag<Float> ofFloat(String name, Float defaultValue) {
        return new FloatFlag();
    }

    public static Flag<Integer> ofInteger(String name, Integer defaultValue) {
        return new IntegerFlag();
    }

    public static Flag<Long> ofLong(String name, Long defaultValue) {
        return new LongFlag();
    }

    public static Flag<String> ofString(String name, String defaultValue) {
        return new StringFlag();
    }

    public static Flag<Boolean> ofBoolean(String name, boolean defaultValue) {
        Boolean.valueOf(defaultValue);
        return new BooleanFlag();
    }
}
