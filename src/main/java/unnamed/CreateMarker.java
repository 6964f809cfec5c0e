package unnamed;

import javax.inject.Inject;

/**
 * The doc list's theme override: when {@link #teamDriveThemeEnabled} is set, the screen shows
 * {@link #teamDriveTheme} whatever folder it is in. It is off unless set.
 */
public final class CreateMarker {

  public boolean teamDriveThemeEnabled;
  public Theme teamDriveTheme;

  @Inject
  public CreateMarker() {}
}
