package unnamed;

import com.google.android.apps.docs.welcome.PromotionEnabled;

/**
 * Welcome component interface.
 */
public interface PromotionInjector {

  /**
   * Injects the members of the given holder.
   *
   * @param instance object that needs injection
   */
  void injectCrossAppProvider(PromotionEnabled.Holder instance);

  /**
   * Gives access to the promotion injector.
   */
  interface PromotionInjectorBuilder {

    /**
     * Builds the actual injector.
     *
     * @return the promotion injector
     */
    PromotionInjector build();

  }

}
