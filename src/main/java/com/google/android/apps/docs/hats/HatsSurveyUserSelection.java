package com.google.android.apps.docs.hats;

import unnamed.AccountId;

/**
 * Storage interface for HaTS survey user selections, kept per account.
 */
public interface HatsSurveyUserSelection {
  /**
   * The user's selection for a survey.
   *
   * There is a distinction between a {@code PREVIOUSLY_SELECTED} and a {@code NEWLY_SELECTED}
   * selection, although both count as selected.
   */
  enum UserSelection {
    /**
     * No selection has been made.
     */
    NOT_SELECTED(false),

    /**
     * The selection was made earlier.
     */
    PREVIOUSLY_SELECTED(true),

    /**
     * The selection has just been made.
     */
    NEWLY_SELECTED(true);

    /**
     * Whether a selection has been made.
     */
    public final boolean selected;

    UserSelection(boolean selected) {
      this.selected = selected;
    }
  }

  /**
   * Gets the user's selection for the given account.
   *
   * @param accountId The account for which to return the selection
   *
   * @return The selection state for the user, one of NOT_SELECTED,
   *     PREVIOUSLY_SELECTED, or NEWLY_SELECTED.
   */
  UserSelection getUserSelection(AccountId accountId);

  /**
   * Records that the user has made a selection.
   *
   * @param accountId  The account the selection belongs to
   */
  void setUserSelection(AccountId accountId);
}
