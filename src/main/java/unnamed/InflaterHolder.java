package unnamed;

import android.view.LayoutInflater;

/**
 * Keeps the inflater that a screen's views are made with.
 */
public final class InflaterHolder {
    public final LayoutInflater inflater;

    public InflaterHolder(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
