/*
 * A content provider whose one working entry is call("available"), which returns a Bundle holding
 * a single boolean from the injected availability service. createHolder makes an empty Holder,
 * bindHolder fills it from the application's subcomponent, and call reads it through getHolder.
 * The table methods return null or 0.
 */
package com.google.android.apps.docs.welcome;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import unnamed.BaseProvider;
import unnamed.SubcomponentProvider;
import unnamed.OfferAvailabilityService;
import unnamed.PromotionInjector;
import unnamed.TrackingState;

/**
 * Provider that answers whether the promotion is available.
 */
public class PromotionEnabled extends BaseProvider {

  public static final class Holder {
    @Inject
    public OfferAvailabilityService availability;
  }

  @Override
  protected final Object createHolder() {
    return new PromotionEnabled.Holder();
  }

  @Override
  protected final void bindHolder(Object holder) {
    Holder promotionManagerHolder = (Holder) holder;
    SubcomponentProvider componentProvider = (SubcomponentProvider) getContext()
        .getApplicationContext();
    // The subcomponent must be a PromotionInjectorBuilder, or this cast throws ClassCastException.
    PromotionInjector.PromotionInjectorBuilder injector = (PromotionInjector.PromotionInjectorBuilder) componentProvider
        .getSubcomponent();
    // Injection uses the application's subcomponent because a provider has no activity; the
    // application must implement SubcomponentProvider.
    injector.build().injectCrossAppProvider(promotionManagerHolder);
  }

  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    // Every call turns tracking on, whatever the method name, and keeps any trackingId already
    // set.
    TrackingState.enabled = true;
    if (TrackingState.trackingId == null) {
      TrackingState.trackingId = "PromotionEnabled";
    }
    final String methodNameAvailable = "available";
    Bundle result = null;
    // Only "available" gets an answer, for example a Bundle with available=true; any other method
    // name returns null.
    if (methodNameAvailable.equals(method)) {
      Bundle replyArguments = new Bundle();
      replyArguments.putBoolean(methodNameAvailable, ((Holder) getHolder())
          .availability.isAvailableInDeviceCountry());
      result = replyArguments;
    }
    return result;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // This and the following table operations are inert: they return null, or 0 rows changed.
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
