package unnamed;

import com.google.api.services.appsactivity.model.Activity;
import com.google.api.services.appsactivity.model.Event;
import com.google.api.services.appsactivity.model.Target;
import com.google.api.services.appsactivity.model.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One item of an entry's recent activity: the activity as the server sent it, with the items it
 * touched and the people who acted, each once, in the order of its single events.
 */
public final class ActivityEvent {
  public final Activity activity;
  public final ImmutableSet<Target> targets;
  public final ImmutableSet<User> users;

  public ActivityEvent(Activity activity) {
    this.activity = activity;
    // Items and people are told apart by id and name: the server sends a copy in every event.
    Map<String, Target> targetsById = new LinkedHashMap<>();
    Map<String, User> usersByName = new LinkedHashMap<>();
    List<Event> events = activity.getSingleEvents();
    if (events != null) {
      for (Event event : events) {
        Target target = event.getTarget();
        if (target != null && target.getId() != null && !targetsById.containsKey(target.getId())) {
          targetsById.put(target.getId(), target);
        }
        User user = event.getUser();
        if (user != null && user.getName() != null && !usersByName.containsKey(user.getName())) {
          usersByName.put(user.getName(), user);
        }
      }
    }
    this.targets = ImmutableSet.copyOf(targetsById.values());
    this.users = ImmutableSet.copyOf(usersByName.values());
  }
}
