/*
 * Links fragments to the activity that hosts them by holding the activity, its context and
 * handler, a FragmentManager3, and a map from string keys to loader managers. Loader managers are
 * created and started lazily through getLoaderManager and torn down through destroyLoaderManager,
 * which leaves retained ones in place. Most view and animation hooks return fixed defaults.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.PrintWriter;

/**
 * Integration points with the Fragment host.
 */
public class FragmentHost<E> extends FragmentContainer {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final FragmentManager3 fragmentManager = new FragmentManager3();
    public boolean loadersStarted;
    public boolean retaining;
    public CompactMap<String, LoaderManager> allLoaderManagers;
    public boolean loadersChecked;
    public LoaderRegistryImpl loaderManager;
    
    /**
     * The host activity serves as both activity and context, and supplies its own handler.
     */
    FragmentHost(HostActivity activity) {
        this(activity, activity, activity.handler);
    }

    private FragmentHost(Activity activity, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public View onFindViewById(int id) {
        return null;
    }
    
    @Override
    public boolean onHasView() {
        return true;
    }
    
    public LayoutInflater getLayoutInflater() {
        return (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public boolean isUpdateSupported() {
        return true;
    }

    public void onInvalidate() {
    }
    
    public boolean hasWindowAnimations() {
        return true;
    }
    
    public int getWindowAnimations() {
        return 0;
    }
    
    /**
     * Returns null when nothing is stored under who and createIfNeeded is false. An existing
     * manager that is not yet started is started when started is true, while a newly created one
     * takes its started state from the argument.
     */
    public final LoaderRegistryImpl getLoaderManager(String who, boolean started, boolean createIfNeeded) {
        // This avoids creating the map unnecessarily.
        if (allLoaderManagers == null) {
            allLoaderManagers = new CompactMap<String, LoaderManager>();
        }

        LoaderRegistryImpl lm = (LoaderRegistryImpl) allLoaderManagers.get(who);
        if (lm == null && createIfNeeded) {
            lm = new LoaderRegistryImpl(who, this, started);
            allLoaderManagers.put(who, lm);
        } else if (started && lm != null && !lm.started) {
            lm.doStart();
        }
        return lm;
    }

    void onAttachFragment(Fragment fragment) {
    }
    
    /**
     * Only requestCode -1 is accepted; any other value throws before the intent reaches
     * context.startActivity.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode != -1) {
            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
        }
        context.startActivity(intent);
    }

    /**
     * A manager marked retaining is neither destroyed nor removed, so it stays available under the
     * same key; unknown keys and a never-created map are ignored.
     */
    final void destroyLoaderManager(String who) {
        if (allLoaderManagers != null) {
            LoaderRegistryImpl lm = (LoaderRegistryImpl)allLoaderManagers.get(who);
            if (lm != null) {
                if (!lm.retaining) {
                    lm.doDestroy();
                    allLoaderManagers.remove(who);
                }
            }
        }
    }

    public void dump(String prefix, PrintWriter writer, String[] args) {
    }
}
