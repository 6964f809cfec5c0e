/*
 * Adapts a support Fragment to a FragmentContainer. Fragment creation is delegated to the
 * fragment's host, and view lookups are confined to the fragment's own view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Wrapper that adapts a {@link Fragment} to a {@link FragmentContainer}.
 */
public final class FragmentHostCallbacks extends FragmentContainer {
  private Fragment fragment;

  public FragmentHostCallbacks(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Fragment instantiate(Context context, String className,
      Bundle arguments) {
    return this.fragment.mHost.instantiate(context, className, arguments);
  }

  @Override
  public final View onFindViewById(int id) {
    // Callers should check onHasView first. Before the fragment's view exists, or after it is
    // gone, this lookup throws IllegalStateException rather than returning null.
    if (this.fragment.mView != null) {
      return this.fragment.mView.findViewById(id);
    } else {
      throw new IllegalStateException("Fragment does not have a view");
    }
  }

  @Override
  public final boolean onHasView() {
    return this.fragment.mView != null;
  }
}
