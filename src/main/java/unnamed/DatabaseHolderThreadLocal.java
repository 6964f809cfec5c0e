/*
 * Gives each thread its own fresh DatabaseInstance.ThreadState the first time that thread reads
 * the value.
 */
package unnamed;

final class DatabaseHolderThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new DatabaseInstance.ThreadState();
    }
}
