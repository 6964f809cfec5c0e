/*
 * Builds a section indexer whose sections are the single characters of a label string, compared
 * with a primary-strength collator for the default locale. createSectionIndexer splits the label
 * into code points, sorts them, and turns each one into a section through createSection. That
 * section's boundary is a one-element SortKey holding a title key. Sections from buildSectionList
 * come before these. The ascending and descending directions pair shown text and boundary
 * differently.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.grouper.BaseSectionIndexerFactory;
import com.google.android.apps.docs.doclist.grouper.FoldersThenTitleGrouper;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

final class CollatedSectionIndexerFactory extends BaseSectionIndexerFactory {
    private String label;
    private Locale locale;
    private Collator collator;

    @Inject
    CollatedSectionIndexerFactory(Context context) {
        // The label is read from a string resource, and the locale is fixed when the factory is
        // built.
        this(context, context.getString(2131886196), Locale.getDefault());
    }

    private CollatedSectionIndexerFactory(Context context, String str, Locale locale) {
        super(context);
        this.label = str;
        this.locale = locale;
        this.collator = Collator.getInstance(locale);
        // Strength 0 is Collator.PRIMARY, so characters that differ only by accent or case compare
        // as equal.
        this.collator.setStrength(0);
    }

    private final PrefixSectionIndexer.PrefixSection2 createSection(String shownText, String boundaryText, SortKey.DirectionFlags directionFlags, EnumSet<PrefixSection> enumSet) {
        String shownCopy = shownText;
        return new PrefixSectionIndexer.PrefixSection2(shownCopy, BaseSectionIndexerFactory.enableSections(new SortKey(ImmutableList.copyOf(new Object[]{new FoldersThenTitleGrouper.TitleSortKey(boundaryText, this.locale, this.collator)}), directionFlags), enumSet));
    }

    public final SectionIndexer createSectionIndexer(ItemProvider itemProvider, SortDirection sortDirection, EnumSet<PrefixSection> enumSet) {
        String[] sectionChars;
        String[] strArr2;
        String str = this.label;
        // The prepended space becomes a section character of its own, so for the label "AB" the
        // sorted array is [" ", "A", "B"].
        str = new StringBuilder((String.valueOf(str).length() + 1)).append(' ').append(str).toString();
        // One string per code point of the label, sorted by the collator.
        sectionChars = new String[str.codePointCount(0, str.length())];
        int i = 0;
        int i2 = 0;
        while (i2 < str.length()) {
            // Character.charCount keeps surrogate pairs together, so a supplementary character
            // yields one string of two chars.
            int charCount = Character.charCount(str.codePointAt(i2));
            int i3 = i + 1;
            sectionChars[i] = str.substring(i2, i2 + charCount);
            i2 += charCount;
            i = i3;
        }
        Arrays.sort(sectionChars, this.collator);
        boolean descending = !PrefixSectionIndexer.ascending.equals(sortDirection);
        SortKey.DirectionFlags directionFlags = descending ? SortKey.DESC : SortKey.ASC;
        List arrayList = new ArrayList();
        arrayList.addAll(buildSectionList(enumSet));
        if (descending) {
            strArr2 = new String[sectionChars.length];
            // In descending order the highest character is bounded by U+FFFF, and each lower
            // character is bounded by the one above it. For [" ", "A", "B"] this gives (B,
            // U+FFFF), (A, B), then (space, A).
            arrayList.add(createSection(sectionChars[sectionChars.length - 1], "\uffff", directionFlags, enumSet));
            i = sectionChars.length - 1;
            i2 = 0;
            while (i > 0) {
                str = sectionChars[i];
                String str2 = sectionChars[i - 1];
                strArr2[i2] = str2;
                arrayList.add(createSection(str2, str, directionFlags, enumSet));
                i--;
                i2++;
            }
        } else {
            int length = sectionChars.length;
            for (i2 = 0; i2 < length; i2++) {
                str = sectionChars[i2];
                // In ascending order each character is both the shown text and its own boundary,
                // for example (A, A).
                arrayList.add(createSection(str, str, directionFlags, enumSet));
            }
            strArr2 = sectionChars;
        }
        return PrefixSectionIndexer.fromSections((List) new Pair(arrayList, strArr2).first, itemProvider);
    }
}
