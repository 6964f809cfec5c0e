/*
 * Sends viewer analytics through one global, replaceable tracker. Events are built as
 * ViewerTrackerEvent objects by the AbstractTracker helpers or by TimingReporter and handed to
 * TrackerHelper.tracker, a LoggingTracker until setTracker swaps it and registers it with
 * ViewerErrorLogger. CompositeTracker fans each call out to several trackers, and AbstractTracker
 * doubles as a log sink by turning log messages into exception reports. Static paths read the
 * global field when they run, so a swap affects the next event.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build.VERSION;
import android.os.SystemClock;

import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.ViewerError;
import com.google.android.apps.viewer.tracker.Category;

public final class TrackerHelper {

	public static AbstractTracker tracker = new LoggingTracker();

	/**
	 * Tests upper bounds in increasing order, so the first bound that fits wins: 37 gives "up to
	 * 100", 1000 gives "up to 1000" and 1001 gives "more than 1000". A negative count passes the
	 * <= 10 test and yields "up to 10".
	 */
	public static String bucketPageCount(int pageCount) {
		String bucket;
		if (pageCount == 0) {
			bucket = "0";
		} else if (pageCount == 1) {
			bucket = "1";
		} else if (pageCount <= 10) {
			bucket = "up to 10";
		} else if (pageCount <= 100) {
			bucket = "up to 100";
		} else if (pageCount <= 1000) {
			bucket = "up to 1000";
		} else {
			bucket = "more than 1000";
		}

		return bucket;
	}

	/**
	 * Swaps the global tracker and also makes it the ViewerErrorLogger sink. Both must change together, or
	 * log output keeps going to the old tracker.
	 */
	public static void setTracker(AbstractTracker tracker) {
		TrackerHelper.tracker = tracker;
		ViewerErrorLogger.setSink(tracker);
	}

	/**
	 * Forwards each call to every wrapped tracker in array order; an exception from one tracker
	 * stops the remaining ones for that call. The varargs array is kept by reference, so later
	 * edits to a passed array change the targets.
	 */
	public static final class CompositeTracker extends AbstractTracker {
		public final AbstractTracker[] trackers;

		public CompositeTracker(AbstractTracker... trackers) {
			this.trackers = trackers;
		}

		@Override
		public final void trackEvent(ViewerTrackerEvent event) {
			AbstractTracker[] all;
			int count = (all = this.trackers).length;

			for (int index = 0; index < count; ++index) {
				all[index].trackEvent(event);
			}

		}

		/**
		 * Unlike the base version, this leaves the composite's own pageCount unset; it pushes the
		 * count into each child and returns the composite for chaining.
		 */
		@Override
		public final AbstractTracker setPageCount(Integer pageCount) {
			AbstractTracker[] trackers = this.trackers;
			for (AbstractTracker tracker : trackers) {
				tracker.setPageCount(pageCount);
			}

			return this;
		}

		@Override
		public final void trackActivity(String activity) {
			AbstractTracker[] all;
			int count = (all = this.trackers).length;

			for (int index = 0; index < count; ++index) {
				all[index].trackActivity(activity);
			}

		}

		@Override
		public final void setEnabled(boolean enabled) {
			AbstractTracker[] all;
			int count = (all = this.trackers).length;

			for (int index = 0; index < count; ++index) {
				all[index].setEnabled(enabled);
			}

		}

		@Override
		public final void trackTiming(ViewerTrackerEvent event) {
			AbstractTracker[] all;
			int count = (all = this.trackers).length;

			for (int index = 0; index < count; ++index) {
				all[index].trackTiming(event);
			}

		}

		@Override
		public final void trackException(String description) {
			AbstractTracker[] all;
			int count = (all = this.trackers).length;

			for (int index = 0; index < count; ++index) {
				all[index].trackException(description);
			}

		}

		@Override
		public final void flush() {
			AbstractTracker[] all;
			int count = (all = this.trackers).length;

			for (int index = 0; index < count; ++index) {
				all[index].flush();
			}

		}
	}

	static final class LoggingTracker extends AbstractTracker {
		@Override
		public final void trackEvent(ViewerTrackerEvent event) {
			String.format("trackEvent %s:%s:%s", event.getCategory(), event.getAction(), event.getLabel());
			if (event.getValue() != null) {
				String.format("trackEvent %s:%s:%s [%d]", event.getCategory(), event.getAction(), event.getLabel(),
						event.getValue());
			}
		}

		@Override
		public final void trackActivity(String activity) {
			String.format("trackActivity %s", activity);
		}

		@Override
		public final void trackTiming(ViewerTrackerEvent event) {
			String.format("trackTiming %s:%s:%s [%d ms]", event.getCategory(), event.getAction(), event.getLabel(),
					event.getValue());
		}

		@Override
		public final void trackException(String description) {
			String.format("trackException %s", description);
		}
	}

	/**
	 * Subclasses supply the four track methods, while setEnabled and flush default to doing
	 * nothing and setPageCount records the count and returns this. The final helpers build events
	 * with event code 59000 and a category, then send them through this tracker's trackEvent.
	 */
	public static abstract class AbstractTracker implements ViewerErrorLogger.LogSink {
		public Integer pageCount;

		public abstract void trackEvent(ViewerTrackerEvent event);

		public AbstractTracker setPageCount(Integer pageCount) {
			this.pageCount = pageCount;
			return this;
		}

		public abstract void trackActivity(String activity);

		public void setEnabled(boolean enabled) {
		}

		public abstract void trackTiming(ViewerTrackerEvent event);

		public abstract void trackException(String description);

		public void flush() {
		}

		/**
		 * Satisfies ViewerErrorLogger.LogSink by reporting each logged message through
		 * trackException.
		 */
		@Override
		public final void log(String message) {
			this.trackException(message);
		}

		/**
		 * Sends an ACTION event with the given action and an empty label, without setting a value.
		 */
		public final void trackAction(String action) {
			ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
			builder.eventCode = 59000;
			builder.category = Category.ACTION;
			builder.action = action;
			builder.label = "";
			trackEvent(builder.build());
		}

		/**
		 * Always sends one network-type event, then a low-RAM event when the API level is at least
		 * 19 and the activity manager is available, then a talkback:on ACTION event only when
		 * AccessibilityHelper reports touch exploration enabled. The global field is read again
		 * before each event, so each goes to whichever tracker is current then.
		 */
		public static void trackNetworkEnvironment(Activity activity) {
			ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService("connectivity");
			AbstractTracker tracker = TrackerHelper.tracker;
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			String networkType;
			// A network counts only when present, available and connected or connecting; otherwise
			// the label is Network_None. Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and
			// TYPE_WIFI, and any other type becomes Network_Other.
			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnectedOrConnecting()) {
				switch (networkInfo.getType()) {
					case 0:
						networkType = "Network_Mobile";
						break;
					case 1:
						networkType = "Network_WIFI";
						break;
					default:
						networkType = "Network_Other";
				}
			} else {
				networkType = "Network_None";
			}

			ViewerTrackerEvent.Builder networkBuilder = new ViewerTrackerEvent.Builder((byte) 0);
			networkBuilder.eventCode = 59000;
			networkBuilder.category = Category.ENVIRONMENT;
			networkBuilder.action = "NetworkType";
			networkBuilder.label = networkType;
			tracker.trackEvent(networkBuilder.build());
			AbstractTracker tracker2 = TrackerHelper.tracker;
			ActivityManager activityManager = (ActivityManager) activity
					.getSystemService("activity");
			// ActivityManager.isLowRamDevice exists only from API 19, hence the version check; the
			// label is "true" or "false".
			if (VERSION.SDK_INT >= 19 && activityManager != null) {
				String lowRam = Boolean.toString(activityManager.isLowRamDevice());
				ViewerTrackerEvent.Builder lowRamBuilder = new ViewerTrackerEvent.Builder((byte) 0);
				lowRamBuilder.eventCode = 59000;
				lowRamBuilder.category = Category.ENVIRONMENT;
				lowRamBuilder.action = "isLowRam";
				lowRamBuilder.label = lowRam;
				tracker2.trackEvent(lowRamBuilder.build());
			}

			if (AccessibilityHelper.isTouchExplorationEnabled(activity)) {
				AbstractTracker tracker3 = TrackerHelper.tracker;
				ViewerTrackerEvent.Builder talkbackBuilder = new ViewerTrackerEvent.Builder((byte) 0);
				talkbackBuilder.eventCode = 59000;
				talkbackBuilder.category = Category.ACTION;
				talkbackBuilder.action = "talkback:on";
				talkbackBuilder.label = "";
				tracker3.trackEvent(talkbackBuilder.build());
			}

		}

		/**
		 * The 59000 assigned first is overwritten by 59046 before build, so error events carry
		 * 59046. The dimension is the enum ordinal, so reordering ViewerError constants changes
		 * the numbers reported for the same errors.
		 */
		public final void trackError(ViewerError error, String label) {
			ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
			builder.eventCode = 59000;
			builder.category = Category.ERRORS;
			builder.action = error.toString();
			builder.label = label;
			builder.dimension = error.ordinal();
			builder.eventCode = 59046;
			trackEvent(builder.build());
		}

		public final void trackPdfInfo(String action, String label) {
			ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
			builder.eventCode = 59000;
			builder.category = Category.PDF_INFO;
			builder.action = action;
			builder.label = label;
			trackEvent(builder.build());
		}

		/**
		 * Like trackPdfInfo but also sets value, widening the int to long.
		 */
		public final void trackPdfInfoWithValue(String action, String label, int value) {
			ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
			builder.eventCode = 59000;
			builder.category = Category.PDF_INFO;
			builder.action = action;
			builder.label = label;
			builder.value = (long) value;
			trackEvent(builder.build());
		}
	}

	/**
	 * Every report uses the current time minus this start, so startTime must come from
	 * SystemClock.elapsedRealtime() for the value to be elapsed milliseconds.
	 */
	public static final class TimingReporter {
		private long startTime;

		public TimingReporter(long startTime) {
			this.startTime = startTime;
		}

		/**
		 * Records the page count on the global tracker, then sends a TIMING event through the
		 * tracker that setPageCount returns. The action is built only when info.level is 59035 and
		 * stays empty otherwise. Example: type null, state LOADED and enabled false give "initial
		 * unknown <stage> loaded", with <stage> being info.stage's lower-cased name.
		 */
		public final void reportLoadTiming(int pageCount,
				LoadTimingInfo info) {
			long now = SystemClock.elapsedRealtime();
			AbstractTracker tracker = TrackerHelper.tracker
					.setPageCount(Integer.valueOf(pageCount));
			ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
			builder.eventCode = 59000;
			Category category = Category.TIMING;
			String action = "";
			if (info.level == 59035) {
				String viewerType;
				if (info.type != null) {
					viewerType = info.type.name().toLowerCase();
				} else {
					viewerType = "unknown";
				}
				String stage = info.stage.name().toLowerCase();
				// Capacity 10 covers "initial " and the two single spaces; the prefix ends with a
				// space so the outcome can be appended directly.
				String prefix = (new StringBuilder(10 + String.valueOf(viewerType).length() + String.valueOf(stage).length())).append("initial ").append(viewerType).append(" ").append(stage).append(" ").toString();
				if (info.state == DisplayState.LOADED) {
					String head = String.valueOf(prefix);
					String outcome;
					// For a LOADED state the outcome is "restored" when info.enabled is true and
					// "loaded" otherwise; other states append their own lower-cased name.
					if (info.enabled) {
						outcome = "restored";
					} else {
						outcome = "loaded";
					}
					String tail = String.valueOf(outcome);
					if (tail.length() != 0) {
						action = head.concat(tail);
					} else {
						action = new String(head);
					}
				} else {
					String head = String.valueOf(prefix);
					String tail = String.valueOf(info.state.name().toLowerCase());
					if (tail.length() != 0) {
						action = head.concat(tail);
					} else {
						action = new String(head);
					}
				}
			}

			builder.category = category;
			builder.action = action;
			builder.label = "";
			// Elapsed time measured at the start of this method, before the action text was built.
			builder.value = now - startTime;
			// info.level becomes the event code, replacing the 59000 set above.
			Integer eventCode = info.level;
			if (eventCode == null) {
				throw new NullPointerException("Null eventCode");
			}
			builder.eventCode = eventCode;
			tracker.trackTiming(builder.build());
		}
	}
}
