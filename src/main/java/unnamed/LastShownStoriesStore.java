package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * Stores information about which announcements have been shown to the user,
 * in the default shared preferences.
 */
public final class LastShownStoriesStore {

    private Context context;
    /**
     * Volatile so the double-checked lazy load publishes a fully built object to other threads.
     */
    private volatile LastShownStories cached;

    @Inject
    LastShownStoriesStore(Context context) {
        this.context = context;
    }

    /**
     * @return The cached {@link LastShownStories} or return a loaded and cache {@link LastShownStories}
     */
    public LastShownStories getLastShown() {
        // Double-checked locking: preferences are read and parsed at most once until setLastShown
        // replaces the cached value.
        LastShownStories lastShownStories = this.cached;
        if (lastShownStories == null) {
            synchronized (this) {
                lastShownStories = this.cached;
                if (lastShownStories == null) {
                    lastShownStories =
                            LastShownStories.parse(
                                    PreferenceManager.getDefaultSharedPreferences(this.context).getString("WelcomeLatest", "{}"));
                    this.cached = lastShownStories;
                }
            }
        }
        return lastShownStories;
    }

    /**
     * Sets the {@link LastShownStories} to reflect what the user has last seen, and saves it to the user's shared
     * preferences.
     */
    public void setLastShown(LastShownStories wlatest) {
        synchronized (this) {
            // Null is rejected before the cache or the preferences are touched.
            if (wlatest == null) {
                throw new NullPointerException();
            }
            this.cached = wlatest;
            // apply writes asynchronously, but the cache above is already up to date for readers.
            PreferenceManager.getDefaultSharedPreferences(this.context)
                    .edit()
                    .putString("WelcomeLatest", wlatest.toJson())
                    .apply();
        }
    }
}
