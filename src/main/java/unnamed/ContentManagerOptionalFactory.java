/*
 * Decides which ContentManager, if any, this process gets. A null process name, or one containing
 * a colon, gives Absent. Otherwise a present EntryRepository selects the ShinyContentManager, and
 * an absent one selects the DfmContentManager. The chosen manager is wrapped in a present
 * Optional.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.contentstore.ContentManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ContentManagerOptionalFactory implements Factory<Optional<ContentManager>> {

    private Provider<Context> context;
    private Provider<ShinyContentManager> accountManagerProvider;
    private Provider<DfmContentManager> defaultManagerProvider;
    private Provider<Optional<EntryRepository>> accountOptionalProvider;

    public ContentManagerOptionalFactory(
        Provider<Context> contextProvider,
        Provider<DfmContentManager> defaultManagerProvider,
        Provider<ShinyContentManager> accountManagerProvider,
        Provider<Optional<EntryRepository>> accountOptionalProvider) {
        this.context = contextProvider;
        this.defaultManagerProvider = defaultManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.accountOptionalProvider = accountOptionalProvider;
    }

    @Override
    public Optional<ContentManager> get() {
        Context cxt = context.get();
        // Both providers are wrapped lazily, so only the manager picked below is built; the other
        // provider is never called.
        Lazy<DfmContentManager> defaultManager = DoubleCheck.lazy(defaultManagerProvider);
        Lazy<ShinyContentManager> accountManager = DoubleCheck.lazy(accountManagerProvider);

        Optional<EntryRepository> accountOptional = accountOptionalProvider.get();
        Optional<ContentManager> result;
        String processName = ProcessNames.getProcessName(cxt);

        // An Android process name with a colon denotes a secondary process. For example,
        // "app:sync" gets Absent, while "app" gets a manager.
        if (processName == null || processName.contains(":")) {
            result = Absent.INSTANCE;
        } else {
            ContentManager manager;
            // Only the presence of the repository matters here; its value is not read.
            if (accountOptional.isPresent()) {
                manager = (ContentManager) accountManager.get();
            } else {
                manager = (ContentManager) defaultManager.get();
            }
            if (manager == null) {
                throw new NullPointerException();
            }
            result = new PresentOptional(manager);
        }
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
