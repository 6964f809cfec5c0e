/*
 * Paper sizes for PDF pages, as width and height in points, where LETTER's 612 x 792 is 8.5 x 11
 * inches at 72 points per inch. Each size has a portrait and a landscape constant that share one
 * name string. fromName maps a name to its portrait constant, and landscapeOf then finds the wider
 * constant with that name.
 */
package com.google.bionics.scanner.pdf;

public enum PdfPaperSize {  
  LETTER(612, 792, "LETTER"),
  LEGAL(612, 1008, "LEGAL"),
  TABLOID(792, 1224, "TABLOID"),
  A3(842, 1191, "A3"),
  A4(595, 842, "A4"),
  A5(420, 595, "A5"),
  B4(708, 1000, "B4"),
  B5(498, 708, "B5"),
  // The same sizes turned on their side (width and height swapped), for landscape pages.
  LETTER_LANDSCAPE(792, 612, "LETTER"),
  LEGAL_LANDSCAPE(1008, 612, "LEGAL"),
  TABLOID_LANDSCAPE(1224, 792, "TABLOID"),
  A3_LANDSCAPE(1191, 842, "A3"),
  A4_LANDSCAPE(842, 595, "A4"),
  A5_LANDSCAPE(595, 420, "A5"),
  B4_LANDSCAPE(1000, 708, "B4"),
  B5_LANDSCAPE(708, 498, "B5");
  
  /**
   * Holds only the eight portrait constants, in declaration order.
   */
  private static PdfPaperSize[] allSizes = {
      LETTER,
      LEGAL,
      TABLOID,
      A3,
      A4,
      A5,
      B4,
      B5
  };
  
  public final float width;
  public final float height;
  public final String name;

  PdfPaperSize(float witdth, float height, String name) {
    this.width = witdth;
    this.height = height;
    this.name = name;
  }

  /**
   * Matching is exact and case-sensitive, so any other string (for example "a4") gives LETTER; a
   * null name throws NullPointerException.
   */
  public static PdfPaperSize fromName(String name) {
    if (name.equals(A3.name)) {
      return A3;
    } else if (name.equals(A4.name)) {
      return A4;
    } else if (name.equals(A5.name)) {
      return A5;
    } else if (name.equals(B4.name)) {
      return B4;
    } else if (name.equals(B5.name)) {
      return B5;
    } else if (name.equals(LEGAL.name)) {
      return LEGAL;
    } else if (name.equals(TABLOID.name)) {
      return TABLOID;
    } else {
      // LETTER needs no check of its own because it is the fallback.
      return LETTER;
    }
  }

  /** The landscape form of the size with the given name (unknown names: LETTER's). */
  public static PdfPaperSize landscapeOf(String name) {
    PdfPaperSize portrait = fromName(name);
    for (PdfPaperSize size : values()) {
      // Example: "A4" gives A4 (595 x 842), and the loop stops at A4_LANDSCAPE because 842 > 595.
      if (size.name.equals(portrait.name) && size.width > size.height) {
        return size;
      }
    }
    return portrait;
  }

  @Override
  public final String toString() {
    // Height is printed before width, so A4 gives "PdfPaperSize -  [A4, 842.0 X 595.0]".
    return String.format("%s [%s, %s X %s]", 
      "PdfPaperSize - ", name, height, width);
  }
}
