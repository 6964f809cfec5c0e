package com.google.android.apps.docs.database.common;

import android.database.DatabaseUtils;

import unnamed.TableDefinition;

/**
 * One column of a table at one schema version: its name, SQL type and constraints.
 */
public final class FieldDefinition {
    public final String name;
    public final SqlType sqlType;
    public final boolean indexed;
    public final boolean unique;
    public final boolean primaryKey;
    /**
     * A Number or a String, written into the schema as a literal; null for no default.
     */
    public final Object defaultValue;
    public final boolean notNull;
    /**
     * The table whose row id this column refers to, or null.
     */
    public final TableDefinition foreignKey;
    /**
     * The referenced column of foreignKey; null means its row id column.
     */
    public final String foreignColumn;
    /**
     * What SQLite does with this row when the referenced row is deleted ("CASCADE", "SET NULL"
     * ...), or null.
     */
    public final String foreignKeyAction;

    public FieldDefinition(String name, SqlType sqlType, boolean indexed, boolean unique, boolean primaryKey,
            Object defaultValue, boolean notNull, TableDefinition foreignKey, String foreignColumn,
            String foreignKeyAction) {
        if (name == null || sqlType == null) {
            throw new NullPointerException();
        }
        this.name = name;
        this.sqlType = sqlType;
        this.indexed = indexed;
        this.unique = unique;
        this.primaryKey = primaryKey;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.foreignKey = foreignKey;
        this.foreignColumn = foreignColumn;
        this.foreignKeyAction = foreignKeyAction;
    }

    /**
     * The column as it stands in CREATE TABLE, e.g. {@code "title" TEXT NOT NULL DEFAULT ''}.
     */
    public String toSql() {
        StringBuilder sb = new StringBuilder();
        sb.append('"').append(name).append("\" ").append(sqlType.name());
        if (primaryKey) {
            sb.append(" PRIMARY KEY");
        }
        if (notNull) {
            sb.append(" NOT NULL");
        }
        if (unique) {
            sb.append(" UNIQUE");
        }
        if (defaultValue != null) {
            sb.append(" DEFAULT ").append(defaultValue instanceof Number
                    ? defaultValue.toString() : DatabaseUtils.sqlEscapeString(defaultValue.toString()));
        }
        if (foreignKey != null) {
            sb.append(" REFERENCES \"").append(foreignKey.getTableName(foreignKey.getCurrentVersion())).append("\"(\"")
                    .append(foreignColumn != null ? foreignColumn : foreignKey.getIdColumnName()).append("\")");
            if (foreignKeyAction != null) {
                sb.append(" ON DELETE ").append(foreignKeyAction);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toSql();
    }

    /**
     * The SQLite storage classes a column can have.
     */
    public enum SqlType {
        INTEGER,
        REAL,
        TEXT,
        BLOB;
    }

    /**
     * Collects a column's definition; VersionedField.Builder.addField turns it into one.
     */
    public static final class Builder {
        public final String name;
        public final SqlType sqlType;
        public boolean indexed;
        public boolean unique;
        public boolean primaryKey;
        public Object defaultValue;
        public boolean notNull;
        public TableDefinition foreignKey;
        public String foreignKeyAction;

        public Builder(String name, SqlType sqlType) {
            this.name = name;
            this.sqlType = sqlType;
        }

        public Builder setNotNull() {
            this.notNull = true;
            return this;
        }

        public Builder setDefaultValue(Object defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder setIndexed() {
            this.indexed = true;
            return this;
        }

        public Builder setForeignKey(TableDefinition table, String onDelete) {
            this.foreignKey = table;
            this.foreignKeyAction = onDelete;
            return this;
        }
    }
}
