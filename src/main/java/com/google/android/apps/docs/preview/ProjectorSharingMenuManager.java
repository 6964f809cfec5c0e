package com.google.android.apps.docs.preview;

import android.app.Activity;
import android.view.MenuItem;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.selection.SelectionItem;

import javax.inject.Inject;

import unnamed.ImmutableList;
import unnamed.LinkSharingAction;
import unnamed.RegularImmutableList;
import unnamed.SelectionAction;
import unnamed.ShowSharingInfoAction;

/**
 * The share submenu of the preview screen: the share actions offered for the entry shown
 * ({@link #selection}, set by the preview activity), and the listener that runs the one picked.
 */
public final class ProjectorSharingMenuManager {

  /** The share actions of the submenu, in menu order, with their item, title and icon. */
  public enum ShareAction {
    ADD_PEOPLE(R.id.menu_sharing, R.string.selection_actions_controller_share,
        R.drawable.selection_actions_controller_share),
    SHARE_LINK(R.id.share_link, R.string.selection_actions_controller_share_link,
        R.drawable.link_sharing_view_icon);

    public final int itemId;
    public final int titleId;
    public final int iconId;

    ShareAction(int itemId, int titleId, int iconId) {
      this.itemId = itemId;
      this.titleId = titleId;
      this.iconId = iconId;
    }

    /** The selection action that performs this share action. */
    public SelectionAction<SelectionItem> toFunction(ActionHelper actionHelper) {
      switch (this) {
        case ADD_PEOPLE:
          return actionHelper.addPeople;
        case SHARE_LINK:
          return actionHelper.shareLink;
        default:
          throw new IllegalStateException(String.valueOf(this));
      }
    }

    static ShareAction forItemId(int itemId) {
      for (ShareAction action : values()) {
        if (action.itemId == itemId) {
          return action;
        }
      }
      return null;
    }
  }

  /** The selection actions behind the share actions. */
  public static final class ActionHelper {
    public final ShowSharingInfoAction addPeople;
    public final LinkSharingAction shareLink;

    @Inject
    public ActionHelper(ShowSharingInfoAction addPeople, LinkSharingAction shareLink) {
      this.addPeople = addPeople;
      this.shareLink = shareLink;
    }
  }

  public final Activity activity;
  public final ActionHelper actionHelper;

  /** The entry shown, as a one-item selection; empty until the preview sets it. */
  public ImmutableList<SelectionItem> selection = (ImmutableList) RegularImmutableList.EMPTY;

  /** Runs the share action of the menu item picked on the current selection. */
  public final MenuItem.OnMenuItemClickListener clickListener = new MenuItem.OnMenuItemClickListener() {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
      ShareAction action = ShareAction.forItemId(item.getItemId());
      if (action == null || selection.isEmpty()) {
        return false;
      }
      SelectionAction<SelectionItem> function = action.toFunction(actionHelper);
      if (!function.isEnabled(selection, null)) {
        return false;
      }
      function.applyToSelection(selection.get(0).entrySpec.accountId, selection);
      return true;
    }
  };

  @Inject
  public ProjectorSharingMenuManager(Activity activity, ActionHelper actionHelper) {
    this.activity = activity;
    this.actionHelper = actionHelper;
  }
}
