/*
 * A single-method callback that receives a ProjectorLaunchActivity.
 */
package unnamed;

import com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity;

public interface ProjectorLaunchListener {
    void onLaunch(ProjectorLaunchActivity projectorLaunchActivity);
}
