/*
 * Finds document quadrilaterals in an image through native calls into the rectifier library, which
 * loads when the class initializes. getMockQuads instead builds three fixed quads defined on a 640
 * x 480 frame and scales them by the image height.
 */
package com.google.bionics.scanner.rectifier;

import com.google.bionics.scanner.unveil.util.ResourceUtils;

public class QuadDetector {
  public static final int TEST_QUAD_WIDTH = 640;
  public static final int TEST_QUAD_HEIGHT = 480;
  private static float[] mockQuadA = { 50, 50, 600, 75, 580, 450, 100, 400 };
  private static float[] mockQuadB = { 70, 80, 590, 50, 560, 400, 120, 430 };
  private static float[] mockQuadC = { 160, 110, 510, 130, 480, 350, 210, 380 };

  public static native Quadrilateral extractQuads(ImageData imageData);

  public static Quadrilateral getMockQuads(ImageData imageData) {
    Quadrilateral returnQuad = new Quadrilateral(mockQuadA, TEST_QUAD_WIDTH, TEST_QUAD_HEIGHT);
    returnQuad.addQuadrilateral(mockQuadB);
    returnQuad.addQuadrilateral(mockQuadC);

    // The cast avoids integer division: a height of 720 gives 1.5, where int division would give
    // 1.
    float scaleFactor = (float) imageData.height / TEST_QUAD_HEIGHT;
    returnQuad.applyScale(scaleFactor);

    return returnQuad;
  }

  public static native Quadrilateral extractQuadsInFile(String inputFileName, int maxOutputSize);

  static {
    ResourceUtils.loadNativeLibrary("rectifier");
  }
}
