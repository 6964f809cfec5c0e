package unnamed;

import com.google.bionics.scanner.EditorActivity;

/**
 * Asks for the editor's PDF: the editor listens for the page rectifier to go idle (told at once
 * when it has no work), and its onIdle then creates the PDF of all pages.
 */
public final class PdfRequestCallback implements Runnable {
  private final EditorActivity activity;

  public PdfRequestCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.session.imageSaver.setIdleListener(activity);
  }
}
