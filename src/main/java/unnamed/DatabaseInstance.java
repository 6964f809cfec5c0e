/*
 * Wraps an SQLite database that is opened through a supplier installed by openInBackground, and
 * adds counted operations, nested transactions, logged insert, update, delete and query helpers,
 * and content change notifications. Most data methods bracket their work with beginOperation and
 * endOperation. These keep a per-thread nesting depth, a global count of active operations, and a
 * highest-first queue of the priorities of threads inside an outermost operation. Long writers
 * call yieldAndRun and runWithRetry to step aside when a higher-priority thread is waiting or
 * other threads hold operations, and they back off with flag-controlled sleeps. openInBackground
 * must run before any other database call, or getDatabase and beginOperation throw
 * IllegalStateException.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * onTransactionEnd is the only method that is not final, so it is the one point a subclass can
 * hook into.
 */
public class DatabaseInstance implements DatabaseTransaction {

    /**
     * Minimum SDK level at which runWithRetry also counts other threads' active operations as
     * contention; the default 0 turns that check on at every API level.
     */
    private static Flags.FlagReader<Integer> txnCounterCheckFlag = Flags.intFlag("enableDatabaseTransactionCounterCheckMinApi", 0).asReader();

    /**
     * Milliseconds slept per backoff step in runWithRetry and before the retry in yieldAndRun;
     * default 1. A value of 0 or less makes runWithRetry skip its wait loop entirely.
     */
    private static Flags.FlagReader<Integer> syncBackoffFlag = Flags.intFlag("syncDbBackoff", 1).asReader();

    /**
     * Maximum number of sleeps in runWithRetry; with both defaults a call waits at most 2 steps of
     * 1 ms.
     */
    private static Flags.FlagReader<Integer> syncMaxBackoffFlag = Flags.intFlag("syncMaxBackoff", 2).asReader();

    /**
     * Query plan logging needs both the dbQueryPerformance flag and the DOGFOOD client mode.
     */
    private static SimpleFeature queryPerformanceFlag = FeatureConditions.allOf(FeatureConditions.flagged("dbQueryPerformance"), FeatureConditions.forMode(ClientMode.DOGFOOD));
    /**
     * Logging every plan also needs dbQueryLogAllPlans, and the constructor honors it only when
     * queryPerformanceFlag is on.
     */
    private static SimpleFeature queryLogAllPlansFlag = FeatureConditions.allOf(FeatureConditions.flagged("dbQueryLogAllPlans"), FeatureConditions.forMode(ClientMode.DOGFOOD));

    public final ContentNotifier notifier;
    public final FeatureChecker clientEnvironment;
    /**
     * True when the client mode is DAILY or later in ClientMode order; it is passed to every
     * SafeCursor that queryWithLimit creates.
     */
    private boolean dailyOrAbove;
    /**
     * Counts consecutive yieldAndRun calls in which yieldIfContendedSafely declined to yield;
     * reset to 0 after a yield.
     */
    private int yieldCount;
    public boolean performanceLogging;
    public boolean planLogging;
    /**
     * Highest-first queue (reverse natural order) with one entry per thread inside an outermost
     * operation, so peek gives the highest priority currently using the database; equal priorities
     * appear as separate entries.
     */
    private PriorityBlockingQueue<Integer> threadPriorities = new PriorityBlockingQueue(1, Collections.reverseOrder());
    /**
     * Null until openInBackground installs a supplier; compareAndSet lets it be set at most once.
     */
    public final AtomicReference<Supplier<SQLiteDatabase>> databaseRef = new AtomicReference();
    /**
     * Per-thread nesting and transaction state; each thread reads and writes only its own
     * ThreadState.
     */
    public final ThreadLocal<ThreadState> threadState = new DatabaseHolderThreadLocal();
    /**
     * Sum of all threads' depths; runWithRetry compares it with the caller's depth to tell whether
     * other threads are inside operations.
     */
    private AtomicLong activeOperations = new AtomicLong(0);
    /**
     * Loading cache keyed by TableDefinition and filled by a DatabaseOpenerFactory bound to this
     * instance.
     */
    public final LoadingCache<TableDefinition, StatementCache> statementCache;
    public final FlagStore flagContext;

