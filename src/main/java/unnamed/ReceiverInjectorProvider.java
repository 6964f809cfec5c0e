/*
 * Supplies the ReceiverInjector used for channel receivers.
 */
package unnamed;

public interface ReceiverInjectorProvider {
    ReceiverInjector getReceiverInjector();
}
