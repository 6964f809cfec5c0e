/*
 * Cursor wrapper that checks which kind of thread uses it and absorbs IllegalStateException from
 * its move methods. Every access to the wrapped cursor goes through getWrappedCursor. That method
 * records on the first call whether it ran on the main thread, and flags later background use when
 * that first call was on the main thread. The five overridden move methods turn an
 * IllegalStateException into an attempt to park the SQLiteCursor at the last row of its current
 * window, and they report false.
 */
package unnamed;

import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

public final class SafeCursor extends CursorWrapper {
    /**
     * Null until the first getWrappedCursor call, then fixed to whether that call ran on the main
     * thread. That first call can come from a move method or from the recovery path.
     */
    private Boolean firstMovedOnUiThread = null;
    /**
     * When true, the flagged thread misuse throws; when false, it is only logged as a warning.
     */
    private boolean throwOnUiMisuse;

    public SafeCursor(Cursor cursor, boolean throwOnUiMisuse) {
        super(cursor);
        this.throwOnUiMisuse = throwOnUiMisuse;
    }

    /**
     * The wrapped cursor must be an SQLiteCursor, or the cast fails. With a window that starts at
     * row 100 and holds 50 rows, the cursor moves to row 149. With no window the position is left
     * alone. The method always returns false, so the caller sees the move as failed.
     */
    private final boolean recoverFromMoveFailure(Exception exc) {
        Object[] objArr;
        SQLiteCursor sQLiteCursor = (SQLiteCursor) getWrappedCursor();
        CursorWindow window = sQLiteCursor.getWindow();
        if (window != null) {
            int startPosition = (window.getStartPosition() + window.getNumRows()) + -1;
            // This moves the underlying cursor directly, so a failure here is not caught by this
            // wrapper.
            sQLiteCursor.moveToPosition(startPosition);
            objArr = new Object[]{Integer.valueOf(startPosition)};
            if (5 >= LogConfig.level) {
                Log.w("SafeCursor", String.format(Locale.US, "Failed to move cursor. Reverted position to %s. Did the underlying data change?", objArr), exc);
            }
        } else {
            objArr = new Object[0];
            if (5 >= LogConfig.level) {
                Log.w("SafeCursor", String.format(Locale.US, "Failed to move cursor. Did the underlying data change?", objArr), exc);
            }
        }
        return false;
    }

    @Override
    public final Cursor getWrappedCursor() {
        boolean equals = Looper.getMainLooper().getThread().equals(Thread.currentThread());
        if (this.firstMovedOnUiThread == null) {
            this.firstMovedOnUiThread = equals;
        } else if (this.firstMovedOnUiThread.booleanValue() && !equals) {
            IllegalThreadStateException illegalThreadStateException = new IllegalThreadStateException(String.format("For simplicity and thread safety reasons, cursors should only be used on the same type of thread that created them. firstMovedOnUiThread(%s), isMainThread(%s).", new Object[]{this.firstMovedOnUiThread, Boolean.valueOf(equals)}));
            if (this.throwOnUiMisuse) {
                throw illegalThreadStateException;
            }
            if (5 >= LogConfig.level) {
                Log.w("SafeCursor", String.format(Locale.US, "Potentially unsafe cursor use detected", new Object[0]), illegalThreadStateException);
            }
        }
        return super.getWrappedCursor();
    }

    /**
     * Each move method goes through getWrappedCursor and so also runs the thread check. Any
     * IllegalStateException becomes the false returned by the recovery path.
     */
    public final boolean move(int i) {
        try {
            return getWrappedCursor().move(i);
        } catch (IllegalStateException e) {
            return recoverFromMoveFailure(e);
        }
    }

    public final boolean moveToLast() {
        try {
            return getWrappedCursor().moveToLast();
        } catch (IllegalStateException e) {
            return recoverFromMoveFailure(e);
        }
    }

    public final boolean moveToNext() {
        try {
            return getWrappedCursor().moveToNext();
        } catch (IllegalStateException e) {
            return recoverFromMoveFailure(e);
        }
    }

    public final boolean moveToPosition(int i) {
        try {
            return getWrappedCursor().moveToPosition(i);
        } catch (IllegalStateException e) {
            return recoverFromMoveFailure(e);
        }
    }

    public final boolean moveToPrevious() {
        try {
            return getWrappedCursor().moveToPrevious();
        } catch (IllegalStateException e) {
            return recoverFromMoveFailure(e);
        }
    }
}
