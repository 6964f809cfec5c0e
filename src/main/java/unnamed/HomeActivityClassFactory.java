package unnamed;

import com.google.android.apps.docs.app.NewMainProxyActivity;

import dagger.internal.Factory;

/**
 * Provides the class of the app's home screen (the main proxy, as the URL router's HOME type
 * opens it): a web page's link to the home path opens it.
 */
public final class HomeActivityClassFactory implements Factory {
  @Override
  public final Object get() {
    return NewMainProxyActivity.class;
  }
}
