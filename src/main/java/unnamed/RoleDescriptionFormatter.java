/*
 * Maps a resolved person name to a text naming that person and the number of further people. The
 * string resources used depend on the ordinal of the first AclType's combinedRole. Each branch
 * builds a full text and a count-only text. The full text is returned unless it is longer than 60
 * characters.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;

final class RoleDescriptionFormatter implements Function {
    private int count;
    private AclType role;
    private RoleTextProvider owner;

    /**
     * peopleCount is the size of the list passed to fetchRoleText, and aclType is that list's
     * first element.
     */
    RoleDescriptionFormatter(RoleTextProvider roleTextProvider, AclType aclType, int peopleCount) {
        this.owner = roleTextProvider;
        this.role = aclType;
        this.count = peopleCount;
    }

    @Override
    public final Object apply(Object obj) {
        String fullText;
        String countOnlyText;
        String name = (String) obj;
        // Dispatches on the enum ordinal, so reordering CombinedRole changes which resources are
        // picked. Ordinals 2, 3 and 4 have their own resources, and every other ordinal uses the
        // default set.
        switch (this.role.combinedRole.ordinal()) {
            case 2:
                if (this.count <= 1) {
                    fullText = this.owner.resources.getString(2131887585, name);
                } else {
                    // Both the plural quantity and the argument are count-1, the people besides
                    // name: count 4 formats name with 3. The count-only text below instead uses
                    // the full count for both.
                    fullText = this.owner.resources.getQuantityString(2131820671, this.count - 1, name, Integer.valueOf(this.count - 1));
                }
                countOnlyText = this.owner.resources.getQuantityString(2131820670, this.count, Integer.valueOf(this.count));
                break;
            case 3:
                if (this.count <= 1) {
                    fullText = this.owner.resources.getString(2131887584, name);
                } else {
                    fullText = this.owner.resources.getQuantityString(2131820669, this.count - 1, name, Integer.valueOf(this.count - 1));
                }
                countOnlyText = this.owner.resources.getQuantityString(2131820668, this.count, Integer.valueOf(this.count));
                break;
            case 4:
                if (this.count <= 1) {
                    fullText = this.owner.resources.getString(2131887586, name);
                } else {
                    fullText = this.owner.resources.getQuantityString(2131820673, this.count - 1, name, Integer.valueOf(this.count - 1));
                }
                countOnlyText = this.owner.resources.getQuantityString(2131820672, this.count, Integer.valueOf(this.count));
                break;
            default:
                if (this.count <= 1) {
                    fullText = this.owner.resources.getString(2131887583, name);
                } else {
                    fullText = this.owner.resources.getQuantityString(2131820667, this.count - 1, name, Integer.valueOf(this.count - 1));
                }
                countOnlyText = this.owner.resources.getQuantityString(2131820666, this.count, Integer.valueOf(this.count));
                break;
        }
        // A text of exactly 60 characters is still returned in full; only 61 or more falls back to
        // the count-only form.
        if (fullText.length() > 60) {
            return countOnlyText;
        }
        return fullText;
    }
}