    public static final class ThreadState {
        /**
         * Nesting level of beginOperation calls on this thread; 0 means outside any operation or
         * transaction.
         */
        public long depth;

        /**
         * Starts at nanoTime times (thread id + 1) and grows by one at each outermost
         * beginOperation; e.g. thread id 4 at nanoTime 1000 starts at 5000, then reads 5001 after
         * its first operation.
         */
        public long seed;

        /**
         * Set by beginTransaction and cleared by setTransactionSuccessful; endTransaction reads it
         * to learn whether the level it closes was marked successful.
         */
        public boolean transactionOpen;

        /**
         * Reset to false when an outermost transaction begins and set true by any endTransaction
         * that finds transactionOpen still set; its negation is what onTransactionEnd receives.
         */
        public boolean successful;

        ThreadState() {
            this.depth = 0L;
            long nowNanos = System.nanoTime();
            long threadIdPlusOne = 1L + Thread.currentThread().getId();
            this.seed = (nowNanos * threadIdPlusOne);
        }
    }

    /**
     * Flags and client mode are read once here, so later flag changes do not alter logging or
     * cursor wrapping for this instance.
     */
    public DatabaseInstance(FlagStore flagContext, FeatureChecker featureChecker, ContentNotifier notifier)
    {
        new ConcurrentHashMap<>();
        CacheBuilder cacheBuilder = new CacheBuilder();
        DatabaseOpenerFactory cacheLoader = new DatabaseOpenerFactory(this);
        cacheBuilder.checkWeightWithWeigher();
        this.statementCache = new LocalCache.LocalLoadingCache<>(cacheBuilder, cacheLoader);
        // The statement cache is already built by this point, but a null notifier stops
        // construction before notifier and the flag-derived fields are assigned.
        if (notifier == null)
            throw new NullPointerException();
        this.notifier = notifier;
        this.flagContext = flagContext;
        this.clientEnvironment = featureChecker;
        this.dailyOrAbove = featureChecker.getClientMode().compareTo(ClientMode.DAILY) >= 0;
        this.performanceLogging = queryPerformanceFlag.isEnabled(featureChecker, flagContext, featureChecker.getClientMode());
        this.planLogging = ((this.performanceLogging) && (queryLogAllPlansFlag.isEnabled(featureChecker, flagContext, featureChecker.getClientMode())));
    }

    /**
     * Counts the rows of table that match selection, with args bound to its placeholders; returns
     * 0 when the cursor has no first row.
     */
    public final int countRows(String table, String selection, String[] args) {
        // beginOperation runs before try, so if it throws, the finally and its endOperation are
        // not reached and depth stays balanced.
        beginOperation();
        Cursor cursor = null;
        int num = 0;
        try {
            // Capacity 28 is the 21 characters of "SELECT COUNT(*) FROM " plus the 7 of " WHERE ";
            // e.g. table notes with selection id>? gives SELECT COUNT(*) FROM notes WHERE id>?.
            String selectStmt = new StringBuilder(28 + String.valueOf(table).length() + String.valueOf(selection).length()).append("SELECT COUNT(*) FROM ").append(table).append(" WHERE ").append(selection).toString();
            if (performanceLogging) {
                // The plan is logged for the same statement text before that text is executed.
                QueryPlanLogger.logQueryPlan(getDatabase(), selectStmt, planLogging);
            }
            cursor = getDatabase().rawQuery(selectStmt, args);
            if (cursor.moveToFirst()) {
                num = cursor.getInt(0);
            }
        } catch (SQLException e) {
            Object[] objArr = {table, selection, Arrays.toString(args)};
            if (6 >= LogConfig.level) {
                Log.e("AbstractDatabaseInstance", String.format(Locale.US, "Failed to query %s object, selection: %s, args: %s", objArr), e);
            }
            // Rethrown after logging; the finally still closes the cursor and ends the operation.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            endOperation();
        }
        return num;
    }

