/*
 * Visitor over three fragment types, with one callback per concrete class, so callers can dispatch
 * on the fragment's type without casts.
 */
package unnamed;

import com.google.android.apps.docs.fragment.FullscreenSwitcherFragment;
import com.google.android.apps.docs.fragment.OnlineSearchFragment;
import com.google.android.apps.docs.fragment.WebViewFragment;

/**
 * Accepts {@link FullscreenSwitcherFragment}, {@link OnlineSearchFragment} and
 * {@link WebViewFragment} instances.
 */
public interface FragmentVisitor {
  /**
   * Implementations must handle all three fragment types, because every method is abstract.
   */
  public void visitFullscreenSwitcher(FullscreenSwitcherFragment fragment);
  public void visitOnlineSearch(OnlineSearchFragment fragment);
  public void visitWebView(WebViewFragment fragment);
}
