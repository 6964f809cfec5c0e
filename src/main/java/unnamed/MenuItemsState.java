/*
 * Holds which action menu items are enabled for an entry, together with pinned and collection
 * flags. create turns permission and status flags into enabled items through a Builder, then keeps
 * only items that are also in availableMenuItems. equals, hashCode and toString all use the item
 * set and both flags, so states built from different inputs compare equal when the results match.
 * MenuItemsStateDependencies gathers constructor-injected collaborators, and a members injector
 * fills its itemsProvider field afterwards.
 */
package unnamed;

import com.google.android.apps.docs.doclist.menu.ActionMenuItem;
import com.google.android.libraries.docs.device.Connectivity;
import unnamed.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

public final class MenuItemsState {
  /**
   * Shared state with no enabled items that is neither pinned nor a collection.
   */
  public static final MenuItemsState EMPTY = new MenuItemsState(Collections.emptySet(), false, false);
  public final Set<ActionMenuItem> enabledMenuItems;
  private boolean isPinned;
  private boolean isCollection;

  private MenuItemsState(Set<ActionMenuItem> enabledMenuItems, boolean isPinned, boolean isCollection) {
    this.enabledMenuItems = enabledMenuItems;
    this.isPinned = isPinned;
    this.isCollection = isCollection;
  }

  /**
   * Several items need combined flags. UNTRASH and DELETE_FOREVER need a trashed entry that is not
   * read-only. DOWNLOAD needs downloadable, deletable and not trashed. Example: canShare true with
   * isLinkShareable false enables SHARING but not SEND_LINK.
   */
  public static MenuItemsState create(
      Set<ActionMenuItem> availableMenuItems,
      boolean canDelete,
      boolean canOpenWith,
      boolean canMoveToFolder,
      boolean canPin,
      boolean canRename,
      boolean canShare,
      boolean canUnpin,
      boolean isEditable,
      boolean isPinned,
      boolean isTrashed,
      boolean isReadOnly,
      boolean isLinkShareable,
      boolean isCollection,
      boolean canPrint,
      boolean isDownloadable,
      boolean canCreateShortcut,
      boolean showDatabaseDump) {
    // Each item key is set exactly once, so the single add or remove in setItemEnabled decides
    // that item.
    Builder builder = new Builder()
        .setItemEnabled(ActionMenuItem.DELETE, canDelete)
        .setItemEnabled(ActionMenuItem.UNTRASH, isTrashed && !isReadOnly)
        .setItemEnabled(ActionMenuItem.DELETE_FOREVER, isTrashed && !isReadOnly)
        .setItemEnabled(ActionMenuItem.SHARING, canShare)
        .setItemEnabled(ActionMenuItem.OPEN_WITH, canOpenWith && (canDelete || isEditable)
            && !isTrashed)
        .setItemEnabled(ActionMenuItem.SEND, isDownloadable && (canDelete || isEditable))
        .setItemEnabled(ActionMenuItem.SEND_LINK, canShare && isLinkShareable)
        .setItemEnabled(ActionMenuItem.RENAME, canRename)
        .setItemEnabled(ActionMenuItem.PIN, canPin)
        .setItemEnabled(ActionMenuItem.UNPIN, canUnpin)
        .setItemEnabled(ActionMenuItem.DOWNLOAD, isDownloadable && canDelete && !isTrashed)
        .setItemEnabled(ActionMenuItem.CREATE_SHORTCUT, canCreateShortcut && !isTrashed)
        .setItemEnabled(ActionMenuItem.MOVE_TO_FOLDER, canMoveToFolder)
        .setItemEnabled(ActionMenuItem.PRINT, canPrint)
        .setItemEnabled(ActionMenuItem.DUMP_DATABASE, showDatabaseDump);
    builder.isPinned = isPinned;
    builder.isCollection = isCollection;

    // Example: DELETE and PRINT are enabled but only DELETE is available, so PRINT is collected
    // here and removed below. The result is the intersection of the two sets.
    Set<ActionMenuItem> filteredItems = EnumSet.noneOf(ActionMenuItem.class);
    for (ActionMenuItem item : builder.enabledItems) {
      if (!availableMenuItems.contains(item)) {
        filteredItems.add(item);
      }
    }
    builder.enabledItems.removeAll(filteredItems);

    // Both flags were assigned just above, so this check passes on this path.
    if (!(builder.isPinned != null && builder.isCollection != null)) {
      throw new IllegalStateException();
    }
    // The builder's own EnumSet becomes this state's set; it is not copied.
    return new MenuItemsState(builder.enabledItems, builder.isPinned, builder.isCollection);
  }

  @Override
  public final boolean equals(Object obj) {
    // Equal when the same instance, or when both flags and both enabled item sets match.
    boolean differs = false;
    if (this != obj) {
      if (!(obj instanceof MenuItemsState)) {
        return false;
      }
      MenuItemsState other = (MenuItemsState) obj;
      if (!(this.isPinned == other.isPinned && this.isCollection == other.isCollection
          && this.enabledMenuItems.equals(other.enabledMenuItems))) {
        differs = true;
      }
      if (differs) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes the same three values that equals compares, which keeps the two consistent.
    return Arrays.hashCode(new Object[] {Boolean.valueOf(this.isPinned), Boolean
        .valueOf(this.isCollection), this.enabledMenuItems});
  }

  @Override
  public final String toString() {
    return String.format("MenuItemsState[enabledMenuItems=%s, isPinned=%s, isCollection=%s]",
        new Object[] {this.enabledMenuItems, Boolean.valueOf(this.isPinned), Boolean.valueOf(isCollection)});
  }

  /**
   * Collects enabled items. The flags are boxed, so a flag that was never set stays null.
   */
  final static class Builder {
    public final Set<ActionMenuItem> enabledItems = EnumSet.noneOf(ActionMenuItem.class);
    public Boolean isPinned;
    public Boolean isCollection;

    /**
     * Adds the item when enabled and removes it otherwise; a null key throws NullPointerException.
     */
    final Builder setItemEnabled(ActionMenuItem key, boolean enabled) {
      if (key == null) {
        throw new NullPointerException();
      }
      if (enabled) {
        this.enabledItems.add(key);
      } else {
        this.enabledItems.remove(key);
      }
      return this;
    }
  }

  /**
   * Collaborators injected through the constructor. itemsProvider is set after construction by
   * field injection.
   */
  public final static class MenuItemsStateDependencies {
    public final DefaultEntryActionPolicy accountProvider;
    public final FeatureChecker entryFetcher;
    public final Connectivity connectivity;
    public final DocListFilterProvider selectionModel;
    public final FolderLinkFormatter documentTypes;
    public final PrintLauncher fileCache;
    public final DocumentPreviewChecker analytics;
    public final AccountAboutContentReader featureFlags;
    @Inject public Optional<ShortcutCreator> itemsProvider;

    @Inject
    public MenuItemsStateDependencies(DefaultEntryActionPolicy accountProvider,
        FeatureChecker entryFetcher, Connectivity connectivity,
        DocListFilterProvider selectionModel, FolderLinkFormatter documentTypes,
        PrintLauncher fileCache, DocumentPreviewChecker analytics,
        AccountAboutContentReader featureFlags) {
      this.accountProvider = accountProvider;
      this.entryFetcher = entryFetcher;
      this.connectivity = connectivity;
      this.selectionModel = selectionModel;
      this.documentTypes = documentTypes;
      this.fileCache = fileCache;
      this.analytics = analytics;
      this.featureFlags = featureFlags;
    }
  }
}
