/*
 * An AsyncTask that runs an item's secondaryAction predicate off the main thread, then on
 * completion either shows the secondary icon with its content description from the presenter's
 * context, or hides it.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.docs.common.layout.LeftRightIconLayout;

final class SecondaryIconTask extends AsyncTask<Void, Void, Boolean> {
  private LeftRightIconLayout layout;
  private NavigationItemPresenter.NavigationItem item;

  SecondaryIconTask(NavigationItemPresenter.NavigationItem paramNavigationItem,
                    LeftRightIconLayout paramLeftRightIconLayout) {
    super();
    item = paramNavigationItem;
    layout = paramLeftRightIconLayout;
  }

  protected final Boolean doInBackground(Void... paramVarArgs) {
    return item.secondaryAction.apply(item);
  }

  @Override
  protected final void onPostExecute(Boolean object) {
    Boolean showSecondaryIcon = object;
    if (showSecondaryIcon) {
      layout.setSecondaryIcon(2130837956);
      layout.setShowSecondaryIcon(true);
      String secondaryIconDescription = item.getPresenter().context.getString(2131886436);
      layout.setSecondaryIconContentDescription(secondaryIconDescription);
    } else {
      layout.setShowSecondaryIcon(false);
    }
  }
}
