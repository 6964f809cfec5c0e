package unnamed;

import android.content.Intent;

/**
 * View that loads URLs and supports account switching.
 *
 */
public interface UrlLoadingView {
  /**
   * Returns the URL information of the resource currently displayed within this view, if
   * any; otherwise, null.
   */
  UrlInfoSource getUrlInfo();

  /**
   * Lets the client compare the resource shown now against the one a new URL points to.
   */
  interface UrlInfoSource {
    UrlDetails getResult();
  }

  /**
   * Executes the given task.
   */
  void executeTask(SelectionCallbacks task);

  /**
   * Notifies the view that the user has signed out.
   */
  void onLogout();

  /**
   * Instructs the view to start the given intent.
   */
  void startActivity(Intent intent);

  /**
   * Shows the given error message to the user.
   */
  void showError(String messageText);

  /**
   * Loads the given URL.
   */
  void loadUrl(String targetUrl);
}