    /**
     * Returns the row count from SQLiteDatabase.delete; where and params are passed to it
     * unchanged.
     */
    public final int deleteRows(String table, String where, String[] params) {
        beginOperation();
        try {
            return getDatabase().delete(table, where, params);
        } catch (SQLException e) {
            if (6 >= LogConfig.level) {
                Log.e("AbstractDatabaseInstance", String.format(Locale.US, "Failed to delete from %s, where: %s, args: %s", new Object[] { table, where, Arrays.toString(params) }), e);
            }
            throw e;
        } finally {
            endOperation();
        }
    }

    // Lets a waiting higher-priority thread use the database, then reopens the transaction.
    public final boolean yieldAndRun(RateLimiter rateLimiter) {
        int priority = Thread.currentThread().getPriority();
        // Returns false unless some thread in an outermost operation has a higher priority than
        // this one. The caller must itself be inside an operation, so that its own entry keeps the
        // queue non-empty for peek.
        if (threadPriorities.peek().intValue() <= priority) {
            return false;
        }
        // When SQLite does not yield, the miss is counted in yieldCount and the transaction stays
        // open.
        if (!getDatabase().yieldIfContendedSafely()) {
            this.yieldCount = (1 + this.yieldCount);
            return false;
        }
        this.yieldCount = 0;
        // Ends this instance's transaction level, which lowers depth and fires onTransactionEnd if
        // this was the outermost level.
        endTransaction();
        try {
            // A database still in a transaction means the caller was nested; that case throws
            // IllegalStateException, after the finally has reopened the transaction.
            if (getDatabase().inTransaction()) {
                throw new IllegalStateException();
            }
            // Depth is 0 here, so after this sleep runWithRetry does not skip its rate limiter and
            // contention wait.
            int sleepTime = syncBackoffFlag.read(this.flagContext).intValue();
            Thread.sleep(sleepTime);
            runWithRetry(rateLimiter);
        } catch (InterruptedException e) {
            // An interrupt restores the flag and skips the rest of the wait.
            Thread.currentThread().interrupt();
        } finally {
            // The transaction is reopened on every path, so the caller's later endTransaction
            // still has a level to close.
            beginTransaction();
        }
        return true;
    }

    /**
     * Throws IllegalStateException before touching any state when no database supplier is
     * installed.
     */
    private final void beginOperation() {
        if (databaseRef.get() != null) {
            ThreadState state = threadState.get();
            state.depth += 1L;
            // Only the outermost level registers the thread's priority and advances the seed, so
            // each thread has at most one queue entry.
            if (state.depth == 1L) {
                threadPriorities.add(Thread.currentThread().getPriority());
                state.seed += 1L;
            }
            activeOperations.incrementAndGet();
        }
        else {
            throw new IllegalStateException();
        }
    }

    /**
     * Has no database check, so it must be paired only with a beginOperation that succeeded.
     */
    private final void endOperation() {
        ThreadState state = threadState.get();
        state.depth -= 1L;
        if (state.depth == 0L)
        {
            // Removes one entry equal to the thread's current priority; it matches the entry added
            // by the outermost beginOperation as long as the thread's priority is unchanged.
            threadPriorities.remove(Thread.currentThread().getPriority());
        }
        activeOperations.decrementAndGet();
    }

