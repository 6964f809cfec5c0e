package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.viewer.Viewer;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Creates and finds the viewer fragments of the film strip's frames. Each viewer is added to its
 * frame's container (ids {@link #FRAME_ID_OFFSET} + frame index, as {@code FilmStrip} sets them);
 * once the host has {@link #stopped}, fragment transactions are no longer allowed.
 */
public final class ViewerHost {

  /** Frame containers get ids offset by 100 (FilmStrip.getOrCreateFrame). */
  public static final int FRAME_ID_OFFSET = 100;

  /**
   * The viewer class for each display type. The classes are named, not referenced, so that the
   * framework instantiates them as it does when it restores fragments.
   */
  private static final EnumMap<DisplayType, String> VIEWER_CLASSES = new EnumMap<>(DisplayType.class);

  static {
    VIEWER_CLASSES.put(DisplayType.AUDIO, "unnamed.AudioViewerFragment");
    VIEWER_CLASSES.put(DisplayType.GIF, "unnamed.GifViewer");
    VIEWER_CLASSES.put(DisplayType.HTML, "unnamed.WebViewer");
    VIEWER_CLASSES.put(DisplayType.IMAGE, "unnamed.ImageViewerFragment");
    VIEWER_CLASSES.put(DisplayType.PDF, "unnamed.PdfViewerFragment");
    VIEWER_CLASSES.put(DisplayType.SPREADSHEET, "unnamed.HtmlSpreadsheetViewer");
    VIEWER_CLASSES.put(DisplayType.GPAPER_SPREADSHEET, "unnamed.SpreadsheetViewerFragment");
    VIEWER_CLASSES.put(DisplayType.KIX, "unnamed.HtmlKixViewer");
    VIEWER_CLASSES.put(DisplayType.TEXT, "unnamed.TextViewerFragment");
    VIEWER_CLASSES.put(DisplayType.VIDEO, "unnamed.VideoViewer");
  }

  public final FragmentManager fragmentManager;
  public final HostPermissions permissions;

  /** The viewers this host created or restored. */
  public final Set<Viewer> viewers = new HashSet<>();

  /** Set once the activity stopped: no viewer may be created, attached or removed then. */
  public boolean stopped;

  public ViewerHost(FragmentManager fragmentManager, HostPermissions permissions) {
    this.fragmentManager = fragmentManager;
    this.permissions = permissions;
  }

  /** The viewer of the frame {@code frameId}, or null if it has none. */
  public Viewer getViewer(int frameId) {
    Fragment fragment = fragmentManager.findFragmentById(frameId + FRAME_ID_OFFSET);
    return fragment instanceof Viewer ? (Viewer) fragment : null;
  }

  /**
   * Creates the viewer for {@code data}'s display type in {@code container}, gives it what it needs
   * from the host and the contents to show.
   */
  public Viewer createViewer(FrameLayout container, FullScreenController host, DisplayData data) {
    ViewerErrorLogger.checkArgument(!stopped, "ViewerManager", "createViewer", "Cannot create viewer when stopped");
    String className = VIEWER_CLASSES.get(data.displayType);
    if (className == null) {
      throw new IllegalArgumentException("No viewer for " + data.displayType);
    }
    Bundle arguments = new Bundle();
    arguments.putBundle("data", data.toBundle());
    Viewer viewer = (Viewer) Fragment.instantiate(container.getContext(), className, arguments);
    if (viewer instanceof ViewerFragment) {
      ((ViewerFragment) viewer).openableProvider = permissions.openableProvider;
    }
    if (viewer instanceof MediaViewerBase) {
      ((MediaViewerBase) viewer).insets = host.layoutState;
    }
    if (viewer instanceof FullScreenController.FullScreenControllable) {
      ((FullScreenController.FullScreenControllable) viewer).setFullScreenControl(host);
    }
    if (viewer instanceof DataListener) {
      ((DataListener) viewer).onDataReady(host);
    }
    fragmentManager.beginTransaction()
        .add(container.getId(), viewer, "Viewer #" + (container.getId() - FRAME_ID_OFFSET))
        .commitAllowingStateLoss();
    viewers.add(viewer);
    if (viewer instanceof ViewerFragment) {
      ((ViewerFragment) viewer).loadContents(data, null);
    }
    viewer.logEvent('C', "created for " + data.displayType);
    // A viewer is made only for the frame being shown (ViewerLoadCallback), so it is entered now,
    // as the strip enters the viewer of a frame it settles on.
    viewer.active = true;
    viewer.onEnter();
    return viewer;
  }
}
