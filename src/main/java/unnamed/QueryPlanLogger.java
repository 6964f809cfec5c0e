package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Reads SQLite's query plans ({@code EXPLAIN QUERY PLAN}) to find and log statements that scan a
 * whole table instead of using an index.
 */
public final class QueryPlanLogger {
  private static final String TAG = "QueryPlanLogger";

  private QueryPlanLogger() {}

  /**
   * Whether any step of the plan the cursor holds (from its current row on) scans a table without
   * an index. Leaves the cursor where it was.
   */
  public static boolean isInefficient(Cursor cursor) {
    int start = cursor.getPosition();
    int detailColumn = cursor.getColumnIndex("detail");
    boolean inefficient = false;
    if (detailColumn >= 0) {
      do {
        String detail = cursor.getString(detailColumn);
        if (detail != null && detail.startsWith("SCAN") && !detail.contains("USING")) {
          inefficient = true;
          break;
        }
      } while (cursor.moveToNext());
    }
    cursor.moveToPosition(start);
    return inefficient;
  }

  /** Logs the statement and each step of its plan, from the cursor's current row on. */
  public static void log(String sql, Cursor cursor) {
    int start = cursor.getPosition();
    StringBuilder plan = new StringBuilder("Query plan for ").append(sql);
    int detailColumn = cursor.getColumnIndex("detail");
    if (cursor.getPosition() >= 0 && cursor.getPosition() < cursor.getCount()) {
      do {
        plan.append("\n  ")
            .append(detailColumn >= 0 ? cursor.getString(detailColumn) : "?");
      } while (cursor.moveToNext());
    }
    cursor.moveToPosition(start);
    if (5 >= LogConfig.level) {
      Log.w(TAG, plan.toString());
    }
  }

  /**
   * Asks the database for the plan of {@code sql} and logs it when it is inefficient, or always
   * when {@code logAll} is set. A statement whose plan can't be had is only logged.
   */
  public static void logQueryPlan(SQLiteDatabase database, String sql, boolean logAll) {
    Cursor cursor = null;
    try {
      cursor = database.rawQuery("EXPLAIN QUERY PLAN " + sql, null);
      if (cursor.moveToFirst() && (isInefficient(cursor) || logAll)) {
        log(sql, cursor);
      }
    } catch (RuntimeException e) {
      if (5 >= LogConfig.level) {
        Log.w(TAG, "Query plan failed " + sql, e);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
