/*
 * Wraps an AccessibilityRecord and routes setSource and the max-scroll setters through one
 * implementation, picked when the class loads from the running SDK level. Each newer
 * implementation extends the one below it. API 16 and up gets setSource plus the scroll setters,
 * API 15 gets only the scroll setters, and older levels get no-ops. equals and hashCode delegate
 * to the wrapped record.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public final class AccessibilityRecordCompat {
    public static BaseImpl IMPL;

    static {
        // The checks run newest first, so a device at API 16 or above never falls through to the
        // API 15 branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IMPL = new Api16Impl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            IMPL = new Api15Impl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    public final AccessibilityRecord record;

    @Deprecated
    public AccessibilityRecordCompat(Object record) {
        // The cast throws ClassCastException for an argument that is not a record; null is stored
        // as is.
        this.record = (AccessibilityRecord)record;
    }

    @Override
    @Deprecated
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (getClass() != object.getClass()) return false;
        AccessibilityRecordCompat other = (AccessibilityRecordCompat)object;
        // Two wrappers of null records are equal, and hashCode returns 0 for them so the two
        // methods stay consistent.
        if (this.record == null) {
            return other.record == null;
        } else return this.record.equals(other.record);
    }

    @Override
    @Deprecated
    public final int hashCode() {
        return this.record == null ? 0 : this.record.hashCode();
    }

    final static class Api16Impl extends Api15Impl {
        @Override public final void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
            record.setSource(root, virtualDescendantId);
        }
    }

    static class Api15Impl extends BaseImpl {
        @Override public final void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
            record.setMaxScrollX(maxScrollX);
        }

        @Override public final void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
            record.setMaxScrollY(maxScrollY);
        }
    }

    public static class BaseImpl {
        BaseImpl() {}

        public void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {}
        public void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {}
        public void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {}
    }
}
