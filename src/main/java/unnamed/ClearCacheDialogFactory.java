/*
 * Builds the confirmation dialog for clearing the cache. The dialog uses a themed context, its OK
 * button hands control to ClearCachePositiveListener, which reads the shared installer through
 * this factory, and Cancel has no listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.google.android.apps.docs.preferences.CommonPreferencesInstaller;

/** {@link DialogFactory} for the "Clear Cache" dialog. */
public final class ClearCacheDialogFactory extends BaseDialogFactory {
  
/**
 * Public so the OK listener can reach the installer's clear-cache preference and activity.
 */
public final CommonPreferencesInstaller installer;
  
  public ClearCacheDialogFactory(CommonPreferencesInstaller installer) {
    super();
    this.installer = installer;
  }

  @Override
  public Dialog createDialog(Context context) {
    return new DialogBuilder(new ContextThemeWrapper(context, R.style.CakemixTheme_Dialog))
        .setTitle(R.string.clear_cache_preference_title)
        .setMessage(R.string.clear_cache_notice_dialog_message)
        .setPositiveButton(android.R.string.ok, new ClearCachePositiveListener(this))
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

}
