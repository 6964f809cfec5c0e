/*
 * Dagger factory that builds a new AccountMetadataEntry.BaselineLoader from the provider's current
 * Context on every get call.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.network.AccountMetadataEntry;

import dagger.internal.Factory;

public final class AccountMetadataEntryFactory implements Factory{

  private Provider<Context> context;

  public AccountMetadataEntryFactory(Provider<Context> provider) {
    context = provider;
  }

  @Override
  public final Object get() {
    return new AccountMetadataEntry.BaselineLoader(context.get());
  }
}
