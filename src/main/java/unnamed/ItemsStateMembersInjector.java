/*
 * Dagger members injector that sets a MenuItemsStateDependencies' itemsProvider field from the
 * provider's current value. The argument is cast first, so another type fails with
 * ClassCastException, and null fails with NullPointerException.
 */
package unnamed;

import unnamed.Optional;

import dagger.MembersInjector;

public final class ItemsStateMembersInjector implements MembersInjector {
  private Provider<Optional<ShortcutCreator>> itemsProvider;

  public ItemsStateMembersInjector(
      Provider<Optional<ShortcutCreator>> shortcutCreatorOptionalProvider) {
    this.itemsProvider = shortcutCreatorOptionalProvider;
  }

  @Override
  public final void injectMembers(Object obj) {
    MenuItemsState.MenuItemsStateDependencies menuItemsStateDependencies =
        (MenuItemsState.MenuItemsStateDependencies) obj;
    if (menuItemsStateDependencies == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    menuItemsStateDependencies.itemsProvider = itemsProvider.get();
  }
}
