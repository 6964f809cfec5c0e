package unnamed;

/**
 * Index over a list of entries that can be looked up by name or by offset.
 * Lookups scan the entries linearly.
 */
public abstract class IndexTable {
    /**
     * Starting offset for this index.
     */
    public int offset;
    /**
     * Link to another table, set and read outside this class.
     */
    public IndexTable next;
    public int count;

    protected IndexTable(int offset) {
        this.offset = offset;
    }

    public abstract int size(BufferReader reader);

    public abstract int offsetAt(BufferReader reader, int i);

    /**
     * Returns the offset of the first entry whose name matches, or 0 when none does. The name must
     * be non-null.
     */
    public final int lookup(BufferReader reader, String name) {
        for (int i = 0, size = size(reader); i < size; i++) {
            if (name.equals(nameAt(reader, i))) {
                return offsetAt(reader, i);
            }
        }
        return 0;
    }

    public abstract String nameAt(BufferReader reader, int i);

    public abstract String fullNameAt(BufferReader reader, int i);

    /**
     * Returns the first index whose offset matches, or -1 when none does.
     */
    public final int indexOfOffset(BufferReader reader, int offset) {
        int result = -1;
        for (int i = 0, size = size(reader); i < size; i++) {
            if (offset == offsetAt(reader, i)) {
                result = i;
                break;
            }
        }
        return result;
    }
}
