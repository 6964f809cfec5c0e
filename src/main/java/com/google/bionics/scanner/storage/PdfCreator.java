/*
 * Writes every page of the session's scan batch into a new PDF in the cache directory, one image
 * per page. The page loop is where orientation state lives: the orientation picked for one page is
 * carried to the next, so AUTO can decide near-square pages. For each page it chooses the paper
 * size, rotates the image, fits it and centers it. It then writes the image, content and page
 * objects in turn, recording each one's byte offset and object number in the cross-reference list.
 * After the loop it writes the page tree, catalog, document info, cross-reference table and
 * trailer.
 */
package com.google.bionics.scanner.storage;

import android.graphics.Rect;

import com.google.bionics.scanner.pdf.PdfPaperSize;
import com.google.bionics.scanner.rectifier.ImageEnhancement;
import com.google.bionics.scanner.unveil.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.PdfCatalog;
import unnamed.PdfImage;
import unnamed.PdfDocumentInfo;
import unnamed.PdfBlock;
import unnamed.PdfPage;
import unnamed.PageContent;
import unnamed.PdfPages;
import unnamed.PdfTrailer;
import unnamed.PdfDocument;
import unnamed.ScanBatch;
import unnamed.ScanPage;
import unnamed.ScanFileStore;
import unnamed.PageLayout;

public class PdfCreator {
  // Logger for this class.
  private static Logger LOG = new Logger(PdfCreator.class.getSimpleName(), "");

  private ScanFileStore fileStore;
  private ScanBatch scanState;
  private PaperOrientation currentOrientation;
  private String title;

  // Orientation of the PDF pages. AUTO picks landscape or portrait for each page from the
  // aspect ratio of its image.
  public enum PaperOrientation { PORTRAIT, LANDSCAPE, AUTO };

  /**
   * Keeps the session's batch and file store; pages are only read later, when createPdf runs.
   */
  public PdfCreator(ScanSession session, String title) {
    scanState = session.scanState;
    fileStore = session.fileStore;
    this.title = title;
  }

  /**
   * The file name comes from the current time. An IOException is logged and not rethrown, so the
   * caller cannot tell a failed write from a good one. An IllegalStateException for a page without
   * a rectified image propagates after the finally block has run.
   */
  public final File createPdf(PdfPaperSize paperSize, PaperOrientation paperOrientation) {
    File file = new File(fileStore.buildCachePath(
        "scan_", ".pdf", System.currentTimeMillis()));
    LOG.i("Writing PDF file to: %s. PaperSize: %s", file.getAbsolutePath(), paperSize);

    // Starting in portrait means a near-square first page under AUTO gets portrait paper.
    currentOrientation = PaperOrientation.PORTRAIT;
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file);
      PdfDocument pdfDoc = new PdfDocument(out, title);
      // The header and binary marker go first so that the first object's recorded offset counts
      // their bytes.
      pdfDoc.writer.write(PdfDocument.header);
      pdfDoc.writer.write(PdfDocument.binaryMarker);

