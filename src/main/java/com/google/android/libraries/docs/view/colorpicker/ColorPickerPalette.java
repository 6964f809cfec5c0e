/*
 * A RecyclerView that shows a grid of color swatches the user can pick from. SwatchAdapter builds
 * one ColorSwatchView per color, handing each the palette's listener, swatch size and padding.
 * Because of this, those public fields must be set before views are created. Each bind sets a
 * swatch's color, circle fill, check drawable and checked state, and records the bound swatch that
 * matches the selected color. createArguments packs the colors, selected color and column count
 * into a Bundle. SpacingDecoration pads every item equally.
 */
package com.google.android.libraries.docs.view.colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.docs.color.Color;

import unnamed.ColorSwatchView;
import unnamed.SwatchLongClickListener;

/**
 * View that represents all the swatches that the user can select
 */
public class ColorPickerPalette extends RecyclerView {

  /**
   * Read only when a swatch is created, so swatches built before it is set keep the old value.
   */
  public ColorSelectionListener listener;
  /**
   * Set during binding when a swatch's color matches the selection; binding never clears it.
   */
  public ColorSwatchView selectedSwatch;

  /**
   * Like swatchPadding, read in onCreateViewHolder, so a later change affects only newly created
   * swatches.
   */
  public int swatchSize;
  public int swatchPadding;
  public int swatchMargin;
  public int columns;

  /**
   * Recycler view adapter for the swatches.
   */
  public final class SwatchAdapter extends RecyclerView.Adapter {
    private Context context;
    private Color[] colors;
    /**
     * Compared with each Color's colorResId, so it holds a color resource id, not a color value.
     */
    private int selectedColor;
    private ColorPickerPalette palette;

    public SwatchAdapter(Context context, Color[] colors, int colorToSelect,
        ColorPickerPalette pa) {
      this.context = context;
      this.colors = colors;
      this.selectedColor = colorToSelect;
      this.palette = pa;
    }

    @Override
    public int getItemCount() {
      return colors.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ColorSwatchView swatch = new ColorSwatchView(context, listener, palette, swatchSize,
          swatchPadding);
      return new SwatchViewHolder(swatch);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder1, int position) {
      SwatchViewHolder holder = (SwatchViewHolder) holder1;
      // Selection is a match on resource id, e.g. a selectedColor equal to colors[2].colorResId
      // checks only position 2.
      boolean selected = colors[position].colorResId == selectedColor;
      ColorSwatchView swatch = holder.swatch;
      Color color = colors[position];
      swatch.color = color;
      // Layer 1 must be a GradientDrawable or this cast throws; mutate keeps the size and color
      // change from leaking into drawables that share its state.
      GradientDrawable circle = (GradientDrawable) swatch.layers.getDrawable(1).mutate();
      circle.setSize(swatch.size, swatch.size);
      Resources resources = swatch.context.getResources();
      int colorResId;
      // The DEFAULT constant itself takes the first resource, and a different instance equal to
      // DEFAULT takes the second. Any other color uses its own colorResId.
      if (color == Color.DEFAULT) {
        colorResId = 2131493355;
      } else if (color.equals(Color.DEFAULT)) {
        colorResId = 2131493527;
      } else {
        colorResId = color.colorResId;
      }
      circle.setColor(resources.getColor(colorResId));
      // Reapplied after the circle changes so the swatch draws the updated layers.
      swatch.setBackgroundDrawable(swatch.layers);
      // The check drawable is chosen on every bind, so a recycled view gets the one for its
      // current color.
      Resources swatchResources = swatch.context.getResources();
      Drawable checkDrawable;
      if (color == Color.DEFAULT) {
        checkDrawable = swatchResources.getDrawable(2130838048);
      } else {
        checkDrawable = swatchResources.getDrawable(2130838049);
      }
      swatch.checkDrawable = checkDrawable;
      // Called on every bind, so a recycled swatch loses a check left from its previous color.
      holder.swatch.setChecked(selected);
      if (selected) {
        selectedSwatch = holder.swatch;
      }

      holder.swatch.setOnLongClickListener(new SwatchLongClickListener());
    }

    /**
     * Helper class to help track swatch views
     */
    public final class SwatchViewHolder extends RecyclerView.ViewHolder {

      public final ColorSwatchView swatch;

      public SwatchViewHolder(ColorSwatchView sw) {
        super(sw);
        swatch = sw;
      }
    }
  }

  /**
   * Listener to receive color selection events
   */
  public interface ColorSelectionListener {
    /** Notified that the given color was selected. */
    void onColorSelected(Color color);
  }

  public ColorPickerPalette(Context context) {
    super(context);
  }

  public ColorPickerPalette(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Creates the arguments bundle for a palette of the given colors
   */
  public static Bundle createArguments(
      Color[] colors, int selectedColor, int columns) {
    Bundle arguments = new Bundle();
    // The array goes in under "colors"; readers must use the same three keys.
    arguments.putSerializable("colors", colors);
    arguments.putInt("selected_color", selectedColor);
    arguments.putInt("columns", columns);
    return arguments;
  }

  /**
   * Spacing decoration for RecyclerView
   */
  public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingDecoration(int spacing1) {
      spacing = spacing1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view) {
      // All four sides get the same offset, so neighbours end up twice the spacing apart. For
      // example, spacing 4 gives 8 between items and 4 at the edges.
      outRect.left = spacing;
      outRect.right = spacing;
      outRect.bottom = spacing;
      outRect.top = spacing;
    }
  }
}
