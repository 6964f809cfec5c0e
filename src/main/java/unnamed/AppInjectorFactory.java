/*
 * Declares the injection entry points, some application-wide and some built for a given Activity.
 */
package unnamed;

import android.app.Activity;

public interface AppInjectorFactory {

  EntryActionHandler getAccountsComponent();

  BroadcastReceiverInjector getAccountsProvider();

  ActivityComponent activity(Activity activity);

  MoveUploadActivityInjector getDialogHelper(Activity activity);

}
