/*
 * Describes one database column across schema versions: a SparseArray maps each version number to
 * the FieldDefinition in force there. definition is the entry for the chosen version, or null when
 * the column does not exist in it. The nested Builder fills that array from add and remove calls
 * made in ascending version order. The instance methods then produce SQL fragments for the current
 * definition, such as WHERE clauses with bound string arguments, SELECT subqueries and migration
 * column expressions, and read typed values from a Cursor. Several call checkPresent first, so
 * using a column absent from the current version fails with NullPointerException.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.sql.SqlWhereClause;

public final class VersionedField {
    /**
     * Definition per version; versions outside every added range have no entry, and get returns
     * null for them.
     */
    public final SparseArray<FieldDefinition> fields;
    public final FieldDefinition definition;
    /**
     * Version this instance was built for; it selects definition and is shown in not-present
     * errors.
     */
    public final int version;

    /**
     * Records field changes in ascending version order: addField opens a range with a pending
     * definition, and removeUntil closes it by copying that definition into every version of the
     * range. Example: Builder(5).addField(2, A).removeUntil(4).addField(4, B).build() maps
     * versions 2 and 3 to A and versions 4 and 5 to B, so definition is B, while versions 0 and 1
     * stay absent.
     */
    public final static class Builder {
        private FieldDefinition pending;
        private SparseArray<FieldDefinition> fields;
        /**
         * Start of the open range while pending is set, otherwise the version just after the last
         * closed range.
         */
        private int currentVersion;
        private int targetVersion;

        public Builder(int targetVersion) {
            this.pending = null;
            this.currentVersion = 0;
            this.fields = new SparseArray();
            this.targetVersion = targetVersion;
        }

        /**
         * version is exclusive and must be above the range start, so a field cannot be removed in
         * the same version that adds it.
         */
        public final Builder removeUntil(int version) {
            if (this.pending == null) {
                throw new IllegalStateException("No field definition to remove");

            } else if (version > this.currentVersion) {
                for (int i = this.currentVersion; i < version; i++) {
                    this.fields.put(i, this.pending);
                }

                this.pending = null;
                this.currentVersion = version;
                return this;

            } else {
                throw new IllegalArgumentException("Versions must be 0 or greater and specified in ascending order");
            }
        }

        /**
         * Reopens the definition stored at oldVersion from version onward; oldVersion must lie in
         * an already closed range, because an open range is not written to fields until it closes.
         */
        public final Builder copyFieldAt(int version, int oldVersion) {
            FieldDefinition oldDefinition = this.fields.get(oldVersion);

            if (oldDefinition != null) {
                return this.addField(version, oldDefinition);

            } else {
                throw new NullPointerException(Preconditions.format("No existing FieldDefinition at %s that has been removed", new Object[]{oldVersion}));
            }
        }

        /**
         * Copies the builder's settings into a new FieldDefinition and adds it like the overload
         * below.
         */
        public final Builder addField(int version, FieldDefinition.Builder fieldBuilder) {
            return this.addField(version, new FieldDefinition(fieldBuilder.name, fieldBuilder.sqlType, fieldBuilder.indexed, fieldBuilder.unique, fieldBuilder.primaryKey, fieldBuilder.defaultValue, fieldBuilder.notNull, fieldBuilder.foreignKey, null, fieldBuilder.foreignKeyAction));
        }

        public final Builder addField(int version, FieldDefinition definition) {
            // Only one range can be open at a time.
            if (this.pending != null) {
                throw new IllegalStateException("Cannot add a new field definition until the existing definition is removed");

            } else if (version >= this.currentVersion) {
                this.pending = definition;
                this.currentVersion = version;
                return this;

            } else {
                throw new IllegalArgumentException("Versions must be 0 or greater and specified in ascending order");
            }
        }

        public final VersionedField build() {
            if (this.pending != null) {
                // Closes an open range just past the larger of the target and the range start, so
                // the target version is covered: a range opened at 3 with target 5 calls
                // removeUntil(6), filling versions 3, 4 and 5.
                removeUntil(1 + Math.max(this.targetVersion, this.currentVersion));
            }

            return new VersionedField(this.fields, this.targetVersion);
        }
    }

    /**
     * Package-private so instances come from Builder; the array is kept as given, not copied.
     */
    VersionedField(SparseArray<FieldDefinition> fields, int version) {
        this.fields = fields;
        this.definition = fields.get(version);
        this.version = version;
    }

    /**
     * Rejects nullable columns with UnsupportedOperationException, for comparisons that need a
     * value in every row.
     */
    private void checkNotNullable() {
        checkPresent();

        if (!this.definition.notNull) {
            String description = String.valueOf(this);
            throw new UnsupportedOperationException(new StringBuilder((12 + String.valueOf(description).length())).append(description).append(" is nullable").toString());
        }
    }

    /**
     * Needs an INTEGER column and treats any nonzero value as true: true gives name!=0 and false
     * gives name=0, with no bound arguments.
     */
    public final SqlWhereClause whereBoolean(boolean value) {
        checkPresent();
        FieldDefinition fieldDefinition = this.definition;
        if (FieldDefinition.SqlType.INTEGER.equals(fieldDefinition.sqlType)) {
            String comparison = value ? "!=0" : "=0";
            checkPresent();
            String name = String.valueOf(fieldDefinition.name);
            String suffix = String.valueOf(comparison);
            return new SqlWhereClause(suffix.length() != 0 ? name.concat(suffix) : new String(name), (String) null);
        }
        String description = String.valueOf(this);
        throw new UnsupportedOperationException(new StringBuilder((23 + description.length())).append(description).append(" is not a boolean field").toString());
    }

    /**
     * Needs a not-null INTEGER column; the value is bound as its decimal string, so 42 yields name
     * > ? with the argument "42".
     */
    public final SqlWhereClause whereGreaterThan(long argument) {
        checkNotNullable();
        if (!FieldDefinition.SqlType.INTEGER.equals(this.definition.sqlType)) {
            String description = String.valueOf(this);
            throw new UnsupportedOperationException(new StringBuilder((23 + description.length())).append(description).append(" is not a integer field").toString());
        }
        checkPresent();
        String sql = String.valueOf(this.definition.name).concat(" > ?");
        Object[] args = ArrayUtils2.checkElementsNotNull(new Object[]{Long.toString(argument)}, 1);
        ImmutableList argList = args.length != 0 ? new RegularImmutableList(args, args.length) : RegularImmutableList.EMPTY;
        return new SqlWhereClause(sql, argList);
    }

    /**
     * Same rules as whereGreaterThan, producing name < ? instead.
     */
    public final SqlWhereClause whereLessThan(long argument) {
        checkNotNullable();
        if (!FieldDefinition.SqlType.INTEGER.equals(this.definition.sqlType)) {
            String description = String.valueOf(this);
            throw new UnsupportedOperationException(new StringBuilder((23 + description.length())).append(description).append(" is not a integer field").toString());
        }
        checkPresent();
        String sql = String.valueOf(this.definition.name).concat(" < ?");
        Object[] args = ArrayUtils2.checkElementsNotNull(new Object[]{Long.toString(argument)}, 1);
        ImmutableList argList = args.length != 0 ? new RegularImmutableList(args, args.length) : RegularImmutableList.EMPTY;
        return new SqlWhereClause(sql, argList);
    }

    /**
     * Needs a TEXT column; a null value becomes name IS NULL with no argument and is allowed only
     * for nullable columns, while any other value is bound to name = ?.
     */
    public final SqlWhereClause whereEquals(String value) {
        FieldDefinition fieldDefinition = this.definition;
        if (FieldDefinition.SqlType.TEXT.equals(fieldDefinition.sqlType)) {
            if (value == null) {
                checkPresent();
                if (fieldDefinition.notNull) {
                    throw new IllegalArgumentException(String.valueOf("Field is not nullable but value is null"));
                }

                checkPresent();
                return new SqlWhereClause(String.valueOf(fieldDefinition.name).concat(" IS NULL"), (String) null);
            }

            checkPresent();
            String sql = String.valueOf(fieldDefinition.name).concat(" = ?");
            Object[] args = ArrayUtils2.checkElementsNotNull(new Object[]{value}, 1);
            ImmutableList argList = args.length != 0 ? new RegularImmutableList(args, args.length) : RegularImmutableList.EMPTY;
            return new SqlWhereClause(sql, argList);
        }

        String description = String.valueOf(this);
        throw new UnsupportedOperationException(new StringBuilder((22 + description.length())).append(description).append(" is not a string field").toString());
    }

    /**
     * Needs an INTEGER column, nullable or not, and binds the value as a decimal string to name =
     * ?.
     */
    public final SqlWhereClause whereEqualsLong(long value) {
        FieldDefinition fieldDefinition = this.definition;
        if (FieldDefinition.SqlType.INTEGER.equals(fieldDefinition.sqlType)) {
            checkPresent();
            String sql = String.valueOf(fieldDefinition.name).concat(" = ?");
            Object[] args = ArrayUtils2.checkElementsNotNull(new Object[]{Long.toString(value)}, 1);
            ImmutableList argList = args.length != 0 ? new RegularImmutableList(args, args.length) : RegularImmutableList.EMPTY;
            return new SqlWhereClause(sql, argList);
        }

        String description = String.valueOf(this);
        throw new UnsupportedOperationException(new StringBuilder((23 + description.length())).append(description).append(" is not a integer field").toString());
    }

    /**
     * Looks up any version, not only the current one, throwing NullPointerException where the
     * field has no definition.
     */
    final FieldDefinition getField(int i) {
        FieldDefinition fieldDefinition = this.fields.get(i);
        if (fieldDefinition != null) {
            return fieldDefinition;
        } else {
            Object[] formatArgs = new Object[1];
            formatArgs[0] = Integer.valueOf(i);
            throw new NullPointerException(Preconditions.format("Field not present in version %s", formatArgs));
        }
    }

    public final void checkPresent() {
        if (this.definition == null) {
            Object[] formatArgs = new Object[1];
            formatArgs[0] = Integer.valueOf(this.version);
            throw new NullPointerException(Preconditions.format("Field not present in current version %s", formatArgs));
        }
    }

    /**
     * Wraps an identifier in double quotes, the form SQL uses for quoted names.
     */
    public static String quote(String identifier) {
        return new StringBuilder((2 + String.valueOf(identifier).length())).append("\"").append(identifier).append("\"").toString();
    }

    @Override
    public final String toString() {
        FieldDefinition fieldDefinition = this.definition;
        // Absent fields print as DatabaseField:[not present], so error messages still show the
        // state.
        String description = String.valueOf(fieldDefinition == null ? "[not present]" : fieldDefinition.toString());
        return description.length() != 0 ? "DatabaseField:".concat(description) : new String("DatabaseField:");
    }

    /**
     * An absent field throws IllegalStateException, a non-TEXT column throws
     * UnsupportedOperationException, and a column missing from the cursor throws from
     * getColumnIndexOrThrow; SQL NULL comes back as null.
     */
    public final String readString(Cursor cursor) {
        boolean present = true;
        if (this.definition != null) {
            present = true;
        } else {
            present = false;
        }
        if (present) {
            checkPresent();
            if (this.definition.sqlType.equals(FieldDefinition.SqlType.TEXT)) {
                checkPresent();
                int columnIndex = cursor.getColumnIndexOrThrow(this.definition.name);

                if (cursor.isNull(columnIndex)) {
                    return null;
                }

                return cursor.getString(columnIndex);

            } else {
                String expected = String.valueOf(FieldDefinition.SqlType.TEXT);
                throw new UnsupportedOperationException(new StringBuilder((15 + expected.length())).append("expected type: ").append(expected).toString());
            }

        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Same checks as readString but for INTEGER; the boxed result keeps a SQL NULL apart from 0.
     */
    public final Long readLong(Cursor cursor) {
        boolean present = true;
        if (this.definition != null) {
            present = true;
        } else {
            present = false;
        }
        if (present) {
            checkPresent();
            if (this.definition.sqlType.equals(FieldDefinition.SqlType.INTEGER)) {
                checkPresent();
                int columnIndex = cursor.getColumnIndexOrThrow(this.definition.name);
                if (cursor.isNull(columnIndex)) {
                    return null;
                }

                return Long.valueOf(cursor.getLong(columnIndex));

            } else {
                String expected = String.valueOf(FieldDefinition.SqlType.INTEGER);
                throw new UnsupportedOperationException(new StringBuilder((15 + expected.length())).append("expected type: ").append(expected).toString());
            }

        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Builds a subquery that selects this column under columnAlias where it equals value, which is
     * appended as SQL text, not bound. Example: field f, table t, aliases x and c, and value 5
     * give SELECT f AS c FROM t AS x WHERE c = 5. The table must have the column and value must be
     * non-empty, or IllegalArgumentException is thrown.
     */
    public final String buildSelect(TableDefinition tableDefinition, String value, String tableAlias, String columnAlias) {
        checkPresent();
        checkPresent();

        if (!tableDefinition.hasColumn(this.definition.name) || TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException();
        }

        checkPresent();

        String field = this.definition.name;
        if (!tableDefinition.isPresent(tableDefinition.getVersion())) {
            throw new IllegalStateException(String.valueOf("Table not present in the current version."));
        }
        String name = tableDefinition.getTableName(tableDefinition.getVersion());
        // Capacity is the 31 characters of fixed text plus the length of each inserted part.
        StringBuilder sb = new StringBuilder((31 + String.valueOf(field).length() + String.valueOf(columnAlias).length() + String.valueOf(name).length() + String.valueOf(tableAlias).length() + String.valueOf(columnAlias).length() + String.valueOf(value).length()));
        sb.append("SELECT ").append(field).append(" AS ").append(columnAlias).append(" FROM ");
        sb.append(name).append(" AS ").append(tableAlias).append(" WHERE ").append(columnAlias).append(" = ").append(value);

        return sb.toString();
    }

    /**
     * Like buildSelect but adds c IS NOT NULL AND before the comparison; columns declared notNull
     * are refused with UnsupportedOperationException.
     */
    public final String buildNotNullSelect(TableDefinition tableDefinition, String value, String tableAlias, String columnAlias) {
        checkPresent();
        checkPresent();

        if (!tableDefinition.hasColumn(this.definition.name) || TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException();
        }

        if (this.definition.notNull) {
            String description = String.valueOf(this);
            throw new UnsupportedOperationException(new StringBuilder((17 + String.valueOf(description).length())).append(description).append(" can not be null.").toString());
        }

        checkPresent();

        String field = this.definition.name;
        if (!tableDefinition.isPresent(tableDefinition.getVersion())) {
            throw new IllegalStateException(String.valueOf("Table not present in the current version."));
        }
        String name = tableDefinition.getTableName(tableDefinition.getVersion());
        // 49 is the length of the fixed text in this query.
        StringBuilder sb = new StringBuilder((49 + String.valueOf(field).length() + String.valueOf(columnAlias).length() + String.valueOf(name).length() + String.valueOf(tableAlias).length() + String.valueOf(columnAlias).length() + String.valueOf(columnAlias).length() + String.valueOf(value).length()));
        sb.append("SELECT ").append(field).append(" AS ").append(columnAlias).append(" FROM ");
        sb.append(name).append(" AS ").append(tableAlias).append(" WHERE ").append(columnAlias).append(" IS NOT NULL ");
        sb.append(" AND ").append(columnAlias).append(" = ").append(value);

        return sb.toString();
    }

    /**
     * Builds one select-list item for copying rows into the table of the given version. A field
     * that existed at version - 1 becomes "table"."old" AS "new", which carries a rename over,
     * while a new field becomes its default literal, or NULL, AS "new". Example: old name a, new
     * name b and table t give "t"."a" AS "b".
     */
    public final StringBuilder buildColumnSelection(int version, String table, boolean nullable) {
        int oldVersion = version - 1;

        boolean flag;

        // table may be null only when nullable is true; otherwise IllegalArgumentException is
        // thrown.
        if (!nullable && table == null) {
            flag = false;

        } else {
            flag = true;
        }

        if (flag) {
            FieldDefinition newField = this.fields.get(version);
            String toAppend = "Field not present in version %s";

            if (newField != null) {
                FieldDefinition oldField = this.fields.get(oldVersion);
                StringBuilder sb = new StringBuilder();

                if (oldField == null) {
                    // The column is new in this version, so it is filled from its default value.
                    if (!newField.notNull || newField.defaultValue != null || nullable) {
                        Object defaultValue = newField.defaultValue;
                        String literal;
                        if (defaultValue == null) {
                            literal = "NULL";
                        } else if (defaultValue instanceof Number) {
                            literal = defaultValue.toString();
                        } else {
                            literal = DatabaseUtils.sqlEscapeString(defaultValue.toString());
                        }
                        sb.append(literal);

                    } else {
                        throw new SQLException("Cannot add not null field without default to existing table");
                    }

                } else {
                    sb.append(quote(table));
                    sb.append('.');
                    sb.append(quote(oldField.name));
                }

                sb.append(" AS ").append(quote(newField.name));

                return sb;
            }

            // Reached when the field has no definition at version.
            throw new NullPointerException(Preconditions.format(toAppend, new Object[]{Integer.valueOf(version)}));

        } else {
            throw new IllegalArgumentException();
        }
    }
}
