/*
 * Holds, for one table definition, the delete, insert and update statement factories and the map
 * from field ordinals to column positions. The constructor walks the table's fields and records
 * each one present in the current version at the next column position. Each StatementFactory gets
 * its SQL from sql(), compiles it against the helper's database in compute, and wraps it in a
 * CompiledStatement. When performance logging is on, it runs EXPLAIN QUERY PLAN on that SQL before
 * returning.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public final class StatementCache {
    /**
     * Each factory holds a reference back to this cache for its schema and helper.
     */
    public final StatementCache.StatementFactory deleteStatement = new DeleteStatementFactory(this);
    public final StatementCache.StatementFactory insertStatement = new InsertOperation(this);
    public final StatementCache.StatementFactory updateStatement = new UpdateOperation(this);
    /** Holders of the compiled insert and update statements, handed out one user at a time. */
    public final StatementPool insertPool = new StatementPool(insertStatement);
    public final StatementPool updatePool = new StatementPool(updateStatement);
    public final TableDefinition schema;
    public final DatabaseInstance helper;
    /**
     * Maps a field's ordinal to its index in columns. Absent fields have no key, and
     * SparseIntArray.get returns 0 for a missing key unless a default is passed.
     */
    public final SparseIntArray ordinalToIndex = new SparseIntArray();
    /**
     * Present fields in schema order; position i matches the value stored in ordinalToIndex.
     */
    public final List<VersionedField> columns = new ArrayList<>();

    StatementCache(TableDefinition schema, DatabaseInstance helper) {
        // Both arguments are required; a null throws NullPointerException before any field is
        // read.
        if(schema == null) {
            throw new NullPointerException();
        } else {
            this.schema = schema;
            if(helper == null) {
                throw new NullPointerException();
            } else {
                this.helper = helper;

                // Only fields present in the current version get a column index.
                for(FieldRef field : schema.getFields()) {
                    boolean present = field.get().definition != null;
                    if(present) {
                        // Example: for fields with ordinals 0, 1 and 2 where 1 is absent, ordinal
                        // 0 maps to 0 and ordinal 2 maps to 1.
                        this.ordinalToIndex.put(field.ordinal(), this.columns.size());
                        this.columns.add(field.get());
                    }
                }

            }
        }
    }

    public abstract class StatementFactory extends LazyValue {
        StatementFactory() {
        }

        /**
         * The statement is compiled first. The plan check that follows never changes what is
         * returned, and any exception it raises is caught.
         */
        private final CompiledStatement compile() {
            String sql = this.sql();
            SQLiteStatement statement = StatementCache.this.helper.getDatabase().compileStatement(sql);
            DatabaseInstance instance = StatementCache.this.helper;
            // With performance logging on, the query plan of each compiled statement is inspected.
            if(instance.performanceLogging) {
                SQLiteDatabase database = instance.getDatabase();
                boolean planLogging = instance.planLogging;

                try {
                    String sqlText = String.valueOf(sql);
                    String explainSql;
                    if(sqlText.length() != 0) {
                        explainSql = "EXPLAIN QUERY PLAN ".concat(sqlText);
                    } else {
                        explainSql = new String("EXPLAIN QUERY PLAN ");
                    }

                    Cursor cursor = database.rawQuery(explainSql, (String[])null);
                    try {
                        if(cursor.moveToFirst()) {
                            // Plan rows are logged when QueryPlanLogger judges the plan
                            // inefficient or when plan logging is on.
                            boolean inefficient = QueryPlanLogger.isInefficient(cursor);
                            if(inefficient || planLogging) {
                                QueryPlanLogger.log(sql, cursor);
                                if(inefficient || planLogging) {
                                    new RuntimeException();
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                } catch (Exception e) {
                    String sqlText = String.valueOf(sql);
                    if(sqlText.length() != 0) {
                        "Query Plan Failed ".concat(sqlText);
                    } else {
                        new String("Query Plan Failed ");
                    }
                }
            }

            // The wrapper keeps its factory as owner, so a holder of the statement can reach
            // execute.
            return new CompiledStatement(this, statement);
        }

        public abstract long execute(SQLiteStatement statement, long rowId, Uri uri);

        protected abstract String sql();

        @Override
        protected final Object compute() {
            return this.compile();
        }
    }

    public static final class CompiledStatement {
        public final StatementCache.StatementFactory owner;
        public final SQLiteStatement statement;

        CompiledStatement(StatementCache.StatementFactory owner, SQLiteStatement statement) {
            this.owner = owner;
            this.statement = statement;
        }
    }
}
