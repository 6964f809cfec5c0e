/*
 * Supplies one placeholder row when the wrapped DocListEmptyViewAdapter has no items and
 * showEmptyState is set, and no rows otherwise.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import javax.inject.Inject;

public final class EmptyStatePlaceholderAdapter extends BaseAdapter {
    private Provider<Activity> activityProvider;
    private DocListEmptyViewAdapter dataSource;
    /**
     * Starts true; setting it false hides the placeholder even when the list is empty.
     */
    public boolean showEmptyState;

    @Inject
    public EmptyStatePlaceholderAdapter(Provider<Activity> activityProvider, DocListEmptyViewAdapter dataSource) {
        this.showEmptyState = true;
        this.activityProvider = activityProvider;
        this.dataSource = dataSource;
    }

    @Override
    public final int getCount() {
        return (this.dataSource.getCount() == 0 && this.showEmptyState) ? 1 : 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (convertView == null) {
                // Inflated against parent without attaching to it, and a given convertView is
                // returned as is.
                convertView = this.activityProvider.get().getLayoutInflater().inflate(2130968757, parent, false);
            }
            return convertView;
        }
        // Only position 0 exists, so any other position throws.
        throw new IllegalArgumentException();
    }
}
