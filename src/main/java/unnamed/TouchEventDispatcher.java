/*
 * Holds registered touch and drag listeners in a set backed by a WeakHashMap, so a listener stays
 * in the set only while something else still references it.
 */
package unnamed;

import android.view.DragEvent;
import android.view.MotionEvent;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

public final class TouchEventDispatcher
{
    public final Set<TouchEventListener> listeners = Collections.newSetFromMap(new WeakHashMap());

    @Inject
    TouchEventDispatcher(){}

    public interface TouchEventListener
    {
        public abstract void handleDragEvent(DragEvent event);

        public abstract void handleTouchEvent(MotionEvent event);
    }
}
