/*
 * Callback that injects dependencies into a given DocsGlideModule instance.
 */
package unnamed;

import com.google.android.apps.docs.net.glide.DocsGlideModule;

public interface GlideModuleInjector {
  void injectInto(DocsGlideModule module);
}
