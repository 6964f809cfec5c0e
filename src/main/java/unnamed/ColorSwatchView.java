package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.docs.color.Color;
import com.google.android.libraries.docs.view.colorpicker.ColorPickerPalette;

/**
 * One round swatch of the color picker palette. Its background is a two-layer drawable: a ring
 * (layer 0) and the color circle (layer 1) that the palette's adapter tints when it binds a color.
 * A checked swatch shows the check drawable; a click checks this swatch, unchecks the palette's
 * previously selected one and reports the color to the listener.
 */
public final class ColorSwatchView extends ImageView implements View.OnClickListener {

  public final Context context;
  public final ColorPickerPalette.ColorSelectionListener listener;
  public final ColorPickerPalette palette;
  public final int size;
  public final LayerDrawable layers;
  public Color color;
  public Drawable checkDrawable;
  private boolean checked;

  public ColorSwatchView(Context context, ColorPickerPalette.ColorSelectionListener listener,
      ColorPickerPalette palette, int size, int padding) {
    super(context);
    this.context = context;
    this.listener = listener;
    this.palette = palette;
    this.size = size;
    GradientDrawable ring = new GradientDrawable();
    ring.setShape(GradientDrawable.OVAL);
    ring.setSize(size + 2 * padding, size + 2 * padding);
    ring.setColor(0);
    GradientDrawable circle = new GradientDrawable();
    circle.setShape(GradientDrawable.OVAL);
    circle.setSize(size, size);
    this.layers = new LayerDrawable(new Drawable[] {ring, circle});
    layers.setLayerInset(1, padding, padding, padding, padding);
    setScaleType(ScaleType.CENTER);
    setMinimumWidth(size + 2 * padding);
    setMinimumHeight(size + 2 * padding);
    setOnClickListener(this);
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    setImageDrawable(checked ? checkDrawable : null);
    if (color != null) {
      CharSequence name = context.getResources().getText(color.nameResId);
      setContentDescription(name);
    }
  }

  @Override
  public void onClick(View view) {
    if (palette.selectedSwatch != null && palette.selectedSwatch != this) {
      palette.selectedSwatch.setChecked(false);
    }
    setChecked(true);
    palette.selectedSwatch = this;
    if (listener != null) {
      listener.onColorSelected(color);
    }
  }
}
