/*
 * Builds a new action sheet for the filtered selection and, when the controller's documentStore
 * flag is enabled, adds it to the activity's fragment manager. onResult first stores the map on
 * the controller, then checks every item's entry, builds the header and the action rows in the
 * same way as SelectionSheetCallback, and ties each row to an ActionRunnable holding the new
 * fragment. An empty selection builds nothing and shows nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.docs.common.actionsheets.SheetBuilder;
import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.common.layout.LeftRightIconLayout;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.Kind;
import com.google.bionics.scanner.docscanner.R;
import unnamed.Iterators;

import java.util.Collection;
import java.util.Map;

/**
 * Holds the controller whose selectionItems, action items and fragment manager the new sheet uses.
 */
final class SheetDisplayCallback extends UnifiedActionsController.SelectionFilterTask {
        private UnifiedActionsController controller;

        SheetDisplayCallback(UnifiedActionsController presenter, Map selectedItems, DefaultEntryActionPolicy
                                     entryHelper) {
            super(selectedItems, entryHelper);
            this.controller = presenter;
        }

        @Override
        public final void onResult(Object selectedItems) {
            // Only build a new sheet if the selection is not empty.
            Map map = (Map) selectedItems;
            // Stored before the size check, so an empty result also replaces the controller's
            // previous selection.
            this.controller.selectionItems = map;
            if (map.size() > 0) {
                // Each non-empty result creates a new fragment; this method does not close any
                // earlier sheet.
                SheetFragment sheetFragment = new SheetFragment();
                UnifiedActionsController presenter = this.controller;
                // A SelectionItem without an entry throws before any view is inflated.
                for (SelectionItem selectionItem : (Collection<SelectionItem>) map.values()) {
                    if (selectionItem.entry == null) {
                        throw new NullPointerException(String.valueOf("SelectionItem has invalid entry"));
                    }
                }
                // accountService is used as the Activity that supplies the inflater, resources and
                // fragment host.
                LayoutInflater layoutInflater = ((Activity) presenter.accountService).getLayoutInflater();
                ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.actions_sheet_title_header, null, false);
                LeftRightIconLayout leftRightIconLayout = (LeftRightIconLayout) viewGroup.getChildAt(0);
                if (map.size() == 1) {
                    // getOnlyElement cannot fail here because the map has exactly one value.
                    EntryFields entry = ((SelectionItem) Iterators.getOnlyElement(map.values().iterator())).entry;
                    // True only for HAS_THUMBNAIL with a non-null thumbnail link; either condition
                    // alone falls back to the kind icon.
                    boolean hasCustomThumbnail = com.google.android.apps.docs.entry.ThumbnailStatus.HAS_THUMBNAIL.equals(entry.getThumbnailStatus()) && entry.getThumbnailLink() != null;
                    leftRightIconLayout.setText(entry.getFileName());
                    leftRightIconLayout.setShowIcon(true);
                    Drawable drawable;
                    if (hasCustomThumbnail) {
                        // With a custom thumbnail the header shows this fixed drawable instead of
                        // a kind icon.
                        drawable = presenter.context.getResources().getDrawable(R.drawable.fallback_arrangement_fileperson_color_phoenix);
                    } else {
                        // The icon depends on the entry's kind, its MIME type and whether it has a
                        // shortcut target.
                        Drawable kindIcon = presenter.context.getResources().getDrawable(IconResolver.resolveIcon(entry.getKind(), entry.getMimeType(), (entry.getShortcutTarget() != null)));
                        if (entry.getKind().equals(Kind.COLLECTION)) {
                            Resources resources = presenter.context.getResources();
                            FolderColorResolver folderColorResolver = presenter.eventBus;
                            ColorSpec colorSpec = entry.getSharing();
                            // Folder colors are only applied while the feature is enabled.
                            if (!folderColorResolver.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
                                colorSpec = null;
                            }
                            // Folder icons are passed through tintDrawable; a null spec when the
                            // flag is off means no folder color is applied.
                            drawable = ColorSpec.tintDrawable(resources, kindIcon, colorSpec, (entry.getShortcutTarget() != null));
                        } else {
                            drawable = kindIcon;
                        }
                    }
                    leftRightIconLayout.setIcon(drawable);
                    // The description is the custom-thumbnail label or the title for the entry's
                    // kind.
                    String string = hasCustomThumbnail ? presenter.context.getString(R.string.action_bar_custom_thumbnail_type) : presenter.context.getString(KindTitleMap.getTitleResId(entry.getKind()));
                    if (hasCustomThumbnail) {
                        leftRightIconLayout.setIconContentDescription(string);
                    } else {
                        // The check icon and unselect button appear only for entries without a
                        // custom thumbnail.
                        leftRightIconLayout.setIconContentDescription(string);
                        Resources resources = ((Activity) presenter.accountService).getResources();
                        leftRightIconLayout.setShowSecondaryIcon(true);
                        leftRightIconLayout.setSecondaryIconBackground(ContextCompat.getDrawable((Activity) presenter.accountService, R.drawable.ic_check_background_circle));
                        leftRightIconLayout.setSecondaryIcon(R.drawable.ic_check_white_24dp);
                        leftRightIconLayout.setSecondaryIconTint(resources.getColor(R.color.white));
                        leftRightIconLayout.setSecondaryIconContentDescription(resources.getString(R.string.unselect_item));
                        leftRightIconLayout.setSecondaryIconClickListener(new EntryMenuClickListener(presenter, entry));
                    }
                } else {
                    // More than one item shows only a count. For example, 2 items use the plural
                    // form for 2 with the number 2 filled in.
                    leftRightIconLayout.setText(presenter.context.getResources().getQuantityString(R.plurals.selected_item_count, map.size(), Integer.valueOf(map.size())));
                    leftRightIconLayout.setShowIcon(false);
                    leftRightIconLayout.setShowSecondaryIcon(false);
                }
                sheetFragment.setContentView(viewGroup);
                UnifiedActionsController presenter2 = this.controller;
                SheetBuilder sheetBuilder = new SheetBuilder(presenter2.accountService);
                sheetBuilder.layoutType = SheetBuilder.LayoutType.LIST;
                // Every ActionRunnable gets this one copy, so later changes to the map do not
                // change which items an action runs on.
                ImmutableList copyOf = ImmutableList.copyOf(map.values());
                for (DocListPresenter.ActionItem actionItem : (Iterable<DocListPresenter.ActionItem>) presenter2.selectionController.getActionItems(copyOf)) {
                    // Separators and action rows each advance selectedPosition, and only
                    // separators record the new value in gridItemIds.
                    if (actionItem == DocListPresenter.ActionItem.SEPARATOR) {
                        sheetBuilder.items.add(SheetItem.SEPARATOR);
                        sheetBuilder.selectedPosition++;
                        sheetBuilder.gridItemIds.add(sheetBuilder.selectedPosition);
                    } else {
                        SheetItem.Builder itemBuilder = SheetItem.builder();
                        DrawableSource drawableSource = actionItem.icon;
                        // Every non-separator item needs an icon; a null one throws and no sheet
                        // is built.
                        if (drawableSource == null) {
                            throw new NullPointerException("Null iconRes");
                        }
                        itemBuilder.iconRes = drawableSource;
                        itemBuilder.iconTintRes = actionItem.iconTintRes;
                        itemBuilder.titleRes = actionItem.title;
                        itemBuilder.contentDescriptionRes = actionItem.contentDescriptionRes;
                        itemBuilder.textColor = actionItem.textColor;
                        itemBuilder.checked = actionItem.checked;
                        // Each runnable receives the new fragment so that a successful action
                        // dismisses this sheet.
                        itemBuilder.action = new ActionRunnable(presenter2, actionItem, copyOf, sheetFragment);
                        SheetItem sheetItem = itemBuilder.build();
                        sheetBuilder.items.add(sheetItem);
                        sheetBuilder.selectedPosition++;
                    }
                }
                RecyclerView recyclerView = sheetBuilder.build();
                sheetFragment.setFooterView(recyclerView);
                sheetFragment.recyclerView = recyclerView;
                // The scroll view takes the list for sizing only when the fragment already has a
                // scroll view.
                if (sheetFragment.scrollView != null) {
                    sheetFragment.scrollView.setRecyclerViewForSizing(recyclerView);
                }
                sheetFragment.selectionHandler = new SheetFragment.SelectionListener(map, presenter2.dialogManager);
                // The sheet joins the back stack under the tag unified_actions, so Back removes
                // it. Without the flag, the sheet is built but never added and nothing is shown.
                if (this.controller.documentStore.enabled) {
                    // 16908290 is android.R.id.content.
                    ((FragmentManager2) this.controller.accountService.fragments.host.fragmentManager).beginTransaction()
                            .add(16908290, sheetFragment, "unified_actions").addToBackStack("unified_actions").getIndex();
                }
            }
        }
}
