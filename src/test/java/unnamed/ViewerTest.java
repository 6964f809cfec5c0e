/*
 * Drives the built-in viewer through ViewerRun the way another app would. Each test builds a file
 * in memory (PDFs with PDFBox, a PNG from an Android bitmap, a GIF through ImageIO, zips of HTML
 * sheets), writes it to the cache directory and opens it with a VIEW intent of a chosen MIME type.
 * It then polls with waitFor until the viewer reaches a state, has drawn, or has reacted. Touch
 * tests turn page points into window pixels using the zoom view's current zoom and the page view's
 * location, then send synthetic MotionEvents to the decor view. The tests run under Robolectric's
 * native graphics mode, so bitmaps hold real drawn pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.viewer.find.FindInFileView;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;
import com.google.android.apps.viewer.widget.MosaicView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Files opened in the built-in viewer from another app's VIEW intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

  /**
   * Runs after every test, passed or failed, so that the static viewer list, the file server and
   * the threads one test started do not carry over into the next.
   */
  @org.junit.After
  public void leaveViewers() {
    ViewerRun.closeAll();
  }

  /** A PDF of the given pages, each a line of text; protected by the password if one is given. */
  static byte[] pdf(String password, String... pages) throws Exception {
    // The document is closed on leaving the block, after save has copied it into the byte array.
    try (PDDocument doc = new PDDocument()) {
      // Each string becomes its own page, so passing no strings gives a document with no pages.
      for (String text : pages) {
        // PDFBox's default page is US Letter, 612 by 792 points.
        PDPage page = new PDPage();
        doc.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
          content.beginText();
          content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
          // PDF y grows upward, so the line starts 72 pt from the left and 700 pt above the foot,
          // which is about 92 pt from the top.
          content.newLineAtOffset(72, 700);
          content.showText(text);
          content.endText();
        }
      }
      // A null password leaves the file unencrypted; otherwise the given text is the user password
      // needed to open it, and the default AccessPermission grants every permission.
      if (password != null) {
        doc.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
      }
      // Encryption set by protect is applied during this save.
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      doc.save(out);
      return out.toByteArray();
    }
  }

  @Test
  public void pdfShowsItsPagesAndFindsText() throws Exception {
    // The word fox appears once on each page, so a search for it finds 2 matches.
    File file = ViewerRun.write("report.pdf", pdf(null, "A fox and a dog", "Another fox"));
    ViewerRun run = ViewerRun.open(file, "application/pdf");
    // waitForState polls for up to 10 s, running the main looper between checks.
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    // The first PageMosaicView found in the window belongs to the first page.
    PageMosaicView page = ViewerRun.find(run.activity.getWindow().getDecorView(), PageMosaicView.class);
    // The page bitmap is rendered off the main thread, so its arrival is polled for.
    assertTrue(ViewerRun.waitFor(() -> page.pageBitmap != null));
    // Pixel (10, 10) lies in the top-left margin, clear of the text, so it must be opaque white.
    assertEquals(0xffffffff, page.pageBitmap.getPixel(10, 10));
    assertEquals(2, ((PdfViewerFragment) run.viewer()).pageCount);

    // clickMenuItem returns true only when the activity handled the item.
    assertTrue(shadowOf(run.activity).clickMenuItem(R.id.action_find_in));
    FindInFileView find = ViewerRun.find(run.activity.getWindow().getDecorView(), FindInFileView.class);
    assertNotNull(find);
    ((EditText) find.searchInput).setText("fox");
    // Setting the search text starts the search; the poll waits until the count view shows the two
    // matches.
    assertTrue(ViewerRun.waitFor(() -> find.matchCountView.getText().toString().contains("2")));
    // The first page's match is highlighted.
    assertTrue(ViewerRun.waitFor(() -> page.overlays.containsKey(PageMosaicView.SEARCH_OVERLAY_KEY)));
  }

  /** A letter-size page reading "Quick brown fox" at 400 pt from its foot, a web link below it. */
  static byte[] linkedPdf() throws Exception {
    try (PDDocument doc = new PDDocument()) {
      PDPage page = new PDPage();
      doc.addPage(page);
      try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
        content.beginText();
        content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
        // The baseline sits 400 pt above the foot, 392 pt below the top. A touch at y = 385 from
        // the top is therefore 7 pt above the baseline, inside the 24-pt glyphs.
        content.newLineAtOffset(72, 400);
        content.showText("Quick brown fox");
        content.endText();
      }
      org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink link =
          new org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink();
      // The rectangle's arguments are x, y, width, height, so the link spans 72 to 272 pt across
      // and 150 to 200 pt up, which is 592 to 642 pt down from the top.
      link.setRectangle(new org.apache.pdfbox.pdmodel.common.PDRectangle(72, 150, 200, 50));
      org.apache.pdfbox.pdmodel.interactive.action.PDActionURI uri =
          new org.apache.pdfbox.pdmodel.interactive.action.PDActionURI();
      uri.setURI("https://example.com/more");
      link.setAction(uri);
      // Adding the annotation to the page's list is what places the link on the page.
      page.getAnnotations().add(link);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      doc.save(out);
      return out.toByteArray();
    }
  }

  /** The viewer on {@link #linkedPdf}, its first page drawn. */
  private static ViewerRun openLinkedPdf() throws Exception {
    ViewerRun run = ViewerRun.open(ViewerRun.write("linked.pdf", linkedPdf()), "application/pdf");
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    PageMosaicView page = ViewerRun.find(run.activity.getWindow().getDecorView(), PageMosaicView.class);
    // Touch tests need the page's link data as well as its bitmap, so the wait covers both.
    assertTrue(ViewerRun.waitFor(() -> page.pageBitmap != null && page.pageLinks != null));
    return run;
  }

  /** A finger (or two, {@code spread} apart vertically) on the window at (x, y) of the first page, in points from its top left. */
  private static void touch(ViewerRun run, int action, long down, long at, float x, float y, int fingers, float spread) {
    // Page points times the zoom give window pixels, measured from the page view's top-left
    // corner.
    float zoom = ((PdfViewerFragment) run.viewer()).zoomView.getZoom();
    int[] page = new int[2];
    ViewerRun.find(run.activity.getWindow().getDecorView(), PageMosaicView.class).getLocationInWindow(page);
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
    for (int i = 0; i < fingers; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = page[0] + x * zoom;
      // The first finger is moved up by spread pixels and any second finger down by the same
      // amount. Spread is in pixels and is not scaled by the zoom, so two fingers end up 2 ×
      // spread apart.
      coords[i].y = page[1] + y * zoom + (i == 0 ? -spread : spread);
      coords[i].pressure = 1;
    }
    // Dispatching to the decor view sends the event through the normal view hierarchy, as a real
    // touch would go.
    run.activity.getWindow().getDecorView().dispatchTouchEvent(
        MotionEvent.obtain(down, at, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
  }

  @Test
  public void pinchZoomsThePdfAndItIsLaidOutAgainAtTheNewZoom() throws Exception {
    ViewerRun run = openLinkedPdf();
    PdfViewerFragment viewer = (PdfViewerFragment) run.viewer();
    float fitted = viewer.zoomView.getZoom();
    long t = SystemClock.uptimeMillis();
    // Pointer index 1 in the action's index bits combined with POINTER_DOWN marks the second
    // finger landing.
    int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    // One finger lands 40 px above the point (300, 400).
    touch(run, MotionEvent.ACTION_DOWN, t, t, 300, 400, 1, 40);
    touch(run, secondDown, t, t + 10, 300, 400, 2, 40);
    // The spread grows from 60 to 240 px, so the fingers' gap widens from 80 to 480 px, six times
    // the start.
    for (int i = 1; i <= 10; i++) {
      touch(run, MotionEvent.ACTION_MOVE, t, t + 10 + 10 * i, 300, 400, 2, 40 + 20 * i);
    }
    // Swapping POINTER_DOWN for POINTER_UP while keeping index 1 lifts the second finger.
    touch(run, secondDown - MotionEvent.ACTION_POINTER_DOWN + MotionEvent.ACTION_POINTER_UP, t, t + 130, 300, 400, 2, 240);
    touch(run, MotionEvent.ACTION_UP, t, t + 140, 300, 400, 1, 240);
    // stable marks the settled zoom; the new zoom must be more than 1.2 times the fitted one.
    assertTrue(ViewerRun.waitFor(() -> viewer.zoomView.zoomScroll.get().stable && viewer.zoomView.getZoom() > 1.2f * fitted));
    // The fragment's own zoomLevel must match the view's zoom after the page has been laid out
    // again.
    assertEquals(viewer.zoomView.getZoom(), viewer.zoomLevel, 0.001f);
  }

  @Test
  public void longPressSelectsTheWordAndCopyPutsItOnTheClipboard() throws Exception {
    ViewerRun run = openLinkedPdf();
    PdfViewerFragment viewer = (PdfViewerFragment) run.viewer();
    long t = SystemClock.uptimeMillis();
    // In Helvetica 24 pt, "Quick " is about 68 pt wide, so "brown" begins near x = 140 from the
    // page's left.
    touch(run, MotionEvent.ACTION_DOWN, t, t, 140, 385, 1, 0);
    // Advancing the main looper's clock by a second, with the finger still down, lets the delayed
    // long-press handling run.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    touch(run, MotionEvent.ACTION_UP, t, t + 1000, 140, 385, 1, 0);
    assertTrue(ViewerRun.waitFor(() -> viewer.selectionModel.selection.get() != null));
    // The long press selects the whole word under the finger.
    assertEquals("brown", viewer.selectionModel.getText());
    // The selection's action mode offers Copy.
    assertTrue(viewer.controlsListener.actionModeState.get().getMenu().performIdentifierAction(android.R.id.copy, 0));
    // The Copy action must have put the selected word on the system clipboard.
    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
        run.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    assertEquals("brown", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    // Copying also clears the selection.
    assertEquals(null, viewer.selectionModel.selection.get());
  }

  @Test
  public void selectionEndsWhereItsDraggedHandleIsLetGo() throws Exception {
    ViewerRun run = openLinkedPdf();
    PdfViewerFragment viewer = (PdfViewerFragment) run.viewer();
    long t = SystemClock.uptimeMillis();
    touch(run, MotionEvent.ACTION_DOWN, t, t, 140, 385, 1, 0);
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    touch(run, MotionEvent.ACTION_UP, t, t + 1000, 140, 385, 1, 0);
    assertTrue(ViewerRun.waitFor(() -> "brown".equals(viewer.selectionModel.getText())));
    // The end handle (the second of the two round handles over the document) moved along the
    // line, then let go past "fox" before the page has answered the move.
    android.view.ViewGroup frame = (android.view.ViewGroup) viewer.zoomView.getParent();
    // The loop keeps the last matching ImageView, which is the second round handle.
    android.view.View end = null;
    for (int i = 0; i < frame.getChildCount(); i++) {
      if (frame.getChildAt(i) instanceof android.widget.ImageView
          && ((android.widget.ImageView) frame.getChildAt(i)).getDrawable() instanceof android.graphics.drawable.ShapeDrawable) {
        end = frame.getChildAt(i);
      }
    }
    float zoom = viewer.zoomView.getZoom();
    int[] page = new int[2];
    // In Helvetica 24 pt, "brown" ends near 205 pt and "fox" runs from about 212 to 244 pt. The
    // move to 220 pt lands inside "fox" and the release at 260 pt lands past it.
    ViewerRun.find(run.activity.getWindow().getDecorView(), PageMosaicView.class).getLocationOnScreen(page);
    end.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, page[0] + 220 * zoom, page[1] + 385 * zoom, 0));
    // The release comes 50 ms after the move with no looper run in between.
    end.dispatchTouchEvent(MotionEvent.obtain(t, t + 2050, MotionEvent.ACTION_UP, page[0] + 260 * zoom, page[1] + 385 * zoom, 0));
    // The message is read before waiting, so a failure reports the selection as it was just after
    // the release.
    assertTrue(viewer.selectionModel.getText(), ViewerRun.waitFor(() -> "brown fox".equals(viewer.selectionModel.getText())));
  }

  @Test
  public void tappedLinkOpensItsPage() throws Exception {
    ViewerRun run = openLinkedPdf();
    long t = SystemClock.uptimeMillis();
    // The point (100, 615) from the top is 177 pt above the foot, inside the link's rectangle.
    touch(run, MotionEvent.ACTION_DOWN, t, t, 100, 615, 1, 0);
    touch(run, MotionEvent.ACTION_UP, t, t + 50, 100, 615, 1, 0);
    // Running the main looper 400 ms ahead lets tap handling posted with a delay run before the
    // check.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    Intent opened = shadowOf(run.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    // The started intent must carry the address set on the link's URI action.
    assertEquals("https://example.com/more", opened.getDataString());
  }

  @Test
  public void protectedPdfOpensWithTheRightPasswordOnly() throws Exception {
    File file = ViewerRun.write("secret.pdf", pdf("open sesame", "Top secret"));
    ViewerRun run = ViewerRun.open(file, "application/pdf");
    // The encrypted file cannot be read without a password, so the viewer shows a dialog fragment
    // under this tag.
    assertTrue(ViewerRun.waitFor(() -> run.activity.getFragmentManager().findFragmentByTag("password-dialog") != null));
    android.app.AlertDialog dialog = (android.app.AlertDialog) ((android.app.DialogFragment)
        run.activity.getFragmentManager().findFragmentByTag("password-dialog")).getDialog();
    EditText password = dialog.findViewById(R.id.password_text);
    TextView hint = dialog.findViewById(R.id.password_hint);

    // A wrong password first.
    password.setText("guess");
    dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    // A rejected password replaces the hint with the incorrect-password text.
    assertTrue(ViewerRun.waitFor(() -> hint.getText().toString()
        .equals(run.activity.getString(R.string.password_hint_incorrect))));
    // After the rejection the viewer stays created but not ready.
    assertEquals(Viewer.ViewState.VIEW_CREATED, run.viewer().viewState.get());

    password.setText("open sesame");
    dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    // The right password lets loading finish, and the one-page document is shown.
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    assertEquals(1, ((PdfViewerFragment) run.viewer()).pageCount);
  }

  @Test
  public void fileThatIsNotAPdfShowsTheViewersError() throws Exception {
    File file = ViewerRun.write("broken.pdf", "not a pdf at all".getBytes());
    ViewerRun run = ViewerRun.open(file, "application/pdf");
    // The expected message is the resource formatted with the file's name.
    String error = run.activity.getString(R.string.pdf_document_listener, "broken.pdf");
    assertTrue(ViewerRun.waitFor(() -> error.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
  }

  @Test
  public void imageIsShownFittedToTheScreen() throws Exception {
    // The image is 64 by 48 pixels, all opaque red.
    Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    red.eraseColor(0xffff0000);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // PNG is lossless, so the red survives; the quality argument does not apply to PNG.
    red.compress(Bitmap.CompressFormat.PNG, 100, png);
    ViewerRun run = ViewerRun.open(ViewerRun.write("photo.png", png.toByteArray()), "image/png");
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    MosaicView mosaic = ViewerRun.find(run.viewer().getView(), MosaicView.class);
    assertTrue(ViewerRun.waitFor(() -> mosaic.pageBitmap != null));
    // (32, 24) is the image's centre.
    assertEquals(0xffff0000, mosaic.pageBitmap.getPixel(32, 24));
    // Fitted means a scale of 5: the 64-px width fills 320 px, and the 48-px height becomes 240
    // px.
    assertEquals(320f / 64, mosaic.getScaleX(), 0.01f);
    // Two fingers spread apart over the image: it zooms in by their spread, and stays zoomed.
    android.view.View screen = run.activity.getWindow().getDecorView();
    int x = screen.getWidth() / 2, y = screen.getHeight() / 2;
    long t = android.os.SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x - 100, y, 0));
    // Pointer index 1 in the action's index bits.
    int second = 1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    // Step 0 lands the second finger with a 200-px gap. Steps 1 to 4 move each finger 20 px
    // farther out, so the gap is 240 px at the first move and 360 px at the fourth. Step 5 lifts
    // the second finger. The expected factor 360 / 240 = 1.5 counts from the first move.
    for (int i = 0; i <= 5; i++) {
      int action = i == 0 ? android.view.MotionEvent.ACTION_POINTER_DOWN | second
          : i == 5 ? android.view.MotionEvent.ACTION_POINTER_UP | second : android.view.MotionEvent.ACTION_MOVE;
      screen.dispatchTouchEvent(fingers(t, t + 20 * i, action, x - 100 - 20 * Math.min(i, 4), x + 100 + 20 * Math.min(i, 4), y));
    }
    // The remaining finger lifts where it was last, 180 px left of centre.
    screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x - 180, y, 0));
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // 5 × 1.5 = 7.5, checked to within 0.1.
    assertEquals(320f / 64 * 360 / 240, mosaic.getScaleX(), 0.1f);
  }

  /** A touch event of two fingers on a line at the given x positions. */
  private static android.view.MotionEvent fingers(long down, long at, int action, float x0, float x1, float y) {
    // Both pointers are fingers with ids 0 and 1 on the same y, so only their x gap changes.
    android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[2];
    android.view.MotionEvent.PointerCoords[] places = new android.view.MotionEvent.PointerCoords[2];
    for (int i = 0; i < 2; i++) {
      ids[i] = new android.view.MotionEvent.PointerProperties();
      ids[i].id = i;
      ids[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
      places[i] = new android.view.MotionEvent.PointerCoords();
      places[i].x = i == 0 ? x0 : x1;
      places[i].y = y;
    }
    return android.view.MotionEvent.obtain(down, at, action, 2, ids, places, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void audioPlaysPausesAndSeeks() throws Exception {
    // The bytes' content does not matter: Robolectric's media player uses the info registered for
    // this source.
    File file = ViewerRun.write("tone.wav", new byte[64]);
    // MediaInfo takes a duration of 3000 ms and a preparation delay of 0 ms.
    org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
        org.robolectric.shadows.util.DataSource.toDataSource(
            org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.fromFile(file)),
        new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
    ViewerRun run = ViewerRun.open(file, "audio/wav");
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    MediaViewerBase audio = (MediaViewerBase) run.viewer();
    // The player and the controls' link to it are set up after the view is ready, so both are
    // polled for.
    assertTrue(ViewerRun.waitFor(() -> audio.player != null && audio.mediaControls.player != null));
    // The file starts playing as it opens; the play button pauses and plays it again.
    com.google.android.apps.viewer.viewer.media.Player.PlayerState playing =
        com.google.android.apps.viewer.viewer.media.Player.PlayerState.PLAYING;
    assertTrue(ViewerRun.waitFor(() -> audio.player.getStateObservable().getValue() == playing));
    android.view.View play = audio.mediaControls.findViewById(R.id.button_play);
    // A click while playing pauses, which leaves the player in READY.
    play.performClick();
    assertEquals(com.google.android.apps.viewer.viewer.media.Player.PlayerState.READY,
        audio.player.getStateObservable().getValue());
    // The listener is called directly with fromUser true, as a drag to 1500 ms (half of 3000)
    // would be.
    shadowOf(audio.mediaControls.seekBar).getOnSeekBarChangeListener()
        .onProgressChanged(audio.mediaControls.seekBar, 1500, true);
    assertTrue(ViewerRun.waitFor(() -> audio.player.getCurrentPosition() == 1500));
    // A second click resumes play.
    play.performClick();
    assertEquals(playing, audio.player.getStateObservable().getValue());
    // The user leaves the viewer: the file plays on in the background, shown in a notification.
    run.controller.pause().stop();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(playing, audio.player.getStateObservable().getValue());
    // Exactly one notification must be posted for the background playback.
    assertEquals(1, shadowOf((android.app.NotificationManager) run.activity
        .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
  }

  @Test
  public void videoThePlayerCannotOpenShowsThePlayersError() throws Exception {
    // The device's player knows nothing of this file, so it fails to open it before it is prepared.
    ViewerRun run = ViewerRun.open(ViewerRun.write("clip.mp4", new byte[64]), "video/mp4");
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    MediaViewerBase video = (MediaViewerBase) run.viewer();
    // No media info is registered for this file, so Robolectric's player fails and the state turns
    // ERROR.
    assertTrue(ViewerRun.waitFor(() -> video.player != null && video.player.getStateObservable().getValue()
        == com.google.android.apps.viewer.viewer.media.Player.PlayerState.ERROR));
    // The failure must be reported to the user as the player-error toast.
    assertEquals(run.activity.getString(R.string.player_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /** An animated GIF of 40 x 30 frames of the given colours, each shown for 100 ms. */
  static byte[] gif(int... colors) throws Exception {
    // ImageIO's first GIF writer is used; the sequence API writes frames one after another into
    // one file.
    javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName("gif").next();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (javax.imageio.stream.ImageOutputStream out = javax.imageio.ImageIO.createImageOutputStream(bytes)) {
      writer.setOutput(out);
      writer.prepareWriteSequence(null);
      for (int color : colors) {
        java.awt.image.BufferedImage frame =
            new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = frame.createGraphics();
        // Color(int) reads the low 24 bits as red, green and blue.
        graphics.setColor(new java.awt.Color(color));
        graphics.fillRect(0, 0, 40, 30);
        javax.imageio.metadata.IIOMetadata metadata = writer.getDefaultImageMetadata(
            javax.imageio.ImageTypeSpecifier.createFromRenderedImage(frame), null);
        String format = metadata.getNativeMetadataFormatName();
        javax.imageio.metadata.IIOMetadataNode root =
            (javax.imageio.metadata.IIOMetadataNode) metadata.getAsTree(format);
        ((javax.imageio.metadata.IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension")
            .item(0)).setAttribute("delayTime", "10");
        metadata.setFromTree(format, root);
        writer.writeToSequence(new javax.imageio.IIOImage(frame, null, metadata), null);
      }
      writer.endWriteSequence();
    }
    return bytes.toByteArray();
  }

  @Test
  public void animatedGifPlaysItsFrames() throws Exception {
    // Three frames of 100 ms each give a 300 ms animation: red, then green, then blue.
    File file = ViewerRun.write("anim.gif", gif(0xff0000, 0x00ff00, 0x0000ff));
    ViewerRun run = ViewerRun.open(file, "image/gif");
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    com.google.android.apps.viewer.viewer.gif.GifView gif =
        ViewerRun.find(run.viewer().getView(), com.google.android.apps.viewer.viewer.gif.GifView.class);
    assertEquals(300, gif.movie.duration());
    Bitmap screen = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    // At the start the first frame, red, is drawn.
    gif.draw(new android.graphics.Canvas(screen));
    assertEquals(0xffff0000, screen.getPixel(20, 15));
    // Advancing 150 ms falls in the second frame's slot, 100 to 200 ms, so green should be drawn.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
    gif.draw(new android.graphics.Canvas(screen));
    assertEquals(0xff00ff00, screen.getPixel(20, 15));
  }

  /** What the viewer's web view was given to show, once it has finished loading. */
  static String webPage(ViewerRun run) {
    // The web view is filled only after the viewer is ready, so this waits first.
    assertTrue(run.waitForState(Viewer.ViewState.VIEW_READY));
    android.webkit.WebView web = ViewerRun.find(run.viewer().getView(), android.webkit.WebView.class);
    // Returns the data handed to the web view's last loadDataWithBaseURL call.
    return shadowOf(web).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void textFileIsShown() throws Exception {
    File file = ViewerRun.write("notes.txt", "First line of the notes\nSecond <line>\n".getBytes());
    String page = webPage(ViewerRun.open(file, "text/plain"));
    assertTrue(page, page.contains("First line of the notes"));
    // The text is escaped as HTML, so the angle brackets show as entities and not as a tag.
    assertTrue(page, page.contains("Second &lt;line&gt;"));
  }

  @Test
  public void htmlFileIsShown() throws Exception {
    File file = ViewerRun.write("page.html", "<html><body><h1>Title here</h1></body></html>".getBytes());
    // HTML is passed to the web view as it is, so its tags survive.
    assertTrue(webPage(ViewerRun.open(file, "text/html")).contains("<h1>Title here</h1>"));
  }

  @Test
  public void spreadsheetExportListsItsSheets() throws Exception {
    ByteArrayOutputStream zip = new ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
      // Each sheet is one HTML entry in the zip, named after the sheet and titled with its name.
      for (String sheet : new String[] {"Costs", "Totals"}) {
        out.putNextEntry(new java.util.zip.ZipEntry(sheet + ".html"));
        out.write(("<html><head><title>" + sheet + "</title></head><body><table><tr><td>1</td></tr>"
            + "</table></body></html>").getBytes());
      }
    }
    // An online spreadsheet's HTML export (an .xlsx file is converted, not shown as sheets).
    File file = ViewerRun.write("budget.zip", zip.toByteArray());
    // The MIME type marks the zip as a spreadsheet's HTML export, which the viewer shows as a list
    // of linked sheets.
    String page = webPage(ViewerRun.open(file, "application/vnd.google-apps.spreadsheet"));
    assertTrue(page, page.contains(">Costs</a>") && page.contains(">Totals</a>"));
  }

  @Test
  public void spreadsheetExportWithAPercentSignInASheetNameListsItsSheets() throws Exception {
    ByteArrayOutputStream zip = new ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
      for (String sheet : new String[] {"Costs", "Margin %"}) {
        out.putNextEntry(new java.util.zip.ZipEntry(sheet + ".html"));
        // These sheets have no title, so the expected link text is the entry name without its
        // .html ending.
        out.write("<html><body><table><tr><td>1</td></tr></table></body></html>".getBytes());
      }
    }
    File file = ViewerRun.write("budget.zip", zip.toByteArray());
    String page = webPage(ViewerRun.open(file, "application/vnd.google-apps.spreadsheet"));
    // The percent sign must appear in the link text unchanged.
    assertTrue(page, page.contains(">Costs</a>") && page.contains(">Margin %</a>"));
  }
}