      int numPages = scanState.pages.size();
      for (int i = 0; i < numPages; ++i) {
        ScanPage scanPage;
        if (i >= 0 && i < scanState.pages.size()) {
          scanPage = scanState.pages.get(i);
        } else {
          scanPage = null;
        }
        PdfPaperSize pageSize;
        switch (paperOrientation) {
          case LANDSCAPE:
            pageSize = PdfPaperSize.landscapeOf(paperSize.name);
            currentOrientation = PaperOrientation.LANDSCAPE;
            break;
          case AUTO:
            // Wide images get a landscape page; near-square images keep the orientation
            // of the previous page.
            float aspectRatio = scanPage.aspectRatio;
            // A page turned a quarter turn has its width and height swapped, so the ratio is
            // inverted. For example, 0.75 at orientation 90 becomes about 1.33, which selects
            // landscape.
            if (scanPage.orientation == 90 || scanPage.orientation == 270) {
              aspectRatio = 1 / aspectRatio;  // rotate aspect ratio
            }
            // Square means within 0.1 of 1. A ratio of 1.05 counts as square and takes the
            // previous page's orientation; 1.2 does not and goes landscape.
            boolean isImageSquare = (Math.abs(aspectRatio - 1) < 0.1f);
            if ((isImageSquare && (currentOrientation == PaperOrientation.LANDSCAPE))
                || (!isImageSquare && (aspectRatio > 1))) {
              pageSize = PdfPaperSize.landscapeOf(paperSize.name);
              currentOrientation = PaperOrientation.LANDSCAPE;
            } else {
              // A later square page keeps the portrait orientation of this page.
              pageSize = paperSize;
              currentOrientation = PaperOrientation.PORTRAIT;
            }
            break;
          default:  // portrait
            pageSize = paperSize;
            currentOrientation = PaperOrientation.PORTRAIT;
            break;
        }
        // This must be set before the PdfPage is built, because the page takes its size from
        // pdfDoc.paperSize.
        pdfDoc.paperSize = pageSize;

        if (scanPage.rectified == null) {
          throw new IllegalStateException(
              new StringBuilder(52)
                  .append("Page ")
                  .append(i + 1)
                  .append(" does not contain a rectified image!")
                  .toString());
        }
        PdfImage pdfImage = new PdfImage(scanPage.rectified.getAbsolutePath(),
            scanPage.enhancement == ImageEnhancement.Method.OPTIMIZE_FOR_BW);
        LOG.i("PDF rotation: %d", -scanPage.orientation);
        // Rotation in radians, normalized to [0, 2*pi).
        pdfImage.rotation =
            (float) ((0.0F + 3.1415927F * (-scanPage.orientation / 180.0F)) % 6.283185307179586);
        // Java's % keeps the sign of the dividend, so negative angles are moved into range here.
        // For example, orientation 90 gives -pi/2, which becomes 3*pi/2; orientation 0 stays 0.
        if (pdfImage.rotation < 0.0F) {
          pdfImage.rotation = (float) (6.283185307179586 + pdfImage.rotation);
        }
        pdfImage.prepare();

        // Fit rectified image (after rotation) to paper size.
        Rect bestFit = PageLayout.fit(
            pdfImage.pixelWidth / (float) pdfImage.pixelHeight,
            scanPage.orientation,
            (int) pageSize.width, (int) pageSize.height);
        LOG.i("PDF page size: %f %f", pageSize.width, pageSize.height);
        LOG.i("PDF best fit: %d %d", bestFit.width(), bestFit.height());
        pdfImage.width = bestFit.width();
        pdfImage.height = bestFit.height();
        pdfImage.prepare();
        // For 90 or 270 degree pages the fitted box is swapped to get the image's footprint on the
        // paper. Example: a 400x600 fit at orientation 90 covers 600x400. On a 612x792 page that
        // gives left (612-600)/2 = 6 and top (792-400)/2 = 196.
        float imageWidth = scanPage.orientation % 180 == 90 ?
            bestFit.height() : bestFit.width();
        float imageHeight = scanPage.orientation % 180 == 90 ?
            bestFit.width() : bestFit.height();
        float imageLeft = (pageSize.width - imageWidth) / 2;
        float imageTop = (pageSize.height - imageHeight) / 2;
        LOG.i("PDF page position: %f %f", imageLeft, imageTop);
        pdfImage.x = imageLeft;
        pdfImage.y = imageTop;

        // PDF element: image
        // Each object records its byte offset and gets the next object number in the
        // cross-reference table before it is written.
        pdfImage.index = pdfDoc.objectCount++;
        pdfImage.offset = pdfDoc.writer.offset;
        // Object numbers are 1-based positions in the xref list, so objects must be added in the
        // order they are numbered.
        pdfImage.objectNumber = 1 + pdfDoc.xref.objects.size();
        pdfDoc.xref.objects.add(pdfImage);
        pdfImage.writeStart(pdfDoc.writer);
        pdfImage.writeContent(pdfDoc.writer);
        pdfImage.writeEnd(pdfDoc.writer);

        // PDF element: page content
        PageContent content = new PageContent(pdfImage);
        content.offset = pdfDoc.writer.offset;
        content.objectNumber = 1 + pdfDoc.xref.objects.size();
        pdfDoc.xref.objects.add(content);
        content.writeStart(pdfDoc.writer);
        content.writeContent(pdfDoc.writer);
        content.writeEnd(pdfDoc.writer);

        // PDF element: page tree node, numbered with the first page and written after all pages
        if (pdfDoc.pages == null) {
          pdfDoc.pages = new PdfPages();
          pdfDoc.pages.objectNumber = 1 + pdfDoc.xref.objects.size();
          pdfDoc.xref.objects.add(pdfDoc.pages);
        }

        // PDF element: page
        PdfPage page = new PdfPage(pdfDoc.pages, pdfImage, content, pdfDoc.paperSize);
        page.offset = pdfDoc.writer.offset;
        page.objectNumber = 1 + pdfDoc.xref.objects.size();
        pdfDoc.xref.objects.add(page);
        page.writeStart(pdfDoc.writer);
        page.writeContent(pdfDoc.writer);
        page.writeEnd(pdfDoc.writer);
        // The tree lists its pages when it is written after the loop.
        pdfDoc.pages.pages.add(page);
      }

