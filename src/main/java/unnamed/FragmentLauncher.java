package unnamed;

import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

/**
 * A Dagger injected object that takes a fragment factory from the caller and presents the dialog by managing its lifetime.
 */
public final class FragmentLauncher {

    @Inject
    public FragmentManager2 fragmentManager;

    @Inject
    FragmentLauncher() {
    }

    /**
     * Finds a dialog fragment from a tag if it exists and a new fragment instance from a factory, returning the
     * existing one by default. This ensures at most one dialog with a given tag is shown.
     */
    public <T extends DialogFragment> T getOrCreate(FragmentFactory<T> factory, String tag) {
        // Reuses a fragment already registered under the tag so the same dialog is never shown
        // twice.
        DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // The fragment class needs a public no-argument constructor, or the reflection
                // errors below are rethrown unchecked.
                fragment = (DialogFragment) factory.fragmentClass.newInstance();
                ((FragmentFactory) factory).configure(fragment);
                // The fragment is shown under the tag only when newly created; an existing one is
                // returned as it is.
                fragment.show(fragmentManager, tag);
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Unchecked cast; an existing fragment with this tag but of another type fails only where
        // the caller uses it.
        return (T) fragment;
    }

    /**
     * Factory class for instantiating dialogs from a class.
     */
    public static class FragmentFactory<T extends DialogFragment> {
        public final Class<T> fragmentClass;

        public FragmentFactory(Class<T> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        /**
         * Configures the fragment for display.
         */
        protected void configure(T fragment) {
            // Does nothing.
        }
    }
}
