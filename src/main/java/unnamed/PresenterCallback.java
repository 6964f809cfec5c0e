/*
 * Result of a tip. onConfirm is called when the tip is replaced or when the empty check passes;
 * onCancel is called on a dismiss click.
 */
package unnamed;

public interface PresenterCallback {
     void onConfirm();
     void onCancel();
}
