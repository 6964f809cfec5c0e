/*
 * Wraps a provider so its value is built at most once, on the first get, even when threads call
 * get concurrently.
 */
package unnamed;

import dagger.Lazy;

public final class Lazies {

    public static final class ThreadSafeLazy<T> implements Lazy<T> {
        private static Object UNINITIALIZED = new Object();
        private Provider<T> provider;
        private volatile Object instance = UNINITIALIZED;

        public ThreadSafeLazy(Provider<T> provider) {
            this.provider = provider;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            Object result = instance;
            // The unlocked check skips the monitor once a value is cached; the second check under
            // the lock stops two racing threads both calling the provider.
            if (result == UNINITIALIZED) {
                synchronized (this) {
                    result = instance;
                    if (result == UNINITIALIZED) {
                        // If this throws, instance stays the sentinel and the provider is kept, so
                        // the next get retries; a null result is cached like any other.
                        result = provider.get();
                        instance = result;
                        provider = null;
                    }
                }
            }
            return (T) result;
        }
    }
}
