/*
 * Abstract base that implementors of the dialog factory interface can extend.
 */
package unnamed;

public abstract class BaseDialogFactory implements DialogFactory {
}
