package unnamed;

/** An activity that may show comments (discussions) beside the file it shows. */
public interface CommentsHost {

  /** Whether the current file can be commented on here. */
  boolean hasCommentSupport();

  /** Shows the comments if they are hidden, hides them if they are shown. */
  void refresh();
}
