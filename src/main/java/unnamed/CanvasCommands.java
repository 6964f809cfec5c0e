package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public interface CanvasCommands {

  /**
   * ArcTo is not supported.
   */
  void arcTo();

  /**
   * Add an arc to the current path.
   *
   * @param x the X coordinate of the center of the arc.
   * @param y the Y coordinate of the center of the arc.
   * @param radius the radius of the arc.
   * @param startAngle the starting angle of the arc, in radians.
   * @param endAngle the ending angle of the arc, in radians.
   * @param counterClockwise whether to draw the arc counter clockwise.
   */
  void arcTo(float x, float y, float radius, float startAngle, float endAngle,
      boolean counterClockwise);

  /**
   * Performs a bezier curve between the current point and the point specified, using the two
   * control points specified.
   *
   * @param cp1x the X position of the first control point.
   * @param cp1y the Y position of the first control point.
   * @param cp2x the X position of the second control point.
   * @param cp2y the Y position of the second control point.
   * @param x the X position of the end of the curve.
   * @param y the Y position of the end of the curve.
   */
  void cubicTo(float cp1x, float cp1y, float cp2x, float cp2y, float x, float y);

  /**
   * Get the current clip rect.
   *
   * @param outClipRectFloats an output array to hold the Clip Rect values.
   */
  void getClipRect(float[] outClipRectFloats);

  /**
   * Get the current world transformation matrix.
   *
   * @param outCurrentTransformFloats an output array to hold the Current Transform values.
   */
  void getCurrentTransform(float[] outCurrentTransformFloats);

  /**
   * Add a line from the current point to the desired position.
   *
   * @param x the X position to draw a line to.
   * @param y the y position to draw a line to.
   */
  void lineTo(float x, float y);

  /**
   * Move the current point to the desired position.
   *
   * @param x the X position to move to.
   * @param y the Y position to move to.
   */
  void moveTo(float x, float y);

  /**
   * Add a quadratic curve between the current point and the desired point, using the control point
   * specified.
   *
   * @param cpx the X position of the control point.
   * @param cpy the Y position of the control point.
   * @param x the X position of the end of the curve.
   * @param y the Y position of the end of the curve.
   */
  void quadTo(float cpx, float cpy, float x, float y);

  /**
   * Rotate the image drawn on the canvas by an angle the specified number of radians.
   *
   * @param angle the angle to rotate by, in radians.
   */
  void rotate(float angle);

  /**
   * Scale the image drawn on the canvas by a certain scaling factor, in the x and y dimensions.
   *
   * @param sx the x scale factor.
   * @param sy the y scale factor.
   */
  void scale(float sx, float sy);

  /**
   * Skew the image drawn on the canvas by the given factors in the x and y dimensions.
   *
   * @param sx the x skew factor.
   * @param sy the y skew factor.
   */
  void skew(float sx, float sy);

  /**
   * Reset the current transformation matrix to identity, then apply the given transform.
   *
   * m11 m12 0.0 m21 m22 0.0 dx dy 1.0
   *
   * @param m11 the first value in the transform matrix.
   * @param m12 the second value in the transform matrix.
   * @param m21 the third value in the transform matrix.
   * @param m22 the fourth value in the transform matrix.
   * @param dx the fifth value in the transform matrix.
   * @param dy the sixth value in the transform matrix.
   */
  void setTransform(float m11, float m12, float m21, float m22, float dx, float dy);

  /**
   * Transform the image drawn on the canvas by the transformation specified by the given transform.
   *
   * m11 m12 0.0 m21 m22 0.0 dx dy 1.0
   *
   * @param m11 the first value in the transform matrix.
   * @param m12 the second value in the transform matrix.
   * @param m21 the third value in the transform matrix.
   * @param m22 the fourth value in the transform matrix.
   * @param dx the fifth value in the transform matrix.
   * @param dy the sixth value in the transform matrix.
   */
  void transform(float m11, float m12, float m21, float m22, float dx, float dy);

  /**
   * Move the image drawn on the surface by the amount given in the x and y dimensions.
   *
   * @param tx the amount to translate in the x dimension.
   * @param ty the amount to translate in the y dimension.
   */
  void translate(float tx, float ty);

  /**
   * Clear all previous move operations and commence a new path.
   */
  void newPath();

  /**
   * Discard the current path.
   */
  void resetPath();

  /**
   * Fill the current path on the canvas.
   */
  void fillPath();


  /**
   * Draw the current stroked path to the canvas.
   */
  void strokePath();

  /**
   * Replace the current path with a rectangle.
   *
   * @param x the x position of the rect.
   * @param y the y position of the rect.
   * @param width the width of the rect
   * @param height the height of the rect
   */
  void addRect(float x, float y, float width, float height);

  /**
   * Draw a filled rectangle immediately to the canvas.
   *
   * @param x the x position of the rect.
   * @param y the y position of the rect.
   * @param width the width of the rect
   * @param height the height of the rect
   */
  void fillRect(float x, float y, float width, float height);

  /**
   * Draw a stroked rectangle immediately to the canvas.
   *
   * @param x the x position of the rect.
   * @param y the y position of the rect.
   * @param width the width of the rect
   * @param height the height of the rect
   */
  void strokeRect(float x, float y, float width, float height);

  /**
   * The path is the clipping mask for any succeeding image operations.
   */
  void clipPath();

  /**
   * Clear a rectangle of the canvas to transparent.
   *
   * @param x the x position of the rect.
   * @param y the y position of the rect.
   * @param width the width of the rect
   * @param height the height of the rect
   */
  void clipRect(float x, float y, float width, float height);

  /**
   * Close the current path. NB: This does not draw the path to the canvas, but ensures that current
   * point of the path is equal to the first point on the path.
   */
  void closePath();

  /**
   * Set the fill of the image drawn by the surface to a solid color.
   *
   * @param color the color of the fill, specified as an integer.
   */
  void setFillColor(int color);

  /**
   * Set the fill of the image drawn by the surface to a linear gradient.
   *
   * @param gradientX0 the starting X position of the linear gradient.
   * @param gradientY0 the starting Y position of the linear gradient.
   * @param gradientX1 the ending X position of the linear gradient.
   * @param gradientY1 the ending Y position of the linear gradient.
   * @param colorStops the color stops specification for colors along the linear gradient.
   */
  void setLinearGradient(float gradientX0, float gradientY0, float gradientX1, float gradientY1,
      ColorStops colorStops);

  /**
   * Set the radial gradient fill style to use for the graphic.
   *
   * @param gradientX the x position of the radial gradient center.
   * @param gradientY the y position of the radial gradient center.
   * @param gradientRadius the radius of the radial  gradient.
   * @param colorStops colors on the gradient.
   */
  void setRadialGradient(float gradientX, float gradientY, float gradientRadius, 
      ColorStops colorStops);

  /**
   * Set the stroke of the image drawn by the surface to a solid color.
   *
   * @param color the color of the stroke.
   */
  void setStrokeColor(int color);


  /**
   * Set the width of the line drawn when using the stroke().
   *
   * @param lineWidth the width of the line drawn.
   */
  void setStrokeWidth(float lineWidth);

  /**
   * Set the shape to draw at the end of a centerline when using the stroke.
   *
   * @param lineCapStyle the corresponding integer index to the Cap enum.
   */
  void setStrokeCap(int lineCapStyle);

  /**
   * Sets the shape drawn when a corner occurs on the outside of a stroked path.
   *
   * @param lineJoinStyle the corresponding integer index to the Join enum.
   */
  void setStrokeJoin(int lineJoinStyle);
  
  /**
   * Draw (fill) an image defined by base64-encoded image data.
   *
   * @param name the name to use for this image (for debugging purposes).
   * @param image the base64-encoded image data.
   * @param x the x position of the top left corner of the image.
   * @param y the y position of the top left corner of the image.
   * @param width the width of the image, or {@code Float.NaN} to draw with no stretching.
   * @param height the height of the image, or {@code Float.NaN} to draw with no stretching.
   */
  void drawImage(String name, String image, float x, float y, float width, float height);

  /**
   * Draw text on the canvas.
   */
  void drawText();

  /**
   * Draw unresolved text on the canvas.
   */
  void drawUnresolvedText();

  /**
   * Save the current rendering state to a stack.
   */
  void save();

  /**
   * Restore the most recently saved rendering state.
   */
  void restore();

  /**
   * Replay a memoized sequence of commands.
   */
  void replayMemoized(int id);

  /**
   * Draw (fill) an image defined by base 64 encoded data.
   *
   * @param imageId the index of the image in the image list.
   * @param x the x position of the top left corner of the image.
   * @param y the y position of the top left corner of the image.
   * @param width the width of the image, or {@code Float.NaN} to draw with no stretching.
   * @param height the height of the image, or {@code Float.NaN} to draw with no stretching.
   */
  void drawImageById(int imageId, float x, float y, float width, float height);

  /**
   * Create a shader for fill based on a drawing commands.
   *
   * @param width the width of the shape this will be applied to.
   * @param height the height of the shape this will be applied to.
   * @param planId The memoized id of the graphic to use as a shader.
   */
  void setFillShader(int width, int height, int planId);
  
  /**
   * Create a shader for stroke based on a drawing commands.
   *
   * @param width the width of the shape this will be applied to.
   * @param height the height of the shape this will be applied to.
   * @param planId The memoized id of the graphic to use as a shader.
   */
  void setStrokeShader(int width, int height, int planId);

  /**
   * Set the length and pattern of dashes and gaps on the path outline.
   * @param intervals an array of the dash lengths
   */
  void setLineDash(float[] intervals);

  /*
   *  Set the viewport for the canvas.
   */
  void setViewport(int width, int height, List<Callable<Void>> definitions,
      List<KeyDataPair> images);
}
