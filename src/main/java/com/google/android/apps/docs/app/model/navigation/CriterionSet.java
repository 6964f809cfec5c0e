package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;

import unnamed.AccountId;
import unnamed.CachedSearchTerm;
import unnamed.EntriesFilter;
import unnamed.EntryFilterVisitor;

/**
 * A CriterionSet is a set of Criteria to limit results of a metadata
 * query. CriterionSet is a wrapper class for the collection of classes that implement
 * {@link Criterion}.
 */
public interface CriterionSet extends Parcelable, Iterable<Criterion> {

  /**
   * Check if the CriterionSet contains the given criterion
   * @return true if the criterion is in the set, false otherwise
   */
  public boolean contains(Criterion criterion);

  /**
   * Returns the cached search term which identifies the cached search results.
   */
  public CachedSearchTerm getSearchTerm();

  /**
   * Accept a EntryFilterVisitor to operate on this object
   *
   * @param visitor A visitor implemented to operate on this object.
   * @return The return value of the visitor's #getResult() call.
   */
  public <T> T accept(EntryFilterVisitor<T> visitor) throws EntryFilterVisitor.VisitException;

  /**
   * Get the account associated with this criterionSet
   * @return the account of the first account criterion
   */
  public AccountId getAccount();

  /**
   * Get an EntrySpec for the children of a collection based on this CriterionSet
   * @return the entry spec for a collection, or null if not found
   */
  public EntrySpec getChildrenOfCollection();

  /**
   * Get a filter based on this CriterionSet
   * @return the filter represented by this {@link CriterionSet}.
   */
  public EntriesFilter getEntriesFilter();

  /**
   * Get the view-specific criteria from the set
   * @return A view-specific criterion, if one is found
   */
  public ViewAwareCriteria getViewAwareCriteria();
}
