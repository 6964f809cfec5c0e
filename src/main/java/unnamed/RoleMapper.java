package unnamed;

import com.google.android.apps.docs.acl.AclType;

/**
 * The role an access request asks for, from the request's role code (AccessRequestPayload.priority). Only
 * the codes for which the quick "give access" action is offered (2, 3 and 6) name a role that
 * can be given; the mapping of those codes is a guess from the renderer's texts and checks.
 */
final class RoleMapper {
  private RoleMapper() {}

  static AclType.CombinedRole toCombinedRole(int requestedRole) {
    switch (requestedRole) {
      case 2:
        return AclType.CombinedRole.READER;
      case 3:
        return AclType.CombinedRole.COMMENTER;
      case 6:
        return AclType.CombinedRole.WRITER;
      default:
        return AclType.CombinedRole.UNKNOWN;
    }
  }
}
