package unnamed;

import android.graphics.Rect;

/**
 * A dimming layer over the document list that leaves one rectangle (the highlighted row) and the
 * header clear.
 */
public interface Skrim {
    void setHeaderHeight(int height);

    void setRect(Rect rect);

    void setSkrimIntensity(float alpha);
}
