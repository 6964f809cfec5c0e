/*
 * A phantom reference that carries a name and also serves as a node in a doubly linked list.
 * insertAfter splices the node in after another node and patches both neighbours. unlink joins the
 * neighbours together and clears this node's links, so the node can be inserted again.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

public final class CleanupRef extends PhantomReference<Object> {
    /** Reference name. */
    public final String name;

    public CleanupRef prev;
    public CleanupRef next;

    public CleanupRef(Object referent, String name, ReferenceQueue<? super Object> queue) {
        super(referent, queue);
        this.name = name;
    }

    public final CleanupRef unlink() {
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        next = null;
        prev = null;
        return this;
    }

    /**
     * Links to the old successor of node before pointing node at this node, so no part of the
     * chain after node is lost.
     */
    public final void insertAfter(CleanupRef node) {
        if (!(node != null)) {
            throw new NullPointerException();
        }
        prev = node;
        next = node.next;
        if (next != null) {
            next.prev = this;
        }
        node.next = this;
    }

}
