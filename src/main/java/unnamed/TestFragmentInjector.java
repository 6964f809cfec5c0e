package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.testing.TestFragmentActivity;

/**
 * Injector of the activity that hosts a single fragment under test.
 */
public interface TestFragmentInjector {

  void inject(TestFragmentActivity activity);

  /** Builds the injector of a test fragment activity. */
  interface Factory2 {
    TestFragmentInjector createTestFragmentInjector(Activity activity);
  }
}
