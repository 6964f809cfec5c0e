package unnamed;

/**
 * The actions of the doc list's menu: the top-level ones, and those on the entry the screen shows
 * (move, copy, open, open the shortcut's target, star, rename, show details). The screen's
 * component provides them.
 */
public interface DocListMenuActions extends DocListAction {
    void moveItems();

    void openDetails();

    void copyItems();

    void openEntry();

    void openShortcutTarget();

    void toggleStar();

    void rename();
}
