/*
 * Injection factory with no inputs. The shared INSTANCE serves every request, and each get call
 * builds a new DocEntryHighlighter instead of reusing one.
 */
package unnamed;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;

import dagger.internal.Factory;

public final class DocEntryHighlighterFactory implements Factory<DocEntryHighlighter> {
    public static final DocEntryHighlighterFactory INSTANCE = new DocEntryHighlighterFactory();

    @Override
    public final DocEntryHighlighter get() {
        return new DocEntryHighlighter();
    }
}
