package unnamed;

import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Settings of the storage backend providers, shared by the cursors they return.
 */
@Singleton
public final class ProviderStore {

  /**
   * Whether entries are listed with their own MIME type and title (GENERIC_PLASTER) rather than
   * with an export type. Native documents then appear as virtual documents, which the document
   * framework supports from Android 7.0 (API 24) on.
   */
  public final boolean useGenericPlaster;

  @Inject
  public ProviderStore() {
    this.useGenericPlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}
