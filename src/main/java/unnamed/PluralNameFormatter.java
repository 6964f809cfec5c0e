/*
 * Turns a resolved person name into text, using a stored name and count. When the result is longer
 * than 60 characters, it falls back to a count-only plural text.
 */
package unnamed;

final class PluralNameFormatter implements Function {
    private int count;
    /**
     * Holds the str argument of fetchRoleText, which SharingRequestTask fills with the entry's
     * file name.
     */
    private String name;
    private RoleTextProvider owner;

    PluralNameFormatter(RoleTextProvider roleTextProvider, int i, String str) {
        this.owner = roleTextProvider;
        this.count = i;
        this.name = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str2;
        String str3 = (String) obj;
        // A count of 0 or 1 uses the plain string. Above 1, the plural is chosen by count but
        // formatted with count-1: count 3 passes 2.
        if (this.count <= 1) {
            str2 = this.owner.resources.getString(2131887709, this.name, str3);
        } else {
            str2 = this.owner.resources.getQuantityString(2131820676, this.count, this.name, str3, Integer.valueOf(this.count - 1));
        }
        String quantityString = this.owner.resources.getQuantityString(2131820675, this.count, Integer.valueOf(this.count));
        if (str2.length() > 60) {
            str2 = quantityString;
        }
        return str2;
    }
}
