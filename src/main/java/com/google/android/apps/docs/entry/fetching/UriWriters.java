package com.google.android.apps.docs.entry.fetching;

import unnamed.UriFetchSpecProvider;
import unnamed.UriProviderFactory;

/**
 * The ways a fetch spec's uri is turned into the uri that is loaded. An enum, so a spec can carry
 * one through writeSerializable.
 */
public enum UriWriters implements UriProviderFactory {
  /** Sizes an image url to the spec's dimension through its FIFE options. */
  FIFE {
    @Override
    public UriProvider createProvider(UriFetchSpec uriFetchSpec) {
      return new UriFetchSpecProvider(uriFetchSpec);
    }
  };
}
