/*
 * Lists the enhancement methods and declares native enhanceFile, which reads one file and writes
 * another; the rectifier library is loaded when the class initializes.
 */
package com.google.bionics.scanner.rectifier;

import com.google.bionics.scanner.unveil.util.ResourceUtils;

public class ImageEnhancement {
  public enum Method {
    NONE,
    AUTO,
    OPTIMIZE_FOR_COLOR,
    OPTIMIZE_FOR_BW,
    OPTIMIZE_FOR_COLOR_DRAWING
  }

  public static native Method enhanceFile(String inputFileName, String outputFileName,
      Method method);

  static {
    ResourceUtils.loadNativeLibrary("rectifier");
  }
}
