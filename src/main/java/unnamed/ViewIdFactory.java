/*
 * Provides the fixed integer below boxed as an Integer, with the standard guard against a
 * non-nullable provides method returning null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ViewIdFactory implements Factory {
    @Override
    public final Object get() {
        Integer num = Integer.valueOf(2131689874);
        if (num == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return num;
    }
}
