package unnamed;

/**
 * The doc list's top-level actions, run from its overflow menu.
 */
public interface DocListAction {
    void openBackup();

    void openHelp();

    void openNotifications();

    void openSettings();

    void share();

    void sendFeedback();
}
