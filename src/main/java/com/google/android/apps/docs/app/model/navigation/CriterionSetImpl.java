/*
 * Holds an ordered list of Criterion objects for one view and answers questions about it by
 * scanning that list. getSearchTerm, getChildrenOfCollection and getAccount each return the field
 * of the first criterion of the matching class. accept feeds every criterion to one visitor in
 * list order and then returns that visitor's result. getEntriesFilter and getViewAwareCriteria
 * filter the list by type through iterable views and return the first match or null. Equality and
 * hashing ignore both order and duplicates.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.Predicates;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountId;
import unnamed.CachedSearchTerm;
import unnamed.CriterionSetImplCreator;
import unnamed.EntriesFilter;
import unnamed.EntriesFilterFunction;
import unnamed.EntryFilterVisitor;
import unnamed.FilteredIterable;
import unnamed.FluentIterable;
import unnamed.ImmutableSet;
import unnamed.TransformedIterable;

/**
 * CriterionSetImpl is an implementation of the CriterionSet class. It looks through the
 * Criterion instances in the set and creates objects for the indicated filters.
 */
public class CriterionSetImpl implements CriterionSet {
  public static final Parcelable.Creator<CriterionSetImpl> CREATOR =
      new CriterionSetImplCreator();

  /**
   * Filled in the constructor by copying the caller's collection into a new ArrayList in its
   * iteration order. Later changes to the passed collection do not reach it.
   */
  private List<Criterion> criteria;

  /**
   * Create a CriterionSetImpl
   * @param criteria A collections of criteria defining the current view.
   */
  public CriterionSetImpl(Collection<Criterion> criteria) {
    this.criteria = new ArrayList<Criterion>(criteria);
  }

  /**
   * Returns true when every criterion here is also in superset; an empty set is a subset of any
   * set.
   */
  private final boolean isSubsetOf(CriterionSet superset) {
    for (Criterion myCriterion : criteria) {
      if (!superset.contains(myCriterion)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Check if the CriterionSet contains the given criterion
   * @return true if the criterion is in the set, false otherwise
   */
  @Override
  public boolean contains(Criterion criterion) {
    return criteria.contains(criterion);
  }

  /**
   * Returns the search term of the first search criterion, or null if there is none.
   */
  public CachedSearchTerm getSearchTerm() {
    for (Criterion criterion : this.criteria) {
      if (criterion instanceof SearchCriterion) {
        return ((SearchCriterion) criterion).searchTerm;
      }
    }
    return null;
  }

  @Override
  public <T> T accept(EntryFilterVisitor<T> visitor) throws EntryFilterVisitor.VisitException {
    // Each criterion calls its visit method on the shared visitor, and the result is read only
    // after all of them have run.
    for (Criterion criterion : this.criteria) {
      criterion.accept(visitor);
    }
    return visitor.getResult();
  }

  @Override
  public EntrySpec getChildrenOfCollection() {
    for (Criterion criterion : this.criteria) {
      if (criterion instanceof ChildrenOfCollectionCriterion) {
        return ((ChildrenOfCollectionCriterion) criterion).collectionSpec;
      }
    }
    return null;
  }

  @Override
  public AccountId getAccount() {
    for (Criterion criterion : this.criteria) {
      if (criterion instanceof AccountCriterion) {
        return ((AccountCriterion) criterion).accountId;
      }
    }
    // A missing AccountCriterion is reported by throwing rather than by returning null, unlike the
    // other lookups; the message lists the criteria.
    throw new RuntimeException("Criteria without account name: " + criteria);
  }

  public EntriesFilter getEntriesFilter() {
    FluentIterable criteriaView;
    if (criteria instanceof FluentIterable) {
      criteriaView = (FluentIterable) criteria;
    } else {
      criteriaView = FluentIterable.from(criteria);
    }
    // Uses the iterable wrapped by the view when there is one, else the view itself.
    Iterable criterias = (Iterable) criteriaView.iterableDelegate.or(criteriaView);
    if (criterias == null) {
      throw new NullPointerException();
    }
    // Keep only the entries filter criteria and map them to their filters.
    FluentIterable filterCriteria =
        new FilteredIterable(criterias, new Predicates.InstanceOfPredicate(EntriesFilterCriterion.class));
    EntriesFilterFunction toFilter = new EntriesFilterFunction();
    Iterable filterIterable = (Iterable) filterCriteria.iterableDelegate.or(filterCriteria);
    if (filterIterable == null) {
      throw new NullPointerException();
    }
    // Maps each remaining EntriesFilterCriterion through EntriesFilterFunction and takes the first
    // element of the flattened result. With no such criterion the iterator is empty and the method
    // returns null.
    Iterator iter =
        FluentIterable.from(unnamed.Iterables.concat((Iterable) new TransformedIterable(filterIterable, toFilter))).iterator();
    if (iter.hasNext()) {
      return (EntriesFilter) iter.next();
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ViewAwareCriteria getViewAwareCriteria() {
    FluentIterable criteriaView;
    if (criteria instanceof FluentIterable) {
      criteriaView = (FluentIterable) criteria;
    } else {
      criteriaView = FluentIterable.from(criteria);
    }
    Iterable criterias = (Iterable) criteriaView.iterableDelegate.or(criteriaView);
    if (criterias == null) {
      throw new NullPointerException();
    }
    // Of the classes shown, ChildrenOfCollectionCriterion, EntriesFilterCriterion and
    // SearchCriterion implement ViewAwareCriteria, so whichever of them comes first in the list is
    // returned.
    FluentIterable viewAwareCriteria =
        new FilteredIterable(criterias, new Predicates.InstanceOfPredicate(ViewAwareCriteria.class));
    Iterator iter = viewAwareCriteria.iterator();
    return iter.hasNext() ? (ViewAwareCriteria) iter.next() : null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof CriterionSetImpl) {
      // Example: lists [A, B, A] and [B, A] are equal because each list's elements all appear in
      // the other.
      CriterionSetImpl other = (CriterionSetImpl) o;
      // Subset ordering is irrelevant
      return this.isSubsetOf(other) && other.isSubsetOf(this);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashing a set copy drops order and duplicates, which keeps hashCode consistent with the
    // subset-based equals. Both example lists hash from the set {A, B}.
    return Arrays.hashCode(new Object[] {CriterionSetImpl.class,
        ImmutableSet.copyOf(criteria)});
  }

  @Override
  public Iterator<Criterion> iterator() {
    return criteria.iterator();
  }

  @Override
  public String toString() {
    return String.format("CriterionSet %s", criteria.toString());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    if (out == null) {
      throw new NullPointerException();
    }
    // Writes the criteria in list order as one list value; out must not be null.
    out.writeList(criteria);
  }
}
