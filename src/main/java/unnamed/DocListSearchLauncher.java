package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.docs.app.NewMainProxyActivity;

import javax.inject.Inject;

/**
 * The action bar's launcher of the document list: up goes to the folder above, home goes back to
 * the top of the account's list, and the account button asks the launcher for an account.
 */
public final class DocListSearchLauncher extends SearchLauncher {
  private final Provider<DocListController> navigation;

  @Inject
  public DocListSearchLauncher(Activity activity, UiEventTracker eventLogger,
      Provider<DocListController> navigation) {
    super(activity, eventLogger);
    this.navigation = navigation;
  }

  @Override
  public void onUpClicked(AccountId account) {
    navigation.get().navigateUp();
  }

  @Override
  public void onHomeClicked(AccountId account) {
    activity.startActivity(NewMainProxyActivity.createIntent(activity, account));
  }

  @Override
  public void onSwitchAccountClicked(AccountId account) {
    Intent intent = NewMainProxyActivity.createIntent(activity, null);
    intent.putExtra("promptForAccount", true);
    activity.startActivity(intent);
  }
}
