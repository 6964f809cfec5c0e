/*
 * Enum of the six entry types a user can create, each holding five Android resource ids (title,
 * singular name, plural name, description, icon) and a sort order. The sort orders run 1 to 6 in
 * declaration order. byKindName finds the constant for a kind name string. getDefaultLabelResId
 * returns a fixed resource id that belongs to no constant.
 */
package com.google.android.apps.docs.doclist.documentcreation;

import com.google.android.apps.docs.entry.Kind;

import unnamed.ImmutableMap;

/**
 * UI information about a user-initiated entry creation.
 */
public enum NewEntryCreationInfo  {
  COLLECTION(
      2131886382,
      2131887095,
      2131886372,
      2131886354,
      2131886363,
      1),
  TEAM_DRIVE(
      2131886385,
      2131887098,
      2131886375,
      2131886359,
      2131886366,
      2),
  DOCUMENT(2131886383,
      2131887096,
      2131886370,
      2131886352,
      2131886361,
      3),
  DRAWING(2131886381,
      2131887094,
      2131886371,
      2131886353,
      2131886362,
      4),
  PRESENTATION(2131886384,
      2131887097,
      2131886373,
      2131886356,
      2131886364,
      5),
  SPREADSHEET(2131886386,
      2131887099,
      2131886374,
      2131886358,
      2131886365,
      6);

  /**
   * Each of these fields is set once by the constructor from the constant's arguments, in this
   * order.
   */
  public final int titleResId;
  public final int singularNameResId;
  public final int pluralNameResId;
  public final int descriptionResId;
  public final int iconResId;
  /**
   * A lower value sorts earlier, for example COLLECTION (1) before SPREADSHEET (6).
   */
  public final int sortOrder;

  /**
   * Returns the default label resource id for the new entry menu item.
   */
  public static int getDefaultLabelResId() {
    return 2131886355;
  }

  NewEntryCreationInfo(int titleResId, int singularNameResId, int pluralNameResId,
      int descriptionResId, int iconResId, int sortOrder) {
    this.titleResId = titleResId;
    this.singularNameResId = singularNameResId;
    this.pluralNameResId = pluralNameResId;
    this.descriptionResId = descriptionResId;
    this.iconResId = iconResId;
    this.sortOrder = sortOrder;
  }

  /**
   * Lookup from a kind's name to its creation info. Five keys come from Kind constant names, so
   * they follow any change to those names.
   */
  public static final ImmutableMap<String, NewEntryCreationInfo> byKindName =
      new ImmutableMap.Builder<String, NewEntryCreationInfo>()
          .put(Kind.COLLECTION.name(), COLLECTION)
          .put("TEAM_DRIVE", TEAM_DRIVE)
          .put(Kind.DOCUMENT.name(), DOCUMENT)
          .put(Kind.SPREADSHEET.name(), SPREADSHEET)
          .put(Kind.PRESENTATION.name(), PRESENTATION)
          .put(Kind.DRAWING.name(), DRAWING)
          .build();
}
