/*
 * Per-activity registry that hands out sequential integer ids to dialog factories and later builds
 * dialogs from those ids. register wraps each factory in a ModuleWrapper, stores it in a
 * SparseArray under the next id, and returns ActivityParams carrying the activity, the id and the
 * wrapper. createDialog and ensureManaged look the id up and throw IllegalArgumentException for
 * unknown ids. Only one factory per concrete class is accepted, tracked by a set of classes, and
 * no entry is removed, so ids stay unique for the registry's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class DialogRegistryImpl implements DialogRegistry {
    /**
     * Next id to hand out; starts at 0 and only grows.
     */
    private int nextId;
    private SparseArray<ModuleWrapper> dialogs = new SparseArray();
    private Activity activity;
    /**
     * Concrete factory classes already registered; a second instance of the same class is refused.
     */
    private Set<Class<? extends DialogFactory>> registeredTypes = new HashSet();

    /**
     * Throws NullPointerException for a null activity.
     */
    public DialogRegistryImpl(Activity activity) {
        new StringBuilder(29).append("Invalid dialogId: 0");
        if (activity != null) {
            this.activity = activity;
            this.nextId = 0;
            return;
        }
        throw new NullPointerException(String.valueOf("null activity"));
    }

    @Override
    public final Dialog createDialog(int i) {
        boolean managed;
        // Builds the dialog through the stored factory, passing this registry's activity as the
        // context.
        ModuleWrapper managedDialog = this.dialogs.get(i);
        if (managedDialog != null) {
            managed = true;
        } else {
            managed = false;
        }
        String description = String.valueOf(this);
        String message = new StringBuilder(36 + String.valueOf(description).length()).append("Dialog ").append(i).append(" isn't managed by ").append(description).toString();
        if (managed) {
            return managedDialog.wrapped.createDialog(this.activity);
        }
        throw new IllegalArgumentException(String.valueOf(message));
    }

    @Override
    public final ActivityParams register(DialogFactory dialogFactory) {
        // add returns false for a class already in the set, which leads to the
        // IllegalStateException below. For example, registering two instances of one factory class
        // fails on the second. The class stays in the set even if id allocation then fails.
        boolean added = this.registeredTypes.add(dialogFactory.getClass());
        String typeName = String.valueOf(dialogFactory.getClass());
        String message = new StringBuilder(31 + String.valueOf(typeName).length()).append("Already registered instance of ").append(typeName).toString();
        if (added) {
            boolean hasFreeId;
            // Ids run from 0 up to Integer.MAX_VALUE - 1. Once nextId reaches MAX_VALUE,
            // IllegalStateException is thrown, so the increment never overflows.
            if (this.nextId != Integer.MAX_VALUE) {
                hasFreeId = true;
            } else {
                hasFreeId = false;
            }
            if (hasFreeId) {
                int i = this.nextId;
                this.nextId = i + 1;
                ModuleWrapper managedDialog = new ModuleWrapper(dialogFactory);
                this.dialogs.put(i, managedDialog);
                return new ActivityParams(this.activity, i, managedDialog);
            }
            throw new IllegalStateException();
        }
        throw new IllegalStateException(String.valueOf(message));
    }

    @Override
    public final boolean hasDialog(int i) {
        if (this.dialogs.get(i) != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void ensureManaged(int i) {
        boolean managed;
        if (this.dialogs.get(i) != null) {
            managed = true;
        } else {
            managed = false;
        }
        String description = String.valueOf(this);
        String message = new StringBuilder(36 + String.valueOf(description).length()).append("Dialog ").append(i).append(" isn't managed by ").append(description).toString();
        if (!managed) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    @Override
    public final String toString() {
        // Locale.US fixes the number format whatever the device locale is; the count is the number
        // of registered factories.
        return String.format(Locale.US, "DialogRegistry[%d managed dialogs]", new Object[]{Integer.valueOf(this.dialogs.size())});
    }
}
