// Stand-in for the native PDF renderer, which can't be had here: its called members hand on to Apache PDFBox (pages, sizes, rendered bitmaps, text, search, selection, links).
package com.google.android.apps.viewer.pdflib;

import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

/**
 * One open document. Page coordinates are in points from the top left of the page's crop box, as
 * the viewer lays pages out by {@link #getPageDimensions}. Bitmaps go to the given descriptor as
 * the raw pixels of an ARGB_8888 bitmap (bytes R, G, B, A), the layout the viewer's pipe reader
 * copies into its bitmap.
 */
public class PdfDocument {
  private static final String TAG = "PdfDocument";

  private final org.apache.pdfbox.pdmodel.PDDocument document;
  private final PDFRenderer renderer;
  private final List<PageText> texts = new ArrayList<>();

  private PdfDocument(org.apache.pdfbox.pdmodel.PDDocument document) {
    this.document = document;
    this.renderer = new PDFRenderer(document);
  }

  /** Loads the native library: PDFBox is plain Java, so there is nothing to load. */
  public static void loadLibfoxit() {}

  /** How rendered bitmaps are handed back (a BitmapParcel strategy kind): always the raw pixels. */
  public static void setCopyStrategy(int kind) {}

  /** Opens the document in the given raw descriptor, which the renderer now owns and closes. */
  public static LoadPdfResult createFromFd(int fd, String password) {
    byte[] bytes;
    try (ParcelFileDescriptor pfd = ParcelFileDescriptor.adoptFd(fd);
        FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
      FileChannel channel = in.getChannel();
      channel.position(0);
      bytes = readAll(in);
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "Can't read the document", e);
      return new LoadPdfResult(PdfStatus.FILE_ERROR, null);
    }
    return load(bytes, password);
  }

  /** Opens a document from a descriptor that the caller keeps (a DoubleEndedFile). */
  public static LoadPdfResult createProgressive(Parcelable file, String password) {
    DoubleEndedFile doubleEnded = (DoubleEndedFile) file;
    byte[] bytes;
    try (InputStream in = new FileInputStream("/proc/self/fd/" + doubleEnded.fd)) {
      bytes = readAll(in);
    } catch (IOException e) {
      Log.w(TAG, "Can't read the document", e);
      return new LoadPdfResult(PdfStatus.FILE_ERROR, null);
    }
    return load(bytes, password);
  }

  private static LoadPdfResult load(byte[] bytes, String password) {
    try {
      org.apache.pdfbox.pdmodel.PDDocument document =
          Loader.loadPDF(bytes, password == null ? "" : password);
      return new LoadPdfResult(PdfStatus.LOADED, new PdfDocument(document));
    } catch (InvalidPasswordException e) {
      return new LoadPdfResult(PdfStatus.REQUIRES_PASSWORD, null);
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "Not a PDF document: " + e);
      return new LoadPdfResult(PdfStatus.PDF_ERROR, null);
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  public int numPages() {
    return document.getNumberOfPages();
  }

  /** The whole document is in memory, so every page is available. */
  public int getNumAvailablePages(Parcelable file, int requestedPages, int firstPage) {
    return numPages();
  }

  /** The page's size in points, turned as the page is shown. */
  public Dimensions getPageDimensions(int pageIndex) {
    PDPage page = document.getPage(pageIndex);
    PDRectangle box = page.getCropBox();
    int width = Math.round(box.getWidth());
    int height = Math.round(box.getHeight());
    return page.getRotation() % 180 != 0 ? new Dimensions(height, width) : new Dimensions(width, height);
  }

  /** The page's features (viewer.pdf.Feature bits, in that order) from its annotations. */
  public int getPageFeatures(int pageIndex) {
    int features = 0;
    try {
      for (PDAnnotation annotation : document.getPage(pageIndex).getAnnotations()) {
        String subtype = annotation.getSubtype();
        if (annotation instanceof PDAnnotationLink) {
          features |= 1 << 8;
        } else if (annotation instanceof PDAnnotationWidget) {
          features |= fieldFeature((PDAnnotationWidget) annotation);
        } else if ("FreeText".equals(subtype)) {
          features |= 1 << 4;
        } else if ("Text".equals(subtype) || "Popup".equals(subtype)) {
          features |= 1 << 5;
        } else if ("Highlight".equals(subtype) || "Underline".equals(subtype)
            || "StrikeOut".equals(subtype) || "Squiggly".equals(subtype)) {
          features |= 1 << 6;
        } else if ("Square".equals(subtype) || "Circle".equals(subtype) || "Line".equals(subtype)
            || "Polygon".equals(subtype) || "PolyLine".equals(subtype) || "Ink".equals(subtype)) {
          features |= 1 << 7;
        }
      }
    } catch (IOException e) {
      Log.w(TAG, "Can't read the annotations of page " + pageIndex, e);
    }
    return features;
  }

  private int fieldFeature(PDAnnotationWidget widget) {
    PDAcroForm form = document.getDocumentCatalog().getAcroForm();
    if (form == null) {
      return 0;
    }
    for (PDField field : form.getFieldTree()) {
      if (field.getWidgets().contains(widget)) {
        if (field instanceof PDTextField) {
          return 1;
        } else if (field instanceof PDButton) {
          return 1 << 1;
        } else if (field instanceof PDChoice) {
          return 1 << 2;
        } else if (field instanceof PDSignatureField) {
          return 1 << 3;
        }
      }
    }
    return 0;
  }

  /** Whether the file is laid out for reading from the start (a linearization dictionary). */
  public boolean isPdfLinearized() {
    return document.getDocument().getLinearizedDictionary() != null;
  }

  /** The web links of the page and the rects they cover. */
  public LinkRects getPageLinks(int pageIndex) {
    List<Rect> rects = new ArrayList<>();
    List<Integer> linkToRect = new ArrayList<>();
    List<String> urls = new ArrayList<>();
    try {
      PDPage page = document.getPage(pageIndex);
      for (PDAnnotation annotation : page.getAnnotations()) {
        if (!(annotation instanceof PDAnnotationLink)) {
          continue;
        }
        PDAction action = ((PDAnnotationLink) annotation).getAction();
        if (!(action instanceof PDActionURI) || ((PDActionURI) action).getURI() == null) {
          continue;
        }
        linkToRect.add(rects.size());
        rects.add(toPageRect(page, annotation.getRectangle()));
        urls.add(((PDActionURI) action).getURI());
      }
    } catch (IOException e) {
      Log.w(TAG, "Can't read the links of page " + pageIndex, e);
    }
    return new LinkRects(rects, linkToRect, urls);
  }

  private static Rect toPageRect(PDPage page, PDRectangle r) {
    PDRectangle box = page.getCropBox();
    float top = box.getUpperRightY() - r.getUpperRightY();
    float left = r.getLowerLeftX() - box.getLowerLeftX();
    return new Rect(Math.round(left), Math.round(top), Math.round(left + r.getWidth()),
        Math.round(top + r.getHeight()));
  }

  public String getPageText(int pageIndex) {
    return pageText(pageIndex).text;
  }

  /** Alternative texts of the page's images: this engine reads none. */
  public List<String> getPageAltText(int pageIndex) {
    return Collections.emptyList();
  }

  /** Every place the query occurs on the page, ignoring case, one rect per line of a match. */
  public MatchRects searchPageText(int pageIndex, String query) {
    PageText page = pageText(pageIndex);
    List<Rect> rects = new ArrayList<>();
    List<Integer> matchToRect = new ArrayList<>();
    List<Integer> charIndexes = new ArrayList<>();
    if (query == null || query.isEmpty()) {
      return new MatchRects(rects, matchToRect, charIndexes);
    }
    String haystack = page.text.toLowerCase(Locale.ROOT);
    String needle = query.toLowerCase(Locale.ROOT);
    for (int at = haystack.indexOf(needle); at >= 0; at = haystack.indexOf(needle, at + needle.length())) {
      matchToRect.add(rects.size());
      charIndexes.add(at);
      rects.addAll(page.rects(at, at + needle.length()));
    }
    return new MatchRects(rects, matchToRect, charIndexes);
  }

  /** The text between two boundaries of the page (indexes, or points whose nearest character counts). */
  public PageSelection selectPageText(int pageIndex, SelectionBoundary start, SelectionBoundary stop) {
    PageText page = pageText(pageIndex);
    int from = page.indexOf(start);
    int to = page.indexOf(stop);
    if (start.index < 0 && stop.index < 0 && start.x == stop.x && start.y == stop.y) {
      // One point (a long press) selects the word there, as the native engine does.
      from = from < page.text.length() && !Character.isWhitespace(page.text.charAt(from)) ? from : Math.max(0, from - 1);
      to = from;
      while (from > 0 && !Character.isWhitespace(page.text.charAt(from - 1))) {
        from--;
      }
      while (to < page.text.length() && !Character.isWhitespace(page.text.charAt(to))) {
        to++;
      }
    }
    if (from > to) {
      int swap = from;
      from = to;
      to = swap;
    }
    return new PageSelection(pageIndex, new SelectionBoundary(from, -1, -1, false),
        new SelectionBoundary(to, -1, -1, false), page.rects(from, to), page.text.substring(from, to));
  }

  /** Writes a copy of the document without its encryption. */
  public boolean cloneWithoutSecurity(ParcelFileDescriptor destination) {
    document.setAllSecurityToBeRemoved(true);
    try {
      return saveAs(destination);
    } finally {
      document.setAllSecurityToBeRemoved(false);
    }
  }

  public boolean saveAs(ParcelFileDescriptor destination) {
    try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(destination)) {
      document.save(out);
      return true;
    } catch (IOException e) {
      Log.w(TAG, "Can't save the document", e);
      return false;
    }
  }

  /** Draws the whole page at the given size. */
  public boolean renderPageFd(int pageIndex, Dimensions size, ParcelFileDescriptor destination) {
    return renderTileFd(pageIndex, size.width, size.height, 0, 0, size, destination);
  }

  /**
   * Draws the part of the page, shown at pageWidth x pageHeight, that starts at (left, top) and
   * has the tile's size.
   */
  public boolean renderTileFd(int pageIndex, int pageWidth, int pageHeight, int left, int top,
      Dimensions tileSize, ParcelFileDescriptor destination) {
    try (OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
      Dimensions pageSize = getPageDimensions(pageIndex);
      BufferedImage image =
          new BufferedImage(tileSize.width, tileSize.height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D graphics = image.createGraphics();
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // The renderer clears the page to the background colour before it draws.
      graphics.setBackground(Color.WHITE);
      graphics.setColor(Color.WHITE);
      graphics.fillRect(0, 0, tileSize.width, tileSize.height);
      graphics.translate(-left, -top);
      renderer.renderPageToGraphics(pageIndex, graphics,
          (float) pageWidth / pageSize.width, (float) pageHeight / pageSize.height);
      graphics.dispose();
      int[] argb = image.getRGB(0, 0, tileSize.width, tileSize.height, null, 0, tileSize.width);
      byte[] rgba = new byte[argb.length * 4];
      for (int i = 0; i < argb.length; i++) {
        rgba[4 * i] = (byte) (argb[i] >> 16);
        rgba[4 * i + 1] = (byte) (argb[i] >> 8);
        rgba[4 * i + 2] = (byte) argb[i];
        rgba[4 * i + 3] = (byte) (argb[i] >>> 24);
      }
      out.write(rgba);
      return true;
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "Can't render page " + pageIndex, e);
      return false;
    } finally {
      try {
        destination.close();
      } catch (IOException e) {
        Log.w(TAG, "Error closing the bitmap descriptor", e);
      }
    }
  }

  public void destroy() {
    try {
      document.close();
    } catch (IOException e) {
      Log.w(TAG, "Error closing the document", e);
    }
  }

  private synchronized PageText pageText(int pageIndex) {
    while (texts.size() <= pageIndex) {
      texts.add(null);
    }
    if (texts.get(pageIndex) == null) {
      PageText page = new PageText();
      try {
        page.setStartPage(pageIndex + 1);
        page.setEndPage(pageIndex + 1);
        page.getText(document);
      } catch (IOException e) {
        Log.w(TAG, "Can't read the text of page " + pageIndex, e);
      }
      page.text = page.chars.toString();
      texts.set(pageIndex, page);
    }
    return texts.get(pageIndex);
  }

  /** A page's text as the text reader lays it out, with the box of each character (null for breaks). */
  private static final class PageText extends PDFTextStripper {
    final StringBuilder chars = new StringBuilder();
    final List<float[]> boxes = new ArrayList<>();
    String text = "";

    PageText() {
      setSortByPosition(true);
    }

    @Override
    protected void writeString(String string, List<TextPosition> positions) {
      for (TextPosition position : positions) {
        String unicode = position.getUnicode();
        for (int i = 0; i < unicode.length(); i++) {
          chars.append(unicode.charAt(i));
          boxes.add(new float[] {position.getXDirAdj(), position.getYDirAdj() - position.getHeightDir(),
              position.getXDirAdj() + position.getWidthDirAdj(), position.getYDirAdj()});
        }
      }
    }

    @Override
    protected void writeWordSeparator() {
      chars.append(' ');
      boxes.add(null);
    }

    @Override
    protected void writeLineSeparator() {
      chars.append('\n');
      boxes.add(null);
    }

    /** The character index of a boundary: its own index, or the character nearest its point. */
    int indexOf(SelectionBoundary boundary) {
      if (boundary.index >= 0) {
        return Math.min(boundary.index, text.length());
      }
      int best = 0;
      double bestDistance = Double.MAX_VALUE;
      for (int i = 0; i < boxes.size(); i++) {
        float[] box = boxes.get(i);
        if (box == null) {
          continue;
        }
        double dx = boundary.x < box[0] ? box[0] - boundary.x : Math.max(0, boundary.x - box[2]);
        double dy = boundary.y < box[1] ? box[1] - boundary.y : Math.max(0, boundary.y - box[3]);
        double distance = dx * dx + dy * dy;
        if (distance < bestDistance) {
          bestDistance = distance;
          best = boundary.x > (box[0] + box[2]) / 2 ? i + 1 : i;
        }
      }
      return best;
    }

    /** The boxes of characters [from, to), joined into one rect per line. */
    List<Rect> rects(int from, int to) {
      List<Rect> rects = new ArrayList<>();
      Rect line = null;
      for (int i = from; i < to && i < boxes.size(); i++) {
        float[] box = boxes.get(i);
        if (box == null) {
          continue;
        }
        Rect r = new Rect((int) Math.floor(box[0]), (int) Math.floor(box[1]),
            (int) Math.ceil(box[2]), (int) Math.ceil(box[3]));
        if (line != null && r.top < line.bottom && r.bottom > line.top) {
          line.union(r);
        } else {
          line = r;
          rects.add(line);
        }
      }
      return rects;
    }
  }
}
