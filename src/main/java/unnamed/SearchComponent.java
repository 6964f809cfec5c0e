/*
 * Injection component whose injectCrossAppProvider fills a SearchSuggestionProvider.Dependencies.
 * ComponentProvider creates a component on demand.
 */
package unnamed;

public interface SearchComponent extends ReceiverComponent, InitializersProvider, PromotionInjector {
   void injectCrossAppProvider(SearchSuggestionProvider.Dependencies dependencies);

   public interface ComponentProvider {
      SearchComponent createComponent();
   }
}
