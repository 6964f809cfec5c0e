// Stand-in for the account-policy library's AdminControlService: the services an admin controls.
package com.google.gaia.mint;

/** A service whose use a domain administrator can allow or forbid. */
public enum AdminControlService {
  DRIVE_FULL_ACCESS
}
