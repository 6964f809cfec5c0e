/*
 * Visitor that collects readable parts of a path: the sort name, the names of folders or files and
 * the search text. describe joins them with ", ". Only visitSort, visitEntrySpec and visitSearch
 * add parts; the other visits add nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PathDescriptionBuilder implements EntryFilterVisitor {
  private EntryRepository entryRepository;
  /**
   * The parts are kept in the order they are visited and are never cleared, so reusing one builder
   * adds to the earlier parts.
   */
  private List<String> parts = new ArrayList<String>();
  public final Context context;

  public PathDescriptionBuilder(EntryRepository entryRepository, Context context) {
    this.entryRepository = entryRepository;
    this.context = context;
  }

    public String describe() {
        // Example: the parts "Docs" and a sort name give "Docs, <sort>". With no parts the method
        // returns null, not an empty string.
        boolean added = false;
        StringBuilder description = new StringBuilder();
        for (String part : this.parts) {
            if (added) {
                description.append(", ");
            }
            added = true;
            description.append(part);
        }
        return added ? description.toString() : null;
    }

  @Override
  public final void visitQuery(String queryText) {
  }

  @Override
  public final void visitSort(EntriesFilter filter, boolean hidden) {
    int order = filter.getOrder();
    // An order of 0 means no sort label. A null context also skips the sort, since the label needs
    // a resource lookup.
    if (order == 0 || context == null) {
      return;
    }
    String sortString = context.getString(order);
    // A hidden sort adds the bare label; otherwise the label is put into a format string resource.
    if (hidden) {
      this.parts.add(sortString);
    } else {
      this.parts.add(context.getString(2131887092, new Object[] { sortString }));
    }
  }

  @Override
  public final void visitAccount(AccountId data) {
  }

    @Override
    public final void visitTitle(String title) {
        // Nothing
    }

    @Override
    public final void visitKinds(ImmutableSet kinds) {
        // Nothing
    }

    @Override
    public final void visitKindsAndMimeTypes(ImmutableSet kinds,
                                       ImmutableSet mimeTypes, boolean excludedMimeTypes) {
        // Nothing
    }

    @Override
    public final void visitNotTrashed() {
        // Nothing
    }

    @Override
    public final void visitMimeTypes(ImmutableSet mimeTypes, boolean excludedMimeTypes) {
        // Nothing
    }

    @Override
    public final void visitStarred() {
        // Nothing
    }

    @Override
    public final void visitNotPlaceholder() {
        // Nothing
    }

    @Override
    public final void visitOwned() {
        // Nothing
    }

    @Override
    public final void visitShared() {
        // Nothing
    }

  @Override
  public final void visitEntrySpec(EntrySpec entrySpec) {
    EntryFields entry = this.entryRepository.getEntry(entrySpec);
    // Entries the repository cannot find add no part.
    if (entry != null){
        parts.add(entry.getFileName());
    }
  }

    @Override
    public void visitSearch(CachedSearchTerm cachedSearchTerm) {
        // Without a context the search adds no part. The shortcut terms are formatted against the
        // current date and merged into the term text.
        if(context!=null){
            SearchTerm term = cachedSearchTerm.term;
            parts.add(context.getString(
                    2131887093,
                    new Object[] { term.mergeWith(TermsFormatter.formatTerms(term.shortcutTerms, new Date(), true)) }));
        }
    }

    /**
     * Returns the joined description of the path, or null when nothing was added.
     */
    @Override
    public Object getResult() {
        return describe();
    }
}
