/*
 * Abstract SelectionCallbacks base holding a required context and label; the title is a string
 * resource formatted with the label, and subclasses can override neither it nor the empty
 * setSelection.
 */
package unnamed;

import android.content.Context;

public abstract class BaseStateMachine implements SelectionCallbacks {

	private Context context;
	private String label;

	/**
	 * Null for either argument throws NullPointerException before the object can be used.
	 */
	public BaseStateMachine(Context context, String label) {
		if (context == null) {
			throw new NullPointerException();
		}
		this.context = context;
		if (label == null) {
			throw new NullPointerException();
		}
		this.label = label;
	}

	@Override
	public final void setSelection(ProgressReporter progressListener) {
	}

	@Override
	public final String getTitle() {
		return String.format(this.context.getString(R.string.doclist_selection_title), new Object[] { this.label });
	}

	@Override
	public String toString() {
		String valueOf = String.valueOf(String.format(this.context.getString(R.string.doclist_selection_title), new Object[]{this.label}));
		// The result is the prefix followed by the formatted title, or only the prefix when the
		// title formats to an empty string.
		return valueOf.length() == 0 ? new String("BaseStateMachine for: ") : "BaseStateMachine for: ".concat(valueOf);
	}
}
