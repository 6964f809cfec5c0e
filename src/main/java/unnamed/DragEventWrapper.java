package unnamed;

import android.view.DragEvent;

/**
 * A drag event handed to the document list's drag listeners (drop targets, auto-scrollers, the
 * drop-to-folder banner).
 */
public final class DragEventWrapper {

    public final DragEvent event;
    private final int action;

    public DragEventWrapper(DragEvent event) {
        this(event, event.getAction());
    }

    /** The event as a listener hears it: entered, exited or the event's own action. */
    public DragEventWrapper(DragEvent event, int action) {
        if (event == null) {
            throw new NullPointerException();
        }
        this.event = event;
        this.action = action;
    }

    /**
     * The DragEvent action: 1 started, 2 location, 3 drop, 4 ended, 5 entered, 6 exited.
     */
    public int getAction() {
        return action;
    }

    /**
     * Reacts to drag events; returns whether it wants more of them.
     */
    public abstract static class Listener {
        /**
         * Whether the listener acts as soon as a drag starts, before the pointer enters its view.
         */
        public boolean canStart() {
            return false;
        }

        public abstract boolean onEvent(DragEventWrapper dragEventWrapper);
    }
}
