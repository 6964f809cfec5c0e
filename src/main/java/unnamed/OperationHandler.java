/*
 * Receives operations, applies them for an account, and reports completion and failure.
 */
package unnamed;

public interface OperationHandler {
    void onOperation(Operation operation);

    void apply(AccountRef account, OperationCallback operationCallback);

    boolean isComplete();

    boolean isFailed();
}
