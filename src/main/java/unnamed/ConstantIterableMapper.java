/*
 * A Function that ignores its input and always returns the Iterable given at construction.
 */
package unnamed;

public final class ConstantIterableMapper implements Function {
    private Iterable items;

    public ConstantIterableMapper(Iterable iterable) {
        this.items = iterable;
    }

    @Override
    public final Object apply(Object obj) {
        return this.items;
    }
}
