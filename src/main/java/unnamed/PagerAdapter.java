package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * An adapter abstraction for representing the data for a particular page.
 */
public abstract class PagerAdapter {

    /**
     * Observers registered here are notified after the pager observer on every data change.
     */
    public final DataSetObservable mObservable = new DataSetObservable();
    /**
     * A single slot for the pager's own observer, notified first and separately from the
     * registered ones.
     */
    public DataSetObserver mViewPagerObserver;

    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    /**
     * Create the page for the given position. Must be overridden.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        // Subclasses must override; the default always throws.
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /**
     * Remove a page for the given position. Must be overridden.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(ViewGroup, int)}.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Subclasses must override; the default always throws.
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * Called to inform the adapter that a set of items will be updated.
     * Does nothing by default.
     *
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    public void startUpdate(ViewGroup container) {
    }

    /**
     * Called when a change in the shown pages has completed: the adapter commits what it queued
     * since {@link #startUpdate}, in {@link #onDataSetChanged} (which does nothing by default).
     *
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    public void finishUpdate(ViewGroup container) {
        onDataSetChanged();
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view Page View to check for association with <code>object</code>.
     * @param object Object to check for association with <code>view</code>.
     * @return true if <code>view</code> is associated with the key object <code>object</code>.
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Save any instance state associated with this adapter and its pages.
     *
     * @return Saved state for this adapter's pages; null by default.
     */
    public Parcelable saveState() {
        return null;
    }

    /**
     * Restore any instance state associated with this adapter and its pages
     * that was previously saved by {@link #saveState()}. Does nothing by default.
     *
     * @param state State previously saved by a call to {@link #saveState()}.
     * @param loader A ClassLoader that should be used to instantiate any restored objects.
     */
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns a title for the specified page. The default implementation returns
     * null.
     *
     * @param position The position of the title requested
     * @return A title for the requested page.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Returns the proportional width for a given page.
     *
     * @param position Position to obtain the page width for
     * @return the proportional width for the given page position; 1 by default
     */
    public float getPageWidth(int position) {
        return 1.f;
    }

    /**
     * Called with the page that is currently the primary one. Does nothing by default.
     *
     * @param container The containing View which is displaying this adapter's page views.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /** Returns the position of the given page object; -1 by default. */
    public int getItemPosition(Object object) {
        // -1 is returned for every object by default.
        return -1;
    }

    /** Hook that does nothing by default. */
    public void onDataSetChanged() {
    }

    /**
     * Notifies the pager observer, if set, and all registered observers that
     * the underlying data has changed.
     */
    public final void notifyDataSetChanged() {
        // The pager observer is read and called under the adapter's lock, so it cannot be changed
        // partway through the call; the other observers are notified outside that lock.
        synchronized (this) {
            if (mViewPagerObserver != null) {
                mViewPagerObserver.onChanged();
            }
        }
        mObservable.notifyChanged();
    }
}
