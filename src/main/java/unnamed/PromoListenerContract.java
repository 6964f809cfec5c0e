/*
 * Holds an empty marker interface, Listener, that declares no methods.
 */
package unnamed;

public final class PromoListenerContract {
   public interface Listener { 
   }
}
