/*
 * Fills an existing action sheet once the filtered selection arrives. onResult checks that every
 * selected item has an entry and builds a header: name, icon and unselect button for one item, or
 * a count for several. It then turns the controller's action items for that selection into sheet
 * rows, each tied to an ActionRunnable that holds the same selection copy and this sheet. It reads
 * the isDismissed flag that ActionRunnable sets, so a sheet whose action already completed is
 * closed instead of refilled. Apart from that, its body matches SheetDisplayCallback's, but it
 * reuses the given fragment rather than adding a new one.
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
 * Holds the controller and the sheet fragment that this result is written into or dismisses.
 */
final class SelectionSheetCallback extends UnifiedActionsController.SelectionFilterTask {
        private UnifiedActionsController presenter;
        private SheetFragment sheetFragment;

        SelectionSheetCallback(UnifiedActionsController controller,
                               Map selectedItems,
                               DefaultEntryActionPolicy entryHelper,
                               SheetFragment sheetFragment) {
            super(selectedItems, entryHelper);
            this.presenter = controller;
            this.sheetFragment = sheetFragment;
        }

        @Override
        public final void onResult(Object selectedItems) {
            Map map = (Map) selectedItems;
            // Only fill the sheet if the selection is not empty and this controller has not been
            // dismissed; otherwise close the sheet.
            if (map.size() > 0 && !this.presenter.isDismissed) {
                UnifiedActionsController presenter = this.presenter;
                SheetFragment sheetFragment = this.sheetFragment;
                // Every value must carry an entry; one null entry throws before any view is
                // inflated.
                for (SelectionItem selectionItem : (Collection<SelectionItem>) map.values()) {
                    if (selectionItem.entry == null) {
                        throw new NullPointerException(String.valueOf("SelectionItem has invalid entry"));
                    }
                }
                // accountService is cast to Activity to reach its inflater and resources; any
                // other type throws ClassCastException.
                LayoutInflater layoutInflater = ((Activity) presenter.accountService).getLayoutInflater();
                // The header is inflated without a parent because setContentView below attaches it
                // to the sheet.
                ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.actions_sheet_title_header, null, false);
                // The header layout's first child is used as the LeftRightIconLayout that all of
                // the header settings below go to.
                LeftRightIconLayout leftRightIconLayout = (LeftRightIconLayout) viewGroup.getChildAt(0);
                if (map.size() == 1) {
                    // getOnlyElement is safe here because size 1 was just checked.
                    EntryFields entry = ((SelectionItem) Iterators.getOnlyElement(map.values().iterator())).entry;
                    // An entry counts as having a custom thumbnail only when its status is
                    // HAS_THUMBNAIL and it also has a thumbnail link; a status without a link
                    // falls back to the kind icon.
                    boolean hasCustomThumbnail = com.google.android.apps.docs.entry.ThumbnailStatus.HAS_THUMBNAIL.equals(entry.getThumbnailStatus()) && entry.getThumbnailLink() != null;
                    leftRightIconLayout.setText(entry.getFileName());
                    leftRightIconLayout.setShowIcon(true);
                    Drawable drawable;
                    if (hasCustomThumbnail) {
                        // An entry with a custom thumbnail gets a fixed drawable rather than an
                        // icon for its kind.
                        drawable = presenter.context.getResources().getDrawable(R.drawable.fallback_arrangement_fileperson_color_phoenix);
                    } else {
                        // Picks the icon from kind, MIME type and whether the entry is a shortcut.
                        Drawable kindIcon = presenter.context.getResources().getDrawable(IconResolver.resolveIcon(entry.getKind(), entry.getMimeType(), (entry.getShortcutTarget() != null)));
                        if (entry.getKind().equals(Kind.COLLECTION)) {
                            Resources resources = presenter.context.getResources();
                            FolderColorResolver folderColorResolver = presenter.eventBus;
                            ColorSpec colorSpec = entry.getSharing();
                            // Folder colors are only applied while the feature is enabled.
                            if (!folderColorResolver.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
                                colorSpec = null;
                            }
                            // Folders are tinted with the entry's color spec; with the flag off
                            // the spec is null and the icon is passed to tintDrawable without a
                            // color.
                            drawable = ColorSpec.tintDrawable(resources, kindIcon, colorSpec, (entry.getShortcutTarget() != null));
                        } else {
                            drawable = kindIcon;
                        }
                    }
                    leftRightIconLayout.setIcon(drawable);
                    // The content description is either the custom-thumbnail label or the title
                    // for the entry's kind, matching the icon chosen above.
                    String string = hasCustomThumbnail ? presenter.context.getString(R.string.action_bar_custom_thumbnail_type) : presenter.context.getString(KindTitleMap.getTitleResId(entry.getKind()));
                    if (hasCustomThumbnail) {
                        leftRightIconLayout.setIconContentDescription(string);
                    } else {
                        // Only entries without a custom thumbnail get the check icon and unselect
                        // button, whose click deselects this entry through EntryMenuClickListener.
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
                    // Several items show a plural count string with no icons. For example, 3
                    // selected items pick the plural form for 3 and format it with the number 3.
                    leftRightIconLayout.setText(presenter.context.getResources().getQuantityString(R.plurals.selected_item_count, map.size(), Integer.valueOf(map.size())));
                    leftRightIconLayout.setShowIcon(false);
                    leftRightIconLayout.setShowSecondaryIcon(false);
                }
                sheetFragment.setContentView(viewGroup);
                SheetBuilder sheetBuilder = new SheetBuilder(presenter.accountService);
                sheetBuilder.layoutType = SheetBuilder.LayoutType.LIST;
                // One copy of the selection is shared by the action lookup and every
                // ActionRunnable, so actions run on the selection as it was when the sheet was
                // built.
                ImmutableList copyOf = ImmutableList.copyOf(map.values());
                for (DocListPresenter.ActionItem actionItem : (Iterable<DocListPresenter.ActionItem>) presenter.selectionController.getActionItems(copyOf)) {
                    // Each added row, separator or not, advances selectedPosition by one. For A,
                    // SEPARATOR, B, the separator's value stored in gridItemIds is two more than
                    // the starting value.
                    if (actionItem == DocListPresenter.ActionItem.SEPARATOR) {
                        sheetBuilder.items.add(SheetItem.SEPARATOR);
                        sheetBuilder.selectedPosition++;
                        sheetBuilder.gridItemIds.add(sheetBuilder.selectedPosition);
                    } else {
                        SheetItem.Builder itemBuilder = SheetItem.builder();
                        DrawableSource drawableSource = actionItem.icon;
                        // Every non-separator action must have an icon; a null icon throws and
                        // aborts building the whole sheet.
                        if (drawableSource == null) {
                            throw new NullPointerException("Null iconRes");
                        }
                        itemBuilder.iconRes = drawableSource;
                        itemBuilder.iconTintRes = actionItem.iconTintRes;
                        itemBuilder.titleRes = actionItem.title;
                        itemBuilder.contentDescriptionRes = actionItem.contentDescriptionRes;
                        itemBuilder.textColor = actionItem.textColor;
                        itemBuilder.checked = actionItem.checked;
                        // The runnable carries this sheet so that a successful action can dismiss
                        // it.
                        itemBuilder.action = new ActionRunnable(presenter, actionItem, copyOf, sheetFragment);
                        SheetItem sheetItem = itemBuilder.build();
                        sheetBuilder.items.add(sheetItem);
                        sheetBuilder.selectedPosition++;
                    }
                }
                // The built list becomes the sheet's footer and is also stored on the fragment.
                RecyclerView recyclerView = sheetBuilder.build();
                sheetFragment.setFooterView(recyclerView);
                sheetFragment.recyclerView = recyclerView;
                // The scroll view is told about the list only if the fragment already has one.
                if (sheetFragment.scrollView != null) {
                    sheetFragment.scrollView.setRecyclerViewForSizing(recyclerView);
                }
                // The selection handler receives the same map that the header was built from,
                // together with the controller's dialogManager.
                sheetFragment.selectionHandler = new SheetFragment.SelectionListener(map, presenter.dialogManager);
            } else {
                this.sheetFragment.dismissSheet(true);
            }
        }
    }
