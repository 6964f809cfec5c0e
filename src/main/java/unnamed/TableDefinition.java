package unnamed;

import com.google.android.apps.docs.database.common.FieldDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A table of one of the app's databases: its name, its columns (the constants of its Field enum)
 * and the schema version they are defined for. Every table has an integer row id column,
 * "<table>_id", besides its fields; the SQL that creates it comes from these definitions.
 */
public abstract class TableDefinition {

    public abstract String getTableName();

    public abstract Collection<? extends FieldRef> getFields();

    /**
     * The schema version that the fields' current definitions belong to.
     */
    protected abstract int getVersion();

    public final int getCurrentVersion() {
        return getVersion();
    }

    /**
     * The table's name at a schema version.
     */
    public String getTableName(int version) {
        return getTableName();
    }

    /**
     * The name under which other tables' queries join this one.
     */
    public String getJoinClause() {
        return getTableName();
    }

    /**
     * Whether the table exists at a schema version; every table here exists up to its current
     * version.
     */
    public boolean isPresent(int version) {
        return version >= 0 && version <= getVersion();
    }

    public String getIdColumnName() {
        return getTableName() + "_id";
    }

    /** The row id column named with its table, as joins need it: {@code Table.Table_id}. */
    public String getQualifiedIdColumnName() {
        return getTableName() + "." + getIdColumnName();
    }

    /**
     * Whether a field of the current version, or the row id, has this column name.
     */
    public boolean hasColumn(String name) {
        if (getIdColumnName().equals(name)) {
            return true;
        }
        for (FieldRef field : getFields()) {
            FieldDefinition definition = field.get().definition;
            if (definition != null && definition.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The statements that create the table at the current version, with an index for each
     * indexed field. DDL has no parameters; default values are quoted by FieldDefinition.
     */
    public List<String> getCreateStatements() {
        int version = getVersion();
        String table = getTableName(version);
        StringBuilder create = new StringBuilder();
        create.append("CREATE TABLE ").append(VersionedField.quote(table)).append(" (")
                .append(VersionedField.quote(getIdColumnName())).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        List<String> indexes = new ArrayList<>();
        for (FieldRef field : getFields()) {
            FieldDefinition definition = field.get().definition;
            if (definition == null) {
                continue;
            }
            create.append(", ").append(definition.toSql());
            if (definition.indexed) {
                indexes.add("CREATE INDEX " + VersionedField.quote(table + "_" + definition.name + "_index")
                        + " ON " + VersionedField.quote(table) + " (" + VersionedField.quote(definition.name) + ")");
            }
        }
        create.append(")");
        List<String> statements = new ArrayList<>();
        statements.add(create.toString());
        statements.addAll(indexes);
        return statements;
    }

    @Override
    public String toString() {
        return "Table[" + getTableName() + "]";
    }
}
