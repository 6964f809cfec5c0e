package com.google.android.apps.docs.net.glide;

import android.content.Context;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

import java.io.InputStream;

import javax.inject.Inject;

import unnamed.SubcomponentProvider;
import unnamed.FetchSpecModel;
import unnamed.FlagStore;
import unnamed.GlideModuleInjectorProvider;
import unnamed.GlobalPools;
import unnamed.ModelLoaderFactory;
import unnamed.PixelDataBitmap;
import unnamed.SizedUrlProvider;
import unnamed.StreamNativeDecoder;
import unnamed.ThumbnailDiskCache;

/**
 * The app's image-loading module, made by the image loader (named in the manifest meta-data), not
 * by the object graph: it has its fields injected, then registers the app's loaders, the native
 * pixel decoder and the thumbnail disk cache.
 */
public final class DocsGlideModule implements GlobalPools.GlideModule {
  /** When set, fetchers are built without the response-transforming callback. */
  public static boolean disableHttpExecutor;

  @Inject
  public FlagStore flagStore;
  @Inject
  public ThumbnailDiskCache.ThumbnailDiskCacheFactory diskCacheFactory;
  @Inject
  public ModelLoaderFactory<FetchSpec, InputStream> fetchSpecLoaderFactory;
  @Inject
  public ModelLoaderFactory<SizedUrlProvider, InputStream> sizedUrlLoaderFactory;
  @Inject
  public ModelLoaderFactory<FetchSpecModel, InputStream> fetchSpecModelLoaderFactory;

  @Override
  public void registerComponents(Context context, GlobalPools glide) {
    // The application hands out the injector factories through its subcomponent provider.
    Object application = context.getApplicationContext();
    if (application instanceof SubcomponentProvider) {
      application = ((SubcomponentProvider) application).getSubcomponent();
    }
    if (application instanceof GlideModuleInjectorProvider) {
      ((GlideModuleInjectorProvider) application).injector().injectInto(this);
    }
    if (diskCacheFactory != null) {
      glide.setDiskCacheFactory(diskCacheFactory);
    }
    if (fetchSpecLoaderFactory != null) {
      glide.loaderFactory.prepend(FetchSpec.class, InputStream.class, fetchSpecLoaderFactory);
    }
    if (sizedUrlLoaderFactory != null) {
      glide.loaderFactory.prepend(SizedUrlProvider.class, InputStream.class, sizedUrlLoaderFactory);
    }
    if (fetchSpecModelLoaderFactory != null) {
      glide.loaderFactory.prepend(FetchSpecModel.class, InputStream.class, fetchSpecModelLoaderFactory);
    }
    glide.prependDecoder(InputStream.class, PixelDataBitmap.class,
        new StreamNativeDecoder(glide.bitmapPool, glide.bitmapDecoder));
  }
}
