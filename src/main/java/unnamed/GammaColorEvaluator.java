/*
 * Animates between two ARGB colors by converting red, green and blue to linear light with gamma
 * 2.2, interpolating, and converting back, while alpha is interpolated directly. The class has no
 * fields besides the shared INSTANCE, so one instance serves every animation.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {
  public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

  @Override // android.animation.TypeEvaluator
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    int startInt = (Integer) startValue;
    // The unsigned shift gives alpha in 0 to 255 even when the sign bit is set; the other channels
    // are masked instead.
    float startA = (startInt >>> 24) / 255.0f;
    float startR = ((startInt >> 16) & 0xff) / 255.0f;
    float startG = ((startInt >> 8) & 0xff) / 255.0f;
    float startB = (startInt & 0xff) / 255.0f;
    int endInt = (Integer) endValue;
    float endA = (endInt >>> 24) / 255.0f;
    float endR = ((endInt >> 16) & 0xff) / 255.0f;
    float endG = ((endInt >> 8) & 0xff) / 255.0f;
    float endB = (endInt & 0xff) / 255.0f;
    // Color channels are interpolated in linear space (gamma 2.2), alpha as is
    float linearStartR = (float) Math.pow(startR, 2.2);
    float linearStartG = (float) Math.pow(startG, 2.2);
    float linearStartB = (float) Math.pow(startB, 2.2);
    float linearEndR = (float) Math.pow(endR, 2.2);
    float linearEndG = (float) Math.pow(endG, 2.2);
    float linearEndB = (float) Math.pow(endB, 2.2);
    // Example: black to white at fraction 0.5 gives a linear value of 0.5, which pow(0.5, 1/2.2)
    // times 255 turns into 186, not the 128 of plain sRGB blending.
    float alpha = startA + fraction * (endA - startA);
    float red = linearStartR + fraction * (linearEndR - linearStartR);
    float green = linearStartG + fraction * (linearEndG - linearStartG);
    float blue = linearStartB + fraction * (linearEndB - linearStartB);
    float alphaOut = alpha * 255.0f;
    float redOut = 255.0f * (float) Math.pow(red, 1.0 / 2.2);
    float greenOut = 255.0f * (float) Math.pow(green, 1.0 / 2.2);
    float blueOut = 255.0f * (float) Math.pow(blue, 1.0 / 2.2);
    // Each rounded channel is shifted into its byte; an alpha of 255 shifted by 24 gives a
    // negative int with the correct bit pattern.
    return Math.round(alphaOut) << 24 | Math.round(redOut) << 16 | Math.round(greenOut) << 8 | Math.round(blueOut);
  }
}
