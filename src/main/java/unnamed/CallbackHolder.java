/*
 * Holds an empty nested callback interface that declares no methods.
 */
package unnamed;

public final class CallbackHolder {

    public interface Callback {

    }

}
