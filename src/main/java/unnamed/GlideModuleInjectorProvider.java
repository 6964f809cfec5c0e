/*
 * Supplies the GlideModuleInjector used for a DocsGlideModule.
 */
package unnamed;

public interface GlideModuleInjectorProvider {
    GlideModuleInjector injector();
}
