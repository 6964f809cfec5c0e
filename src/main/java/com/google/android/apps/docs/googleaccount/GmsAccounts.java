/*
 * Each account query branches on the SDK level: below M it defers to the DocsAccounts instance,
 * and from M up it asks GmsAuthUtils for the "com.google" or "com.google.work" account type. The
 * checked lookup errors are logged under TAG and turned into a new empty array. Factory builds an
 * instance with a fresh DocsAccounts for the given context.
 */
package com.google.android.apps.docs.googleaccount;

import android.accounts.Account;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;

import unnamed.AccountsCentral;
import unnamed.DocsAccounts;
import unnamed.GmsAuthUtils;
import unnamed.GoogleAuthException;
import unnamed.GooglePlayServicesAvailabilityException;
import unnamed.ParcelReader.ParcelReadException;

/**
 * Lists the device's accounts through {@link DocsAccounts} before Android M and through GMS on
 * Android M and later. On errors an empty array is returned.
 */
public class GmsAccounts implements AccountsCentral.AccountsProvider {

  public static final String TAG = "GmsAccounts";

  public final Context context;
  public final DocsAccounts ama;

  public GmsAccounts(Context context, DocsAccounts ama) {
    this.context = context;
    this.ama = ama;
  }

  @Override
  public Account[] getDisabledGoogleAccounts() {
    // Pre-M devices return whatever DocsAccounts reports, with no catch, so its failures reach the
    // caller.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return ama.getDisabledGoogleAccounts();
    }
    try {
      Account[] disabledGoogleAccounts = GmsAuthUtils.getDisabledAccounts(
          context,
          "com.google",
          AccountsCentral.disabledFlags);
      return disabledGoogleAccounts;
    } catch (ParcelReadException | IOException e) {
      Log.e(TAG, "Error accessing the disabled accounts list. Returning empty array", e);
      // A new zero-length array is returned on each failure, so callers can loop over the result
      // without a null check.
      return new Account[0];
    }
  }

  @Override
  public Account[] getGoogleAccounts() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return ama.getGoogleAccounts();
    }
    try {
      Account[] gmsAccounts = GmsAuthUtils
          .getAccounts(context, "com.google");
      return gmsAccounts;
    } catch (RemoteException | GooglePlayServicesAvailabilityException | GoogleAuthException e) {
      Log.e(TAG, "Error accessing the accounts list. Returning empty array.", e);
      return new Account[0];
    }
  }

  @Override
  public Account[] getWorkAccounts() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return ama.getWorkAccounts();
    }
    try {
      final Account[] accounts = GmsAuthUtils
          .getAccounts(context, "com.google.work");
      return accounts;
    } catch (RemoteException | GooglePlayServicesAvailabilityException | GoogleAuthException e) {
      Log.e(TAG, "Error accessing work accounts. Returning empty array.", e);
      return new Account[0];
    }
  }

  public static class Factory implements AccountsCentral.AccountsProviderFactory {
    @Override
    public GmsAccounts newInstance(Context context) {
      // Each call creates a new DocsAccounts bound to the same context as the provider.
      return new GmsAccounts(context, new DocsAccounts(context));
    }
  }
}
