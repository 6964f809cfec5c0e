/*
 * Runs once the doc list has been drawn. It closes the startup trace section, and if a load
 * timestamp is pending it reports one UI tracker event with the elapsed load time, the enabled
 * flag and the account database size in megabytes. It then clears that timestamp so the event is
 * sent at most once per load, starts the sort helper, and opens the shared TaskScheduler's ready
 * gate.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import com.google.android.apps.docs.tracker.Tracker;

/**
 * Ends startup tracing and logs how long the doc list took to load once it has been drawn.
 */
final class DocListLoadRunnable implements Runnable {

  private DocListPreDrawListener listener;

  DocListLoadRunnable(DocListPreDrawListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    // android.os.Trace exists only from JELLY_BEAN_MR2 (API 18). The section is ended only when
    // the current mode has logging enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && PackageInfoHelper.getCurrentMode().loggingEnabled) {
      Trace.endSection();
    }
    EntryLoadParams sectionHelper = this.listener.fragment.entryLoadParams;
    // A timestamp of 0 means no load measurement is pending, so nothing is reported.
    if (sectionHelper.timestamp != 0) {
      // The integer division by 1048576 turns bytes into whole megabytes, rounding down: a
      // 5,500,000-byte database gives 5, and any file under 1 MB gives 0.
      long length = sectionHelper.context.getDatabasePath(sectionHelper.accountName).length() / 1048576;
      int datasize = (int) length;
      long elapsed = System.currentTimeMillis() - sectionHelper.timestamp;
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      builder.impressionCode = 57000;
      TrackerEvent build = builder.addModifier(new TimeoutConfigurer(elapsed))
          .addModifier(new EntryFieldConfigurer(Boolean.valueOf(sectionHelper.enabled), Integer.valueOf(datasize)))
          .build();
      UiEventTracker tracker = sectionHelper.tracker;
      tracker.tracker.trackEventWithParams(
          new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), build);
      // Resetting both fields keeps the next draw from reporting the same load again.
      sectionHelper.enabled = false;
      sectionHelper.timestamp = 0;
    }
    this.listener.fragment.sortHelper.start();
    TaskScheduler scheduler = TaskScheduler.INSTANCE;
    // With no main handler, the gate is left untouched. Otherwise ready is opened now and the
    // pending openRunnable is removed, so that runnable does not also run later.
    if (scheduler.mainHandler != null) {
      scheduler.ready.open();
      scheduler.mainHandler.removeCallbacks(scheduler.openRunnable);
    }
  }
}
