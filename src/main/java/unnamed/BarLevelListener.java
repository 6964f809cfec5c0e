/*
 * Copies each spring value into the owning bar's filled fraction and asks the bar to redraw.
 */
package unnamed;

final class BarLevelListener extends SpringState.SpringListener {
    private GrowingBarDrawable owner;

    BarLevelListener(GrowingBarDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(double value) {
        owner.fraction = (float) value;
        owner.invalidateSelf();
    }
}
