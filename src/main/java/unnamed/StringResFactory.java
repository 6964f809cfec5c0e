/*
 * Provides the resource id R.string.send_button_text boxed as an Integer, with the same non-null
 * guard the other provides factories use.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringResFactory implements Factory {
    @Override
    public final Object get() {
        Integer num = Integer.valueOf(R.string.send_button_text);
        if (num == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return num;
    }
}
