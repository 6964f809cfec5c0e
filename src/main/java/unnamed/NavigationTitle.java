/*
 * Path description builder whose result is a title built from a search criterion. visitSearch
 * joins the labels of the search term's shortcut terms with single spaces and merges that text
 * into the term; describe and getResult return the stored title. The title stays null until a
 * search is visited with a non-null context.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class NavigationTitle extends PathDescriptionBuilder {
    private String title;

    public NavigationTitle(EntryRepository entryRepository, Context context) {
        super(entryRepository, context);
    }

    @Override
    public final String describe() {
        return this.title;
    }

    @Override
    public final Object getResult() {
        return describe();
    }

    @Override
    public final void visitSearch(CachedSearchTerm cachedSearchTerm) {
        if (this.context != null) {
            SearchTerm searchTerm = cachedSearchTerm.term;
            Context context = this.context;
            ImmutableSet shortcutTerms = searchTerm.shortcutTerms;
            String shortcutText;
            // A null or empty shortcut set gives empty shortcut text.
            if (shortcutTerms == null || shortcutTerms.isEmpty()) {
                shortcutText = "";
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                String pendingSeparator = "";
                Iterator it = shortcutTerms.iterator();
                while (it.hasNext()) {
                    Term term = (Term) it.next();
                    // The separator is empty before the first label, so labels "A" and "B" give "A
                    // B" with no leading space.
                    stringBuilder.append(pendingSeparator);
                    pendingSeparator = " ";
                    stringBuilder.append(term.getLabel(context.getResources()));
                }
                shortcutText = stringBuilder.toString();
            }
            // Each search visited replaces the previous title.
            this.title = searchTerm.mergeWith(shortcutText);
        }
    }
}
