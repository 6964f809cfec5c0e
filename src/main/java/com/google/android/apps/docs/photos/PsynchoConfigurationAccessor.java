/*
 * Fetches a named setting for an account through the Drive settings API and turns its string value
 * into a Boolean. fetchBooleanSetting builds a Drive client from the injected factory, runs a
 * Settings.Get in the spec's category namespace, and hands the result to parseBoolean.
 * parseBoolean accepts only "true" or "false" in any letter case. Any other value yields null and
 * either throws, when paranoid checks are enabled, or logs a warning.
 */
package com.google.android.apps.docs.photos;

import android.accounts.AuthenticatorException;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.drive.photos.ApiaryPsynchoConfigurationAccessor;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.Setting;

import java.io.IOException;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountException;
import unnamed.DriveFactory;
import unnamed.DriveRequestFactory;
import unnamed.FeatureChecker;
import unnamed.LogConfig;

/**
 * Reads boolean configuration settings through the Drive settings API.
 */
public final class PsynchoConfigurationAccessor {
  public DriveFactory driveServiceFactory;
  public FeatureChecker featureChecker;

  @Inject
  public PsynchoConfigurationAccessor(DriveFactory driveServiceFactory,
      FeatureChecker featureChecker) {
    this.driveServiceFactory = driveServiceFactory;
    this.featureChecker = featureChecker;
  }

  /**
   * @return {@code null} if the setting is missing or not a boolean, or true/false if it is
   * @throws IOException upon a RPC, network or authorization failure
   */
  public final Boolean fetchBooleanSetting(AccountId accountId, ApiaryPsynchoConfigurationAccessor.SettingSpec spec) throws IOException {
    Setting setting;
    try {
      // The null account is rejected before the factory is called; this NullPointerException is
      // not caught below, so it reaches the caller unwrapped.
      if (accountId == null) {
        throw new NullPointerException();
      }
      DriveRequestFactory requestFactory = driveServiceFactory.createDrive(accountId);
      Drive.Settings settings = requestFactory.drive.new Settings();
      Drive.Settings.Get get = settings.new Get(spec.settingName);
      // The client's initializer sets up the request before the namespace is set and the request
      // is executed.
      requestFactory.drive.initialize(get);
      get.namespace = spec.category;
      setting = get.execute();
    } catch (AuthenticatorException e) {
      throw new IOException(e);
    } catch (AccountException e) {
      throw new IOException(e);
    }
    return parseBoolean(setting);
  }

  /**
   * Matching ignores case: "TRUE" gives true and "False" gives false, while "yes", an empty value,
   * a null value or a null setting give null.
   */
  public final Boolean parseBoolean(Setting setting) {
    Boolean result = null;
    if (setting != null) {
      String value = setting.value;
      if ("true".equalsIgnoreCase(value)) {
        result = true;
      } else if ("false".equalsIgnoreCase(value)) {
        result = false;
      }
    }
    if (result == null) {
      // String.valueOf turns a null setting into "null", so the message reads "Unexpected value:
      // null".
      String str = String.valueOf(setting);
      String message = new StringBuilder(18 + String.valueOf(str).length()).append("Unexpected value: ").append(str).toString();
      // With paranoid checks on, an unrecognized value fails fast. Otherwise a warning is logged
      // only while LogConfig.level is at most 5, and null is returned either way.
      if (featureChecker.isEnabled(CommonFeature.PARANOID_CHECKS)) {
        throw new RuntimeException(message);
      } else if (5 >= LogConfig.level) {
        Log.w("ApiaryPsynchoConfigurationAccessor", message);
      }
    }
    return result;
  }

  public enum AutoAddState {
    UNSET,
    ENABLED,
    DISABLED,
  }
}