    /**
     * The database as text, for error reports: each table by name, then its rows, one line each
     * with the column names and values.
     */
    public final String dump() {
        StringBuilder out = new StringBuilder();
        SQLiteDatabase db = getDatabase();
        // Table names come from sqlite_master in name order, with the type bound as a parameter.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? ORDER BY name",
                new String[] {"table"});
        try {
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                out.append("== ").append(table).append('\n');
                // Reads every column and row of the table, with no filter or ordering.
                Cursor rows = db.query(table, null, null, null, null, null, null);
                try {
                    String[] columns = rows.getColumnNames();
                    while (rows.moveToNext()) {
                        for (int i = 0; i < columns.length; i++) {
                            if (i > 0) {
                                out.append(", ");
                            }
                            // Blob columns print as <blob> instead of their bytes; every other
                            // type goes through getString.
                            String value = rows.getType(i) == Cursor.FIELD_TYPE_BLOB
                                    ? "<blob>" : rows.getString(i);
                            out.append(columns[i]).append('=').append(value);
                        }
                        out.append('\n');
                    }
                } finally {
                    // Each table's cursor closes before the next table is read, and the outer
                    // finally closes the table list even if a table query throws.
                    rows.close();
                }
            }
        } finally {
            tables.close();
        }
        return out.toString();
    }

    /**
     * Calls the installed supplier on every call; throws IllegalStateException until
     * openInBackground has installed one.
     */
    public final SQLiteDatabase getDatabase() {
        Supplier<SQLiteDatabase> databaseSupplier = databaseRef.get();
        if (databaseSupplier != null) {
            return databaseSupplier.get();
        }
        throw new IllegalStateException();
    }

    @Override
    public final void beginTransaction() {
        ThreadState state = threadState.get();
        // Only an outermost transaction resets successful, so nested levels share the flag of the
        // enclosing one.
        if (state.depth == 0L)
        {
            state.successful = false;
        }
        // The state flags change before beginOperation runs, and beginOperation can still throw
        // IllegalStateException.
        state.transactionOpen = true;
        beginOperation();
        SQLiteDatabase database = getDatabase();
        // With write-ahead logging, beginTransactionNonExclusive starts in IMMEDIATE mode so
        // readers on other connections can go on; otherwise beginTransaction takes an EXCLUSIVE
        // lock.
        if (database.isWriteAheadLoggingEnabled()) {
            database.beginTransactionNonExclusive();
        }
        else {
            database.beginTransaction();
        }
    }

    public final void runWithRetry(RateLimiter rateLimiter) {
        // A thread already inside an operation returns at once, without acquiring the rate limiter
        // or waiting.
        boolean inOperation = threadState.get().depth > 0L;
        if (!inOperation)
        {
            long millis = System.currentTimeMillis();
            int backoff = syncBackoffFlag.read(this.flagContext).intValue();
            int maxBackoff = syncMaxBackoffFlag.read(this.flagContext).intValue();
            try
            {
                // An interrupt while acquiring restores the flag, and the contention loop still
                // runs.
                rateLimiter.acquire();
            }
            catch (InterruptedException ie)
            {
                Thread.currentThread().interrupt();
            }
            int attempts = 0;
            // With the defaults backoff 1 and maxBackoff 2, persistent contention gives a 1 ms
            // sleep, a recheck, another 1 ms sleep, then a stop once attempts reaches 2.
            while (backoff > 0) {
                if (attempts >= maxBackoff) {
                    break;
                }
                // The lock check runs first; the operation count is consulted only when the lock
                // check reports no contention.
                boolean contended = getDatabase().isDbLockedByOtherThreads();
                if (!contended) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    int requiredApi = txnCounterCheckFlag.read(this.flagContext).intValue();
                    if (sdkInt >= requiredApi) {
                        // Depth is 0 here, so this is true whenever any other thread is inside an
                        // operation.
                        contended = activeOperations.get() > threadState.get().depth;
                    }
                }
                if (!contended) {
                    break;
                }
                try {
                    long backoffMillis = backoff;
                    Thread.sleep(backoffMillis);
                    attempts += 1;
                } catch (InterruptedException e) {
                    // Like the rate limiter path, this restores the interrupt flag, then stops
                    // waiting.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            long elapsed = System.currentTimeMillis() - millis;
            if (elapsed > 50L) {
                Object[] args = new Object[1];
                args[0] = elapsed;
            }
        }
    }

    @Override
    public final void endTransaction() {
        // The SQLite transaction ends first, then endOperation lowers depth, so the depth check
        // below sees the level that remains.
        getDatabase().endTransaction();
        endOperation();
        ThreadState state = threadState.get();
        // An open flag means no setTransactionSuccessful since this thread's last
        // beginTransaction; successful then stays true for the rest of the outermost transaction.
        if (state.transactionOpen) {
            state.successful = true;
        }
        if (state.depth == 0L) {
            // Only the outermost end calls the hook; it passes true when no level closed with
            // transactionOpen still set.
            onTransactionEnd(state.successful ^ true);
        }
    }

    /**
     * Runs once when a thread's outermost transaction ends; it does nothing here.
     */
    public void onTransactionEnd(boolean successful) {
    }

    @Override
    public final void setTransactionSuccessful() {
        // Clearing transactionOpen after marking the SQLite transaction means the next
        // endTransaction on this thread leaves successful unchanged.
        getDatabase().setTransactionSuccessful();
        ThreadState tlState = threadState.get();
        tlState.transactionOpen = false;
    }

    /**
     * Only the first compareAndSet succeeds, installing the supplier and starting the opening
     * thread; later calls return false and keep the existing supplier.
     */
    public final boolean openInBackground() {
        DatabaseOpener databaseOpener = new DatabaseOpener(this);
        Supplier<SQLiteDatabase> supplier = Suppliers.memoize(databaseOpener);
        boolean set = databaseRef.compareAndSet(null, supplier);
        if (set) {
            // The thread gets the same supplier object that databaseRef now holds.
            InitializerThread initializerThread = new InitializerThread("Open database in background", supplier);
            initializerThread.start();
        }
        return set;
    }

    @Override
    public final FeatureChecker getFeatureChecker() {
        return this.clientEnvironment;
    }

    /**
     * Inserts contentValues under the table's current-version name and returns the new row id, or
     * -1 after logging when the insert reports failure.
     */
    private final long insertRow(TableDefinition table, ContentValues contentValues) {
        long insertedRowId;
        beginOperation();
        try {
            SQLiteDatabase database = getDatabase();
            // A table absent from the current version is refused with IllegalStateException before
            // any SQL runs.
            if (!table.isPresent(table.getCurrentVersion())) {
                throw new IllegalStateException("Table not present in the current version.");
            }
            insertedRowId = database.insertOrThrow(table.getTableName(table.getCurrentVersion()), null, contentValues);
            if (insertedRowId == -1L) {
                if (!table.isPresent(table.getCurrentVersion())) {
                    throw new IllegalStateException("Table not present in the current version.");
                }
                Locale locale = Locale.US;
                Object next = table.getTableName(table.getCurrentVersion());
                if (6 >= LogConfig.level) {
                    String format = String.format(locale, "Failed to insert %s object", next);
                    Log.e("AbstractDatabaseInstance", format);
                }
            }
        }
        catch (SQLException sqlError) {
            // The presence check is repeated on the failure path, so an absent table turns the
            // SQLException into an IllegalStateException.
            if (!table.isPresent(table.getCurrentVersion())) {
                throw new IllegalStateException("Table not present in the current version.");
            }
            Locale locale2 = Locale.US;
            Object nextErr = table.getTableName(table.getCurrentVersion());
            if (6 >= LogConfig.level) {
                String formatErr = String.format(locale2, "Failed to save into %s object, contentValues: %s, uri: %s", nextErr, contentValues.toString(), null);
                Log.e("AbstractDatabaseInstance", formatErr, sqlError);
            }
            throw sqlError;
        }
        finally {
            endOperation();
        }
        return insertedRowId;
    }

    /**
     * Runs an UPDATE or DELETE statement, notifies observers of uri with insertId appended, and
     * returns the affected row count; a null uri skips the notification.
     */
    public final int insertAndNotify(long insertId, SQLiteStatement statement, Uri uri) {
        beginOperation();
        try {
            int result = statement.executeUpdateDelete();
            if (uri != null) {
                ContentNotifier contentNotifier = notifier;
                Uri appId = ContentUris.withAppendedId(uri, insertId);
                // Appending id 5 to a uri ending in items gives items/5; notifyChange gets no
                // observer to skip and syncToNetwork false.
                contentNotifier.context.getContentResolver().notifyChange(appId, null, false);
            }
            return result;
        }
        catch (SQLException sqlError) {
            Locale format = Locale.US;
            String nextErr = statement.toString();
            String formatErr = String.format(format, "Failed to executeUpdateDelete statement: %s with uri: %s, rowId: %d", nextErr, uri, insertId);
            if (6 >= LogConfig.level) {
                Log.e("AbstractDatabaseInstance", formatErr, sqlError);
            }
            throw sqlError;
        }
        finally {
            endOperation();
        }
    }

    /**
     * Runs an INSERT statement and returns the row id from executeInsert, which is also the id
     * appended to uri for the notification.
     */
    public final long insertAndNotify(SQLiteStatement statement, Uri uri) {
        beginOperation();
        try {
            long result = statement.executeInsert();
            if (uri != null) {
                ContentNotifier contentNotifier = notifier;
                Uri appId = ContentUris.withAppendedId(uri, result);
                contentNotifier.context.getContentResolver().notifyChange(appId, null, false);
            }
            return result;
        }
        catch (SQLException sqlError) {
            Locale format = Locale.US;
            String nextErr = statement.toString();
            String formatErr = String.format(format, "Failed to executeUpdateDelete statement: %s, uri: %s", nextErr, uri);
            if (6 >= LogConfig.level) {
                Log.e("AbstractDatabaseInstance", formatErr, sqlError);
            }
            throw sqlError;
        }
        finally {
            endOperation();
        }
    }

    /**
     * Updates the rows matching selection under the table's current-version name and returns how
     * many SQLite changed, 0 when none match.
     */
    public final int updateRows(TableDefinition table, ContentValues contentValues, String selection, String[] selectParams) {
        beginOperation();
        try {
            SQLiteDatabase database = getDatabase();
            if (!table.isPresent(table.getCurrentVersion())) {
                throw new IllegalStateException("Table not present in the current version.");
            }
            int numUpdated = database.update(table.getTableName(table.getCurrentVersion()), contentValues, selection, selectParams);
            return numUpdated;
        }
        catch (SQLException sqlError) {
            Object[] args = new Object[4];
            if (!table.isPresent(table.getCurrentVersion())) {
                throw new IllegalStateException("Table not present in the current version.");
            }
            Locale nextErr = Locale.US;
            Object formatErr = table.getTableName(table.getCurrentVersion());
            args[0] = formatErr;
            args[1] = contentValues.toString();
            args[2] = selection;
            args[3] = Arrays.toString(selectParams);
            if (6 >= LogConfig.level) {
                String error = String.format(nextErr, "Failed to update %s object, values: %s, where: %s, params: %s", args);
                Log.e("AbstractDatabaseInstance", error, sqlError);
            }
            throw sqlError;
        }
        finally {
            endOperation();
        }
    }

    /**
     * Deletes the row whose id column equals uri, after checking uri is not negative, and returns
     * SQLite's count, 0 when no row has that id.
     */
    public final int deleteRow(long uri, TableDefinition tableDefinition) {
        if (uri < 0L) {
            // Capacity 35 fits "Invalid rowId: " (15 characters) plus the longest long value (20
            // characters).
            throw new IllegalArgumentException(new StringBuilder(35).append("Invalid rowId: ").append(uri).toString());
        }
        beginOperation();
        try {
            SQLiteDatabase database = getDatabase();
            if (!tableDefinition.isPresent(tableDefinition.getCurrentVersion())) {
                throw new IllegalStateException("Table not present in the current version.");
            }
            String table = tableDefinition.getTableName(tableDefinition.getCurrentVersion());
            String rowIdColumn = tableDefinition.getIdColumnName();
            // For an id column named id and row 42 this builds id=? with the argument 42, which is
            // bound rather than spliced into the SQL.
            String where = String.valueOf(rowIdColumn).concat("=?");
            String uriString = Long.toString(uri);
            String[] whereArgs = new String[1];
            whereArgs[0] = uriString;
            return database.delete(table, where, whereArgs);
        }
        catch (SQLException sqlError) {
            Object[] args = new Object[3];
            if (!tableDefinition.isPresent(tableDefinition.getCurrentVersion())) {
                throw new IllegalStateException("Table not present in the current version.");
            }
            Locale nextErr = Locale.US;
            Object formatErr = tableDefinition.getTableName(tableDefinition.getCurrentVersion());
            args[0] = formatErr;
            args[1] = uri;
            args[2] = null;
            if (6 >= LogConfig.level) {
                String error = String.format(nextErr, "Failed to delete %s object, rowId: %d, uri: %s", args);
                Log.e("AbstractDatabaseInstance", error, sqlError);
            }
            throw sqlError;
        }
        finally {
            endOperation();
        }
    }

    /**
     * Same as queryWithLimit with no limit; the nested beginOperation only raises depth and adds
     * no second priority entry.
     */
    public final Cursor query(String table, String[] cols, String selection, String[] args, String orderBy) {
        beginOperation();
        try {
            Cursor result = queryWithLimit(table, cols, selection, args, orderBy, null);
            return result;
        } finally {
            // The operation ends as soon as the cursor is returned, not when the caller closes it.
            endOperation();
        }
    }

    /**
     * Runs sqlStmt with no bind arguments; the caller must close the returned cursor, which is not
     * wrapped in SafeCursor.
     */
    public final Cursor rawQuery(String sqlStmt) {
        beginOperation();
        try {
            if (performanceLogging) {
                QueryPlanLogger.logQueryPlan(getDatabase(), sqlStmt, planLogging);
            }
            Cursor cursor = getDatabase().rawQuery(sqlStmt, null);
            return cursor;
        } catch (SQLException error) {
            Object[] stmt = { sqlStmt };
            if (6 >= LogConfig.level) {
                String stmtString = String.format(Locale.US, "Failed to query %s", stmt);
                Log.e("AbstractDatabaseInstance", stmtString, error);
            }
            throw error;
        } finally {
            endOperation();
        }
    }

    public final void notifyRowChanged(Uri uri, long rowId) {
        // uri is checked before rowId, so a null uri with a negative id raises
        // NullPointerException.
        if (uri != null) {
            if (rowId < 0L) {
                throw new IllegalArgumentException(new StringBuilder(35).append("Invalid rowId: ").append(rowId).toString());
            }
            ContentNotifier contentNotifier = notifier;
            Uri appendedId = ContentUris.withAppendedId(uri, rowId);
            contentNotifier.context.getContentResolver().notifyChange(appendedId, null, false);
        } else {
            throw new NullPointerException(String.valueOf("null uri"));
        }
    }

    /**
     * A negative id inserts column as a new row and returns insertRow's result; any other id
     * updates that row and returns the id itself.
     */
    public final long updateRow(long uri, TableDefinition tableDefinition, ContentValues column) {
        long ret;
        if (uri < 0L) {
            ret = insertRow(tableDefinition, column);
        } else {
            if (uri < 0L) {
                throw new IllegalArgumentException();
            }
            beginOperation();
            try {
                SQLiteDatabase database = getDatabase();
                if (!tableDefinition.isPresent(tableDefinition.getCurrentVersion())) {
                    throw new IllegalStateException("Table not present in the current version.");
                }
                String table = tableDefinition.getTableName(tableDefinition.getCurrentVersion());
                String rowIdEquals = String.valueOf(tableDefinition.getIdColumnName()).concat("=?");
                String[] rowIdWhere = { Long.toString(uri) };
                int numUpdated = database.update(table, column, rowIdEquals, rowIdWhere);
                // Exactly one row must change; e.g. id 7 matching no row throws SQLException
                // reporting 0 rows affected, which the catch below logs and rethrows.
                if (numUpdated != 1) {
                    Locale builder = Locale.US;
                    if (!tableDefinition.isPresent(tableDefinition.getCurrentVersion())) {
                        throw new IllegalStateException("Table not present in the current version.");
                    }
                    Object[] outer = { numUpdated, tableDefinition.getTableName(tableDefinition.getCurrentVersion()), Long.valueOf(uri) };
                    throw new SQLException(String.format(builder, "Database update failed: %d rows affected [table=%s, row #%d]", outer));
                }
                ret = uri;
            } catch (SQLException error) {
                Object[] args = new Object[4];
                String errorMessage;
                // An absent table here replaces the pending SQLException with
                // IllegalStateException.
                if (!tableDefinition.isPresent(tableDefinition.getCurrentVersion())) {
                    throw new IllegalStateException("Table not present in the current version.");
                }
                Locale locale = Locale.US;
                Object ref = tableDefinition.getTableName(tableDefinition.getCurrentVersion());
                args[0] = ref;
                args[1] = Long.valueOf(uri);
                args[2] = column.toString();
                args[3] = null;
                if (6 >= LogConfig.level) {
                    errorMessage = String.format(locale, "Failed to update %s object, rowId: %d, values: %s, uri: %s", args);
                    Log.e("AbstractDatabaseInstance", errorMessage, error);
                }
                throw error;
            } finally {
                endOperation();
            }
        }
        return ret;
    }

    /**
     * Queries with optional ordering and limit, logs the plan first when enabled, and wraps
     * SQLiteCursor results in SafeCursor.
     */
    public final Cursor queryWithLimit(
            String table,
            String[] columns,
            String selection,
            String[] params,
            String orderBy,
            Integer limit) {
        beginOperation();
        try {
            // Plan text is built only for filtered queries; unfiltered ones run without plan
            // logging.
            if (performanceLogging && selection != null) {
                Joiner joiner = new Joiner(",");
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT ");
                if (columns == null) {
                    sb.append("*");
                } else {
                    joiner.appendTo(sb, Arrays.asList(columns).iterator());
                }
                sb.append(" FROM ");
                sb.append(table);
                if (selection != null) {
                    sb.append(" WHERE ").append(selection);
                }
                if (orderBy != null) {
                    sb.append(" ORDER BY ").append(orderBy);
                }
                if (limit != null) {
                    sb.append(" LIMIT ").append(limit);
                }
                // E.g. columns a and b, table t, selection x=?, orderBy a and limit 5 give SELECT
                // a,b FROM t WHERE x=? ORDER BY a LIMIT 5, with the placeholders left unbound.
                String queryText = sb.toString();
                if (performanceLogging) {
                    QueryPlanLogger.logQueryPlan(getDatabase(), queryText, planLogging);
                }
            }
            SQLiteDatabase database = getDatabase();
            // groupBy and having are always null, and a null limit is passed as null, so no LIMIT
            // clause is added.
            Cursor query = database.query(table,
                    columns,
                    selection,
                    params,
                    null,
                    null,
                    orderBy,
                    limit != null ? limit.toString() : null
            );
            boolean daily = dailyOrAbove;
            // Only SQLiteCursor results are wrapped, with dailyOrAbove passed along; other cursor
            // types are returned as they are.
            return query instanceof SQLiteCursor
                    ? new SafeCursor(query, daily)
                    : query;
        } catch (SQLException error) {
            // groupBy and having are logged as null so the message has the same slots as the query
            // call.
            Object[] args = new Object[] {
                    table,
                    Arrays.toString(columns),
                    selection,
                    Arrays.toString(params),
                    null, // groupBy
                    null, // having
                    orderBy,
                    limit
            };
            if (6 >= LogConfig.level) {
                String errorMsg = String.format(
                        Locale.US,
                        "Failed to query %s object, columns: %s, selection: %s, args: %s, groupBy: %s, having: %s, orderBy: %s, limit: %s",
                        args
                );
                Log.e("AbstractDatabaseInstance", errorMsg, error);
            }
            throw error;
        } finally {
            endOperation();
        }
    }
}
