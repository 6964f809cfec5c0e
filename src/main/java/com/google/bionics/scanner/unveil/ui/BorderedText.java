package com.google.bionics.scanner.unveil.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Text drawn white inside a black border, readable over any camera picture.
 */
public class BorderedText {
  private final Paint interiorPaint;
  private final Paint exteriorPaint;
  private final float textSize;

  public BorderedText(float textSize) {
    this.textSize = textSize;
    interiorPaint = new Paint();
    interiorPaint.setTextSize(textSize);
    interiorPaint.setColor(Color.WHITE);
    interiorPaint.setStyle(Paint.Style.FILL);
    interiorPaint.setAntiAlias(true);
    exteriorPaint = new Paint();
    exteriorPaint.setTextSize(textSize);
    exteriorPaint.setColor(Color.BLACK);
    exteriorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    exteriorPaint.setStrokeWidth(textSize / 8);
    exteriorPaint.setAntiAlias(true);
  }

  /** Draws the text with its baseline starting at (x, y). */
  public void drawText(Canvas canvas, float x, float y, String text) {
    canvas.drawText(text, x, y, exteriorPaint);
    canvas.drawText(text, x, y, interiorPaint);
  }

  public float getTextSize() {
    return textSize;
  }
}
