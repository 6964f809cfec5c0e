package unnamed;

/**
 * A column of a table, as the constants of each table's Field enum name it. get() gives the
 * column across schema versions.
 */
public interface FieldRef {
    VersionedField get();

    int ordinal();
}
