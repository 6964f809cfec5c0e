/*
 * Carries one cached search term: accept passes it to visitSearch, and
 * CriterionSetImpl.getSearchTerm returns it. The criterion is view-aware, with a fixed view type,
 * and is not inheritable. In a parcel the term is flattened into its text expression, its cached
 * search id and two serialized shortcut-term values.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.CachedSearchTerm;
import unnamed.EntryFilterVisitor;
import unnamed.SearchCriterionCreator;

/**
 * SearchCriterion builds query filters from search terms.
 */
public class SearchCriterion implements ViewAwareCriteria {

  public static final Parcelable.Creator<SearchCriterion> CREATOR =
      new SearchCriterionCreator();

  public final CachedSearchTerm searchTerm;

  public SearchCriterion(CachedSearchTerm cachedSearchTerm) {
    if (cachedSearchTerm == null) {
      throw new NullPointerException();
    }
    // The term is non-null after construction, so equals, hashCode and writeToParcel can
    // dereference it without a check.
    this.searchTerm = cachedSearchTerm;
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitSearch(searchTerm);
  }

  @Override
  public final boolean isInheritable() {
    return false;
  }

  @Override
  public final int getViewType() {
    return 14;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof SearchCriterion) {
      SearchCriterion other = (SearchCriterion) o;
      return this.searchTerm.equals(other.searchTerm);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {SearchCriterion.class, searchTerm});
  }

  @Override
  public String toString() {
    return String.format("SearchCriterion {cachedSearchTerm=%s}", searchTerm);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // These four values are written in a fixed order, and a reader must take them back as a
    // string, a long, then two serializables.
    dest.writeString(this.searchTerm.term.textExpression);
    dest.writeLong(this.searchTerm.cachedSearchId);
    dest.writeSerializable(this.searchTerm.term.shortcutTerms);
    dest.writeSerializable(this.searchTerm.term.extraShortcutTerms);
  }
}