      // With an empty batch, no page tree exists and the catalog is built with a null page tree.
      if (pdfDoc.pages != null) {
        pdfDoc.pages.offset = pdfDoc.writer.offset;
        pdfDoc.pages.writeStart(pdfDoc.writer);
        pdfDoc.pages.writeContent(pdfDoc.writer);
        pdfDoc.pages.writeEnd(pdfDoc.writer);
      }

      // PDF element: document catalog
      PdfCatalog catalog = new PdfCatalog(pdfDoc.pages);
      catalog.offset = pdfDoc.writer.offset;
      catalog.objectNumber = 1 + pdfDoc.xref.objects.size();
      pdfDoc.xref.objects.add(catalog);
      catalog.writeStart(pdfDoc.writer);
      catalog.writeContent(pdfDoc.writer);
      catalog.writeEnd(pdfDoc.writer);

      // PDF element: document information dictionary
      PdfDocumentInfo info = new PdfDocumentInfo(pdfDoc.title);
      info.offset = pdfDoc.writer.offset;
      info.objectNumber = 1 + pdfDoc.xref.objects.size();
      pdfDoc.xref.objects.add(info);
      info.writeStart(pdfDoc.writer);
      info.writeContent(pdfDoc.writer);
      info.writeEnd(pdfDoc.writer);

      // PDF element: cross-reference table
      pdfDoc.xref.offset = pdfDoc.writer.offset;
      pdfDoc.xref.writeStart(pdfDoc.writer);
      pdfDoc.xref.writeContent(pdfDoc.writer);

      // PDF element: trailer
      PdfBlock trailer = new PdfTrailer(catalog, info, pdfDoc.xref);
      trailer.writeStart(pdfDoc.writer);
      trailer.writeContent(pdfDoc.writer);
      trailer.writeEnd(pdfDoc.writer);

      // If a write throws, the stream is closed in the finally block instead.
      pdfDoc.writer.close();
    } catch (IOException e) {
      LOG.e(e, "IO exception encountered!");
    } finally {
      // Runs on every path, including when a page throws the IllegalStateException, so the file
      // handle is released.
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          LOG.e(e, "IO exception encountered!");
        }
      }
    }
    // The file is returned even after a logged IOException, in which case it may be incomplete.
    return file;
  }
}
