/*
 * Activity host for fragment tests. It builds its injector component lazily from the application's
 * subcomponent and shares it between injectMembers and getComponent. Activity starts pass through
 * only while activityStartEnabled is true.
 */
package com.google.android.apps.docs.testing;

import android.content.Intent;

import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.ServiceLocator;
import unnamed.TestFragmentInjector;

/**
 * An activity for testing fragments.
 */
public class TestFragmentActivity extends BaseDocActivity implements
    ComponentHolder, ServiceLocator {

  private TestFragmentInjector component;
  private boolean activityStartEnabled = true;

  @Override
  public final boolean isUpNavigable() {
    return false;
  }

  @Override
  public void startActivity(Intent intent) {
    // When starting is disabled, the intent is dropped without notice; startActivityForResult
    // below follows the same rule.
    if (activityStartEnabled) {
      super.startActivity(intent);
    }
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    if (activityStartEnabled) {
      super.startActivityForResult(intent, requestCode);
    }
  }

  @Override
  protected final void injectMembers() {
    // The component is built once and reused, so injection and getComponent hand out the same
    // instance.
    if (component == null) {
      component = ((TestFragmentInjector.Factory2) ((SubcomponentProvider) getApplicationContext())
          .getSubcomponent()).createTestFragmentInjector(this);
    }
    component.inject(this);
  }

  @Override
  public final Object getComponent() {
    if (component == null) {
      component = ((TestFragmentInjector.Factory2) ((SubcomponentProvider) getApplicationContext())
          .getSubcomponent()).createTestFragmentInjector(this);
    }
    return component;
  }

  @Override
  public final <T> T getComponent(Class<T> cls, Object obj) {
    // Returns null for every class and key.
    return null;
  }
}
