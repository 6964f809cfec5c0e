/*
 * A named ArrayList of AclMember with no added behaviour; the sharing model keeps its member
 * entries in it.
 */
package unnamed;

import java.util.ArrayList;

final class AclEntryList extends ArrayList<AclMember> {
}
