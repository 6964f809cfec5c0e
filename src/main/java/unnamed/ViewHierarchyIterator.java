package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A depth-first iterator for the view hierarchy, using an explicit stack rather
 * than recursion.
 */
public class ViewHierarchyIterator implements Iterator {

  /**
   * A pair providing access to a {@code ViewGroup} and an index of one of its
   * child views.
   */
  static final class Frame {

    /** The index of the child view that will be next accessed. */
    public int childIndex;

    /** The {@code ViewGroup}. */
    public ViewGroup group;
  }

  /**
   * The stack containing all pairs of {@code ViewGroup}s and children that
   * we've encountered, but haven't yet processed.
   */
  private ArrayList<Frame> stack = new ArrayList<Frame>();

  /**
   * The index of the top populated frame within {@code stack}, or -1 if there
   * is none.
   */
  private int depth = -1;

  /**
   * The next value that {@code next} will return, or {@code null} if there are
   * no more objects that {@code next} can return.
   */
  private View next = null;


  /**
   * Creates a new {@code ViewHierarchyIterator} that will iterate the subtree
   * with the supplied view as its root.
   *
   * @param root The root view of the subtree.
   */
  public ViewHierarchyIterator(View root) {
    // A non-group root yields nothing, because next stays null; only a ViewGroup starts the walk,
    // and advance primes the first result.
    if (root instanceof ViewGroup) {
      pushGroup((ViewGroup) root);
      advance();
    }
  }


  /**
   * Returns whether this iterator can return the supplied view (without adding
   * constraints to those provided by the {@code ViewHierarchyIterator}).
   *
   * @param view The view.
   * @return {@code true} if this iterator can return the view, {@code false}
   *         otherwise.
   */
  public boolean accepts(View view) {
    return true;
  }

  /**
   * Pushes a {@code ViewGroup} onto the internal stack, along with the last
   * index of its child views.
   *
   * @param group The {@code ViewGroup}.
   */
  private final void pushGroup(ViewGroup group) {
    // Frames above depth are reused rather than freed, so the stack only grows to the deepest
    // nesting seen.
    ++depth;
    while (stack.size() <= depth) {
      stack.add(new Frame());
    }
    Frame frame = stack.get(depth);
    frame.group = group;
    // Children are visited from last index down to zero, so a group's children come out in reverse
    // order.
    frame.childIndex = group.getChildCount() - 1;
  }


  private final void advance() {

    // Stops when a view is ready or every frame has been popped, which leaves next null and ends
    // iteration.
    while (depth >= 0 && next == null) {
      Frame frame = stack.get(depth);

      // A child index below zero means all children have been visited, so the
      // ViewGroup itself is handled now and its frame is popped.
      if (frame.childIndex < 0) {
        try {
          if (!accepts(frame.group)) {
            // A group that is rejected is still popped by the finally block, so continue moves on
            // to its parent's frame.
            continue;
          }
          next = frame.group;
        } finally {
          --depth;
        }
        return;
      }

      while (frame.childIndex >= 0) {
        // If children were removed during iteration, the index is clamped to the new last child;
        // an emptied group falls through and is reported next.
        if (frame.childIndex >= frame.group.getChildCount()) {
          // The view hierarchy has changed in a way that causes the child index
          // to exceed the size of the array. Adjust the index to account for
          // the removals and continue.
          frame.childIndex = frame.group.getChildCount() - 1;
          if (frame.childIndex < 0) {
            break;
          }
        }

        View child = frame.group.getChildAt(frame.childIndex--);
        // Only visible groups are descended into, and a group is pushed here instead of being
        // returned, so it is reported after all its children (post-order). Non-visible groups are
        // returned like plain views, without their children.
        if ((child instanceof ViewGroup) && child.getVisibility() == View.VISIBLE) {
          pushGroup((ViewGroup) child);
          break;
        }
        if (accepts(child)) {
          next = child;
          return;
        }
      }
    }
  }


  @Override
  public boolean hasNext() {
    return next != null;
  }


  @Override
  public Object next() {
    // Throws when the hierarchy is exhausted, including for a root that is not a ViewGroup.
    if (!(next != null)) {
      throw new IllegalStateException();
    }
    View result = next;
    // Clearing next before advance is needed, because advance only searches while next is null.
    next = null;
    advance();
    return result;
  }


  @Override
  public void remove() {
    throw new UnsupportedOperationException("View removal is not implemented.");
  }
}
