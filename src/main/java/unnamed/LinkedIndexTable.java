/*
 * Serves an index that spans a chain of FieldIdSection objects. Each section directly owns the
 * first typeIds.length positions of its cachedSize, and later positions continue in its parent
 * with the index reduced by that length. size and offsetAt read only the head section. nameAt and
 * fullNameAt walk the chain to the section that owns an index, then resolve names through the
 * reader's string reads.
 */
package unnamed;

/**
 * Index table whose entries are resolved by walking a chain of sections,
 * following each section's parent until the index falls inside it.
 */
public final class LinkedIndexTable extends IndexTable {
    public final FieldIdSection table;

    public LinkedIndexTable(int offset, FieldIdSection table) {
        super(offset);
        if (table == null) {
            throw new NullPointerException();
        }
        this.table = table;
    }

    @Override
    public final int size(BufferReader reader) {
        return table.cachedSize;
    }

    @Override
    public final int offsetAt(BufferReader reader, int i) {
        FieldIdSection fi = table;
        int size = fi.cachedSize;
        if (i >= 0 && i < size) {
            // The base skips offset plus two widths plus 8. With offset 100 and width 4, readAt
            // receives 116.
            return fi.readAt(reader, 4 + (4 + (offset + reader.offsetWidth) + reader.offsetWidth), i);
        }
        String message;
        if (i < 0) {
            message = Preconditions.format("%s (%s) must not be negative", new Object[] {"index", i});
        } else {
            if (size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            message = Preconditions.format("%s (%s) must be less than size (%s)", new Object[] {"index", i, size});
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * With a head section holding 3 typeIds and index 5, the loop moves to the parent with index
     * 2. The range check then uses the parent's cachedSize.
     */
    @Override
    public final String nameAt(BufferReader reader, int i) {
        FieldIdSection fi = table;
        int size = fi.cachedSize;
        while (i >= 0 && i < size) {
            if (i < fi.typeIds.length) {
                int index = fi.typeIds[i];
                return reader.readString(index);
            }
            i -= fi.typeIds.length;
            fi = fi.parent;
            size = fi.cachedSize;
        }
        String message;
        if (i < 0) {
            message = Preconditions.format("%s (%s) must not be negative", new Object[] {"index", i});
        } else {
            if (size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            message = Preconditions.format("%s (%s) must be less than size (%s)", new Object[] {"index", i, size});
        }
        throw new IndexOutOfBoundsException(message);
    }

    @Override
    public final String fullNameAt(BufferReader reader, int i) {
        FieldIdSection fi = table;
        int size = fi.cachedSize;
        if (i < 0 || i >= size) {
            return reader.readString(table.nameIndex);
        }
        FieldIdSection fi2 = fi;
        int j = i;
        // Finds the owning section without reading names. nameAt later walks the chain again from
        // the original index i.
        for (;;) {
            int size2 = fi2.cachedSize;
            if (j < 0 || j >= size2) {
                String message;
                if (j < 0) {
                    message = Preconditions.format("%s (%s) must not be negative", new Object[] {"index", j});
                } else {
                    if (size2 < 0) {
                        throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size2).toString());
                    }
                    message = Preconditions.format("%s (%s) must be less than size (%s)", new Object[] {"index", j, size2});
                }
                throw new IndexOutOfBoundsException(message);
            }
            if (j < fi2.typeIds.length) {
                break;
            }
            FieldIdSection fi3 = fi2.parent;
            j -= fi2.typeIds.length;
            fi2 = fi3;
        }
        // When the head section owns the entry, the result is headName#name. For an entry from an
        // ancestor section, it is headName:sectionName#name.
        if (fi2 == table) {
            String superClassName = reader.readString(table.nameIndex);
            String name = nameAt(reader, i);
            return new StringBuilder(1 + String.valueOf(superClassName).length() + String.valueOf(name).length())
                    .append(superClassName).append("#").append(name).toString();
        }
        String superClassName = reader.readString(table.nameIndex);
        String typeName = reader.readString(fi2.nameIndex);
        String name = nameAt(reader, i);
        return new StringBuilder(2 + String.valueOf(superClassName).length() + String.valueOf(typeName).length() + String.valueOf(name).length())
                .append(superClassName).append(":").append(typeName).append("#").append(name).toString();
    }
}
