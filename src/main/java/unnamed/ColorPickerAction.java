/*
 * Opens a color picker dialog for the selected folders, preselecting their color when they all
 * share one. applyWithCallback does all the work: it pairs each entry spec with its current color,
 * sizes the palette from the display density, logs an impression event, and shows the dialog
 * through the host activity's fragment manager. applyToSelection is empty. isEnabled gates the
 * action on a flag plus per-item checks.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.apps.docs.doclist.foldercolor.EntrySpecColorPair;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.drive.colorpicker.ColorPickerDialog;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.color.Color;
import com.google.android.libraries.docs.view.colorpicker.ColorPickerPalette;

import javax.inject.Inject;

/**
 * Action to choose a color for a folder.
 */
public final class ColorPickerAction implements SelectionAction {
    private EntryImpressions entryImpressions;
    private TrashSheetModuleA colorPickerPrefs;
    private HostActivity hostActivity;
    private FolderColorResolver folderColorResolver;
    private UiEventTracker activityTracker;
    /**
     * Built once at class load and used as the template that every impression event copies.
     */
    private static TrackerEvent trackerEvent;

    static {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 1182;
        trackerEvent = builder.build();
    }

    @Inject
    ColorPickerAction(HostActivity hostActivity, UiEventTracker activityTracker, EntryImpressions entryImpressions, Optional<TrashSheetModuleA> optional, FolderColorResolver folderColorResolver) {
        this.hostActivity = hostActivity;
        this.activityTracker = activityTracker;
        this.entryImpressions = entryImpressions;
        // Null when the optional dependency is absent; applyWithCallback tests this to decide
        // whether to do anything.
        this.colorPickerPrefs = optional.orNull();
        this.folderColorResolver = folderColorResolver;
    }

    @Override
    public final void applyToSelection(AccountId accountId, ImmutableList items) {
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList items) {
        // Without colorPickerPrefs nothing happens, and the callback is not run either.
        if (this.colorPickerPrefs != null) {
            // selectedColor keeps the first colored item's color resource id, or -1 if no item has
            // a color. sameColor stays true only while every later colored item has that same id.
            int selectedColor = -1;
            boolean sameColor = true;
            ImmutableList.Builder<EntrySpecColorPair> immutableMutableList = new ImmutableList.Builder<EntrySpecColorPair>();
            boolean first = true;
            for (Object o : items) {
                SelectionItem selectionItem = (SelectionItem) o;
                ColorSpec sharing = selectionItem.entry.getSharing();
                // Items whose getSharing() is null are left out of the pair list and do not take
                // part in the color comparison.
                if (sharing != null) {
                    immutableMutableList.add(new EntrySpecColorPair(selectionItem.entrySpec, ColorSpec.colorFor(sharing).value));
                    if (first) {
                        selectedColor = ColorSpec.colorFor(sharing).colorResId;
                        first = false;
                        continue;
                    }
                    boolean matches;
                    // Once a mismatch is seen, sameColor stays false. For example, ids A, A, B end
                    // with false, so the dialog opens with no preselected color.
                    if (sameColor) {
                        matches = selectedColor == ColorSpec.colorFor(sharing).colorResId;
                    } else {
                        matches = sameColor;
                    }
                    sameColor = matches;
                }
            }
            ImmutableList<EntrySpecColorPair> mutableList = immutableMutableList.build();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) this.hostActivity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int columns;
            // Denser screens get a wider palette: 320 dpi gives 5 columns and 240 dpi gives 4.
            if (displayMetrics.densityDpi > 280) {
                columns = 5;
            } else {
                columns = 4;
            }
            UiEventTracker activityTracker = this.activityTracker;
            // The event copies the static template and adds the entry specs of all selected items,
            // mapped from the selection items.
            TrackerEvent event = new TrackerEventBuilder.Builder(trackerEvent)
                    .addModifier(new SpecsImpressionContributor(this.entryImpressions, new Lists.TransformingRandomAccessList<>(items, new SelectionItemToEntrySpecFunction())))
                    .build();
            activityTracker.tracker.trackEventWithParams(new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
            Color[] values = Color.values();
            int initialColor;
            // A color is preselected only when all colored items agree. Mixed colors, or a
            // selection with no colors, pass -1.
            if (sameColor) {
                initialColor = selectedColor;
            } else {
                initialColor = -1;
            }
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle bundle = new Bundle();
            // The arguments carry the title resource, the entry-color pairs, palette arguments
            // built from all Color values, and the number of those values.
            bundle.putInt("title_id", 2131887512);
            bundle.putSerializable("entry_spec", mutableList);
            bundle.putBundle("color_picker", ColorPickerPalette.createArguments(values, initialColor, columns));
            bundle.putInt("color_picker_count", values.length);
            dialog.setArguments(bundle);
            FragmentTransactionBase transaction = ((FragmentManager2) this.hostActivity.fragments.host.fragmentManager).beginTransaction();
            // The transaction is added to the back stack under the same tag the dialog is shown
            // with.
            transaction.addToBackStack("ColorPickerDialog");
            dialog.show(transaction, "ColorPickerDialog");
            // The callback runs only after the dialog transaction has been handed to show.
            runnable.run();
        }
    }

    @Override
    public final boolean isEnabled(ImmutableList items, Object ignored) {
        // With the folder color flag off, the action is never enabled.
        if (this.folderColorResolver.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
            for (Object o : items) {
                SelectionItem selectionItem = (SelectionItem) o;
                // Every item must be shareable, not deletable, and have no shortcut target; a
                // single failure disables the action. With the flag on, an empty selection gives
                // true.
                if (!selectionItem.canShare || selectionItem.canDelete || selectionItem.entry.getShortcutTarget() != null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
