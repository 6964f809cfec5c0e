/*
 * Fills the tracker field of an OpenerTrackerService from its provider, resolving it at injection
 * time; a null service is rejected with NullPointerException before the provider is asked.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.tracker.service.OpenerTrackerService;

import dagger.MembersInjector;

public final class OpenerTrackerServiceMembersInjector implements MembersInjector<OpenerTrackerService> {
  private Provider<Tracker> trackerProvider;

  public OpenerTrackerServiceMembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(OpenerTrackerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }
}
