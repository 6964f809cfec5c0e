// Stand-in for Dagger-Android's DaggerAppCompatActivity: an activity that is injected on creation and holds the fragment injectors.
package dagger.android.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import java.lang.reflect.Field;
import unnamed.AppCompatHost;

public abstract class DaggerAppCompatActivity extends AppCompatHost {
  /** Injects the support fragments this activity hosts. */
  public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  /** Injects the framework fragments this activity hosts. */
  public DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    injectActivity();
    super.onCreate(savedInstanceState);
  }

  /**
   * Injects this activity through the activity injector its application holds (a field of type
   * DispatchingAndroidInjector); without one the activity stays uninjected.
   */
  @SuppressWarnings("unchecked")
  private void injectActivity() {
    Application application = getApplication();
    if (application == null) {
      return;
    }
    for (Class<?> c = application.getClass(); c != null && c != Application.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (field.getType() == DispatchingAndroidInjector.class) {
          try {
            field.setAccessible(true);
            Object injector = field.get(application);
            if (injector != null) {
              ((DispatchingAndroidInjector<Activity>) injector).inject(this);
            }
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
          return;
        }
      }
    }
  }

  public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  public DispatchingAndroidInjector<android.app.Fragment> fragmentInjector() {
    return frameworkFragmentInjector;
  }
}
