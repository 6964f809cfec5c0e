// Stand-in for Glide's GlideException: a failed image load and the exceptions that caused it.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A load failed; it keeps every exception met on the way, which may nest further. */
public final class GlideException extends Exception {
  private final List<Throwable> causes;

  public GlideException(String message) {
    this(message, Collections.<Throwable>emptyList());
  }

  public GlideException(String message, List<Throwable> causes) {
    super(message);
    this.causes = new ArrayList<>(causes);
  }

  public List<Throwable> getCauses() {
    return causes;
  }

  /** Adds to {@code rootCauses} the innermost exceptions below {@code throwable}. */
  public void addRootCauses(Throwable throwable, List rootCauses) {
    if (throwable instanceof GlideException) {
      for (Throwable cause : ((GlideException) throwable).causes) {
        addRootCauses(cause, rootCauses);
      }
    } else if (throwable != null) {
      Throwable root = throwable;
      while (root.getCause() != null && root.getCause() != root) {
        root = root.getCause();
      }
      if (root instanceof GlideException) {
        addRootCauses(root, rootCauses);
      } else {
        rootCauses.add(root);
      }
    }
  }

  @Override
  public String getMessage() {
    StringBuilder result = new StringBuilder(String.valueOf(super.getMessage()));
    List<Throwable> roots = new ArrayList<>();
    addRootCauses(this, roots);
    if (!roots.isEmpty()) {
      result.append(", root causes: ").append(roots);
    }
    return result.toString();
  }
}
