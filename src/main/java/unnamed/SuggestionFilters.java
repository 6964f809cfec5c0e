/*
 * Filters lists of ContactEntry against a search string, either by the destination's prefix, by
 * words of the display name, or both. A new list is always returned and the input list is left
 * untouched. SearchQuery classifies raw typed text into a kind plus a lower-cased value that these
 * filters can use.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SuggestionFilters {
    /**
     * Keeps entries whose lower-cased destination starts with str, or else whose display name has
     * a word starting with it. str is compared as given, so it must already be lower case to
     * match. An empty str keeps every entry.
     */
    static List<ContactEntry> filterByPrefix(List<ContactEntry> entries, String str) {
        ArrayList arrayList = new ArrayList();
        for (ContactEntry entry : entries) {
            if (entry.destination.toLowerCase(Locale.getDefault()).startsWith(str)) {
                arrayList.add(entry);
            } else {
                // match any word of the display name
                if (hasDistinctName(entry)) {
                    // Words come from both a hyphen-or-space split and a plain space split. For
                    // example, "Mary-Jane Doe" yields mary, jane, doe, mary-jane, doe, so both
                    // "jane" and "mary-j" match.
                    String[] names = entry.displayName.toLowerCase(Locale.getDefault()).split("[- ]");
                    String[] spaceSeparated = entry.displayName.toLowerCase(
                            Locale.getDefault()).split(" ");
                    Object[] combined = (Object[]) Array.newInstance(String.class, names.length + spaceSeparated.length);
                    System.arraycopy(names, 0, combined, 0, names.length);
                    System.arraycopy(spaceSeparated, 0, combined, names.length, spaceSeparated.length);
                    names = (String[]) combined;
                    for (String word : names) {
                        if (word.startsWith(str)) {
                            arrayList.add(entry);
                            // The break stops the same entry from being added twice when several
                            // words match.
                            break;
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * A name counts only when it is non-null and differs, ignoring case, from the destination's
     * part before the first @. For example, a name "SAM" with destination local part "sam" is
     * skipped, so the name search adds nothing beyond the address.
     */
    private static boolean hasDistinctName(ContactEntry contactToTest) {
        return contactToTest.displayName != null && !contactToTest.displayName.equalsIgnoreCase(
                contactToTest.destination.split("@")[0]);
    }

    /**
     * Matches on the destination only, with the same lower-case precondition on str as
     * filterByPrefix.
     */
    static List<ContactEntry> filterByAddressPrefix(List<ContactEntry> entries, String str) {
        ArrayList arrayList = new ArrayList();
        for (ContactEntry entry : entries) {
            if (entry.destination.toLowerCase(Locale.getDefault()).startsWith(str)) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }

    /**
     * Splits the name on spaces only, so a hyphenated word matches only at its own start. Each
     * word is lower-cased before the prefix test.
     */
    static List<ContactEntry> filterByWordPrefix(List<ContactEntry> entries, String str) {
        ArrayList arrayList = new ArrayList();
        for (ContactEntry entry : entries) {
            if (hasDistinctName(entry)) {
                for (String word : entry.displayName.split(" ")) {
                    if (word.toLowerCase(Locale.getDefault()).startsWith(str)) {
                        arrayList.add(entry);
                        break;
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * The whole word must equal str ignoring case, so the caller need not lower-case str here.
     */
    static List<ContactEntry> filterByWordExact(List<ContactEntry> entries, String str) {
        ArrayList arrayList = new ArrayList();
        for (ContactEntry entry : entries) {
            if (hasDistinctName(entry)) {
                for (String word : entry.displayName.split(" ")) {
                    if (word.equalsIgnoreCase(str)) {
                        arrayList.add(entry);
                        break;
                    }
                }
            }
        }
        return arrayList;
    }

    static final class SearchQuery {
        // kind: 1 = text after a leading + or @, 2 = address-like, 3 = word of 5+ chars, 4 = word of 2-4 chars, 0 = none
        private static Pattern pattern = Pattern.compile("^(?:\\+|@)(.*)|(^\\S*@\\S*)|(\\S{5,})|(\\S{2,4})");
        public final int kind;
        public final Optional<String> value;

        /**
         * A null filter gives kind 0 with an absent value, just as text that matches nothing does.
         */
        public SearchQuery(CharSequence filter) {
            if (filter == null) {
                this.kind = 0;
                this.value = (Optional<String>) (Optional) Absent.INSTANCE;
                return;
            }
            // find() scans the whole text, and at each position the alternatives are tried in
            // order. For example, "a bcd" skips "a" and matches "bcd" as kind 4, "alexander" is
            // kind 3, "bob@ex" is kind 2, "x" is kind 0, and a lone "@" is kind 1 with an empty
            // value.
            Matcher matcher = pattern.matcher(filter);
            if (!matcher.find()) {
                this.kind = 0;
                this.value = (Optional<String>) (Optional) Absent.INSTANCE;
            } else if (matcher.group(1) != null) {
                this.kind = 1;
                String group = matcher.group(1).toLowerCase(Locale.getDefault());
                if (group == null) {
                    throw new NullPointerException();
                }
                this.value = new PresentOptional<String>(group);
            } else if (matcher.group(2) != null) {
                this.kind = 2;
                String group = matcher.group(2).toLowerCase(Locale.getDefault());
                if (group == null) {
                    throw new NullPointerException();
                }
                this.value = new PresentOptional<String>(group);
            } else if (matcher.group(3) != null) {
                this.kind = 3;
                String group = matcher.group(3).toLowerCase(Locale.getDefault());
                if (group == null) {
                    throw new NullPointerException();
                }
                this.value = new PresentOptional<String>(group);
            } else if (matcher.group(4) != null) {
                this.kind = 4;
                String group = matcher.group(4).toLowerCase(Locale.getDefault());
                if (group == null) {
                    throw new NullPointerException();
                }
                this.value = new PresentOptional<String>(group);
            } else {
                this.kind = 0;
                this.value = (Optional<String>) (Optional) Absent.INSTANCE;
            }
        }
    }
}
