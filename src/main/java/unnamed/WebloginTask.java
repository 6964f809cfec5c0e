/*
 * Task run by the view to switch the web session to an account. reset asks the auth store for a
 * web login URI and puts the wanted continue URL into the client's pendingContinueUrl, where
 * shouldOverrideUrlLoading takes it once login reaches the matched continue page. It then posts an
 * AccountSwitchRunnable to the client's handler to load the URI. Authenticator, account and I/O
 * failures post a ShowAuthErrorRunnable with the temporary auth error instead. getTitle supplies
 * the progress text.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.Locale;

/**
 * Wrapper task that gets a URI from Local Login and loads it once it has completed or shows an
 * error in case of failures.
 *
 */
final class WebloginTask implements SelectionCallbacks {
  private UrlLoadingWebViewClient client;
  private AccountId account;
  private String service;
  private String continueUrl;
  private String sourceUrl;

  WebloginTask(UrlLoadingWebViewClient reclaimViewClient, AccountId account, String service,
      String targetUrl, String sourceUrl) {
    client = reclaimViewClient;
    this.account = account;
    this.service = service;
    // Stored as continueUrl: the page to open after login, not the URI that starts it.
    this.continueUrl = targetUrl;
    this.sourceUrl = sourceUrl;
  }

  @Override
  public final void reset() {
    try {
      long start = System.currentTimeMillis();
      Uri googleLoginUri = this.client.authUrlBuilder.getWebLoginUri(
          this.account, this.client.webloginContinueUrl, this.service);
      // getAndSet installs this task's URL atomically and returns any earlier one still waiting,
      // which means another login has not yet finished.
      String existingContinueUrl =
          this.client.pendingContinueUrl.getAndSet(this.continueUrl);
      if (existingContinueUrl != null) {
        String errorMessageFormat = "Overwrote existing continue URL for weblogin; " +
            "this shouldn't happen: %s -> %s; falling back to %s";
        Object[] objArr = new Object[3];
        objArr[0] = existingContinueUrl;
        objArr[1] = this.continueUrl;
        objArr[2] = this.sourceUrl;
        if (6 >= LogConfig.level) {
          Log.e("UrlLoadingWebViewClient", String.format(Locale.US, errorMessageFormat, objArr));
        }
        // Example: A is pending and this task sets B; B is removed only if still present, and the
        // login URI is replaced by sourceUrl so that page loads directly.
        this.client.pendingContinueUrl.compareAndSet(this.continueUrl, null);
        googleLoginUri = Uri.parse(this.sourceUrl);
      }

      long duration = (System.currentTimeMillis() - start);
      (new Object[1])[0] = Long.valueOf(duration);

      AccountId account = this.account;
      String targetUrlString = googleLoginUri.toString();
      Handler contentHandler = this.client.handler;
      AccountSwitchRunnable runnable = new AccountSwitchRunnable(this.client, account, targetUrlString);
      // The URL load and account save happen on the handler's thread; the runnable does nothing if
      // the view has lost its URL info by then.
      contentHandler.post(runnable);

    } catch (final AuthenticatorException e) {

      Object[] objArr = new Object[0];
      if (LogConfig.level <= 6) {
        Log.e("UrlLoadingWebViewClient",
            String.format(Locale.US, "in showAuthenticationError", objArr), e);
      }

      // All three failure paths log when the level allows and post the same message; the runnable,
      // not this task, clears the account.
      String errorMessage = this.client.context.getResources().getString(R.string.temp_auth_error);
      Handler contentHandler = this.client.handler;
      ShowAuthErrorRunnable runnable = new ShowAuthErrorRunnable(this.client, errorMessage);
      contentHandler.post(runnable);

    } catch (final AccountException e) {

      Object[] objArr = new Object[0];
      if (LogConfig.level <= 6) {
        Log.e("UrlLoadingWebViewClient",
            String.format(Locale.US, "in showAuthenticationError", objArr), e);
      }

      String errorMessage = this.client.context.getResources().getString(R.string.temp_auth_error);
      Handler contentHandler = this.client.handler;
      ShowAuthErrorRunnable runnable = new ShowAuthErrorRunnable(this.client, errorMessage);
      contentHandler.post(runnable);

    } catch (IOException e) {

      Object[] objArr = new Object[0];
      if (LogConfig.level <= 6) {
        Log.e("UrlLoadingWebViewClient",
            String.format(Locale.US, "in showAuthenticationError", objArr), e);
      }

      String errorMessage = this.client.context.getResources().getString(R.string.temp_auth_error);
      Handler contentHandler = this.client.handler;
      ShowAuthErrorRunnable runnable = new ShowAuthErrorRunnable(this.client, errorMessage);
      contentHandler.post(runnable);

    }

  }

  @Override
  public final String getTitle() {
    // The account is formatted into the progress message through its string form.
    String progressViewTitleFormat = this.client.context.getResources().getString(
        R.string.progress_message_reclaiming_documents_for_account);
    Object[] objArr = new Object[1];
    objArr[0] = this.account;
    String title = String.format(progressViewTitleFormat, objArr);

    return title;
  }

  @Override
  public final void setSelection(ProgressReporter progressReporter) {
  }
}
