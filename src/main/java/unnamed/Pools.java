/*
 * Object pools with a fixed capacity that hand back previously released instances. SimplePool
 * keeps released objects in an array that works as a stack, so acquire returns the most recently
 * released one. SynchronizedPool wraps both operations in a single lock so the pool can be used
 * from several threads.
 */
package unnamed;

public final class Pools {
    public static abstract interface Pool<T> {
        abstract T acquire();
        abstract boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {
        private Object[] pool;
        private int size;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.pool = new Object[maxPoolSize];
        }

        @Override
        public T acquire() {
            T instance = null;
            // An empty pool returns null instead of creating an instance.
            if (this.size > 0) {
                int lastPooledIndex = this.size - 1;
                instance = (T) this.pool[lastPooledIndex];
                // Clearing the slot removes the pool's reference to the object it hands out.
                this.pool[lastPooledIndex] = null;
                this.size -= 1;
            }
            return instance;
        }

        @Override
        public boolean release(T instance) {
          
            boolean isPooledAlready = false;
            // Checks by identity so the same instance cannot be released twice, which would let
            // two callers acquire one object.
            for (int i = 0; i < this.size; i++) {
                if (this.pool[i] == instance) {
                    isPooledAlready = true;
                    break;
                }
            }
            if (isPooledAlready) {
                throw new IllegalStateException("Already in the pool!");
            }

            boolean added = false;
            // A full pool does not store the instance and returns false. For example, with
            // capacity 2 and two objects already pooled, a third release returns false.
            if (this.size < this.pool.length) {
                this.pool[this.size] = instance;
                this.size += 1;
                added = true;
            }

            return added;
        }
    }

    public static final class SynchronizedPool<T>
            extends Pools.SimplePool<T> {
        /**
         * The lock is private, so only acquire and release compete for it.
         */
        private Object lock = new Object();

        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public final T acquire() {
            synchronized (this.lock) {
                return super.acquire();
            }
        }

        @Override
        public final boolean release(T instance) {
            synchronized (this.lock) {
                return super.release(instance);
            }
        }
    }
}
