package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the device's PDF writer behind android.graphics.pdf.PdfDocument (its native
 * document, which Robolectric lacks), a Robolectric shadow: as on a device, a page's canvas draws
 * the page's content area, its origin at the area's top left; here it draws into a bitmap of the
 * area's size, one pixel a point (drawn for real under Robolectric's native graphics), and writeTo
 * writes the finished pages as a PDF through PDFBox, each page's bitmap as an image in its area.
 */
@Implements(PdfDocument.class)
public class HostPdfDocument {
  /** The finished pages and what was drawn on each, in order. */
  private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
  private final List<Bitmap> drawn = new ArrayList<>();
  /** The page being drawn, or null. */
  private PdfDocument.Page currentPage;
  private Bitmap currentDrawing;
  private boolean closed;

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
    throwIfClosed();
    if (currentPage != null) {
      throw new IllegalStateException("Previous page not finished!");
    }
    Rect content = pageInfo.getContentRect();
    currentDrawing = Bitmap.createBitmap(content.width(), content.height(), Bitmap.Config.ARGB_8888);
    currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
        ClassParameter.from(Canvas.class, new Canvas(currentDrawing)),
        ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    return currentPage;
  }

  @Implementation
  protected void finishPage(PdfDocument.Page page) {
    throwIfClosed();
    if (page == null || page != currentPage) {
      throw new IllegalStateException("invalid page");
    }
    pages.add(page.getInfo());
    drawn.add(currentDrawing);
    currentPage = null;
    currentDrawing = null;
    // The page lets its canvas go, as the framework's finishPage has it do.
    ReflectionHelpers.callInstanceMethod(page, "finish");
  }

  @Implementation
  protected void writeTo(OutputStream out) throws IOException {
    throwIfClosed();
    if (currentPage != null) {
      throw new IllegalStateException("Current page not finished!");
    }
    try (PDDocument document = new PDDocument()) {
      for (int i = 0; i < pages.size(); i++) {
        PdfDocument.PageInfo info = pages.get(i);
        Bitmap bitmap = drawn.get(i);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        PDPage page = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
        document.addPage(page);
        Rect content = info.getContentRect();
        try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
          // A PDF page's origin is its bottom left.
          stream.drawImage(LosslessFactory.createFromImage(document, image),
              content.left, info.getPageHeight() - content.bottom, width, height);
        }
      }
      document.save(out);
    }
  }

  @Implementation
  protected void close() {
    if (currentPage != null) {
      throw new IllegalStateException("Current page not finished!");
    }
    pages.clear();
    drawn.clear();
    closed = true;
  }

  private void throwIfClosed() {
    if (closed) {
      throw new IllegalStateException("document is closed!");
    }
  }
}
