/*
 * Declares member-injection entry points for six dialog fragment types, one overload each, so that
 * a component can fill a fragment's injected fields after the fragment is created.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.CooperateStateMachineProgressFragment;
import com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.FilterByDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.RenameDialogFragment;

/**
 * Overloads resolve by static type, so a fragment must be passed as its concrete class rather than
 * a shared supertype.
 */
public interface DialogFragmentInjector {
    void inject(CooperateStateMachineProgressFragment cooperateStateMachineProgressFragment);

    void inject(EditTitleDialogFragment editTitleDialogFragment);

    void inject(FilterByDialogFragment filterByDialogFragment);

    void inject(OperationDialogFragment operationDialogFragment);

    void inject(PickAccountDialogFragment pickAccountDialogFragment);

    void inject(RenameDialogFragment renameDialogFragment);
}
