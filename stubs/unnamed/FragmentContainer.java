// Stand-in for the support library's FragmentContainer (renamed into unnamed): where a fragment manager finds container views.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class FragmentContainer {
  public abstract View onFindViewById(int id);

  public abstract boolean onHasView();

  public Fragment instantiate(Context context, String className, Bundle arguments) {
    return Fragment.instantiate(context, className, arguments);
  }
}
