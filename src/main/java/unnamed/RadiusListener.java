/*
 * Spring listener that copies each spring value into a HighlightCircleDrawable's radius, then
 * invalidates the drawable so it redraws.
 */
package unnamed;

final class RadiusListener extends SpringState.SpringListener {

  private HighlightCircleDrawable target;

  RadiusListener(HighlightCircleDrawable target) {
    super();
    this.target = target;
  }

  @Override
  public final void onValueChanged(double value) {
    HighlightCircleDrawable drawable = target;
    drawable.radius = (float) value;
    drawable.invalidateSelf();
  }

}
