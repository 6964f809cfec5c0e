/*
 * Turns viewer tracker events into impression log events inside a logging session.
 * setEnabled(true) builds a logger into the shared holder, either around a new session or around
 * one saved by an earlier pause; setEnabled(false) pauses the session and keeps the returned state
 * in pausedSession; flush ends the session. trackEvent records only while sessionActive is true,
 * so events before the first enable or after a pause or flush are dropped. Each recorded event is
 * assembled from the event's fields plus per-page state in PageStateRegistry, then logged through
 * the holder's logger.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.viewer.tracker.Category;
import com.google.android.libraries.rocket.impressions.Session;

import java.io.File;

final class ImpressionTracker extends TrackerHelper.AbstractTracker {
  /**
   * Its logger is null until the first enable and is replaced on every start or resume.
   */
  private ImpressionLoggerHolder holder;
  /**
   * Non-null only between a pause and the next resume; it decides whether enabling starts or
   * resumes a session.
   */
  private Parcelable pausedSession;
  /**
   * Mirrors the last setEnabled value and is cleared by flush; repeated calls with the same value
   * do nothing.
   */
  private boolean sessionActive = false;
  /**
   * Calling package, used to tag new sessions with a referrer mode; may be null.
   */
  private String referrer;
  private Context context;
  public final String clientName;

  ImpressionTracker(Context context, String clientName, String callingPackage) {
    this(context, clientName, callingPackage, createHolder());
  }

  private ImpressionTracker(
      Context context, String clientName, String callingPackage, ImpressionLoggerHolder h) {
    // Called first; session setup in setEnabled later reads DebugConfig.instance for the version
    // name and build type.
    DebugConfig.install(context);

    this.context = context;
    this.clientName = clientName;
    this.referrer = callingPackage;
    this.holder = h;
  }

  private static ImpressionLoggerHolder createHolder() {
    ImpressionLoggerHolder holder = new ImpressionLoggerHolder();
    // Constructed only for its side effects.
    new ContextHelper();
    return holder;
  }

  @Override
  public final void trackActivity(String activityName) {
    // Only formats a message; no impression is recorded for activities.
    String.format("trackActivity %s", new Object[] {activityName});
  }

  @Override
  public final void trackTiming(ViewerTrackerEvent event) {
    Object[] arrayOfObject = new Object[4];
    arrayOfObject[0] = event.getCategory();
    arrayOfObject[1] = event.getAction();
    arrayOfObject[2] = event.getLabel();
    arrayOfObject[3] = event.getValue();
    String.format("trackTiming %s:%s:%s [%d ms]", arrayOfObject);
    // Timing events then take the ordinary event path, where a TIMING category adds their value as
    // a timestamp.
    trackEvent(event);
  }

  @Override
  public final void trackException(String message) {
    String.format("trackException %s", new Object[] {message});
  }

  @Override
  public final void setEnabled(boolean isEnabled) {
    // Only real transitions act, so enabling twice neither restarts nor duplicates the session.
    if (isEnabled != sessionActive) {
      this.sessionActive = isEnabled;
      if (isEnabled) {
        if (pausedSession == null) {
          String.format("Starts a new session with %s", new Object[] {pausedSession});
          ImpressionLoggerConfigBuilder localSessionConfig = new ImpressionLoggerConfigBuilder();
          localSessionConfig.info = new ViewerSessionInfo();
          // The session type is 62 for the DRIVE_VIEWER client and 61 for any other client name.
          localSessionConfig.sessionTypeId = (clientName.equals("DRIVE_VIEWER") ? 62 : 61);
          DeviceStatus localDeviceStatus = DeviceCapabilities.getDeviceInfo(context);
          // The account count from AccountIntents is stored in the device status's timeoutMs
          // field.
          localDeviceStatus.timeoutMs = AccountIntents.getAccounts(context).size();
          localSessionConfig.info.source = localDeviceStatus;
          TextOption localTextOption = new TextOption();
          localTextOption.label = DebugConfig.instance.versionName;
          localSessionConfig.info.option = localTextOption;
          ViewerSessionHeader localObject;
          if (referrer == null) {
            localObject = null;
          } else {
            localObject = new ViewerSessionHeader();
            localObject.owner = new ReferrerAppMessage();
            String app = referrer.replace("android-app://com.google.android.", "");
            int j;
            switch (app) {
              case "apps.docs":
                j = 0;
                break;
              case "apps.dynamite":
                j = 4;
                break;
              case "calendar":
                j = 3;
                break;
              case "apps.inbox":
                j = 2;
                break;
              case "gm":
                j = 1;
                break;
              case "apps.classroom":
                j = 5;
                break;
              case "documentsui":
                j = 6;
                break;
              default:
                j = -1;
                break;
            }
            int k;
            // Each recognised app's index maps to mode index + 1, e.g. gm gives 1 and then mode 2;
            // any unrecognised referrer gets mode 0.
            switch (j) {
              case 0:
                k = 1;
                break;
              case 1:
                k = 2;
                break;
              case 2:
                k = 3;
                break;
              case 3:
                k = 4;
                break;
              case 4:
                k = 5;
                break;
              case 5:
                k = 6;
                break;
              case 6:
                k = 7;
                break;
              default:
                k = 0;
                break;
            }

            localObject.owner.mode = k;
          }
          localSessionConfig.info.header = localObject;
          ImpressionLoggerHolder localHolder = holder;
          Context localContext = context;
          String localClientName = clientName;
          ClockHolder localImpressionLoggerConfigBuilder = new ClockHolder();
          DebugConfig debugConfig = DebugConfig.instance;
          boolean bool1;
          // The perf-test sink is possible only on debug builds or when the version name's channel
          // code occurs in "dcx"; on a non-debug build an empty version name rules it out.
          if (!debugConfig.isDebugBuild()) {
            bool1 = false;
            if (!TextUtils.isEmpty(debugConfig.versionName)
                && "dcx".indexOf(DebugConfig.channelCode(debugConfig.versionName)) != -1) {
              bool1 = true;
            }
          } else {
            bool1 = true;
          }
          boolean bool2;
          if ((bool1) && (DebugConfig.debugMode.isEnabled())) {
            // When this file exists on external storage, events go to the local perf-test sink instead of the
            // network sink.
            bool2 = new File(Environment.getExternalStorageDirectory(), "pico_perf_test_flags").exists();
          } else {
            bool2 = false;
          }
          LogSink logSink;
          // Default path: a network sink tagged with the client name and the device id.
          if (bool2) {
            logSink = new LocalSimpleHttpTransport();
          } else {
            logSink = new NetworkLogSink(localContext, localClientName, ContextHelper.getDeviceId(localContext));
          }
          // One clock from the holder object is given to both the logger and the new session, so
          // both read time from the same source.
          localHolder.logger = new ImpressionLogger(localImpressionLoggerConfigBuilder.clock, logSink,
              new Session(localImpressionLoggerConfigBuilder.clock, localSessionConfig), false);
          holder.logger.start();
        } else {
          Object[] arrayOfObject = new Object[1];
          arrayOfObject[0] = pausedSession;
          String.format("Resumes a paused session: %s", arrayOfObject);
          ImpressionLoggerHolder localHolder = holder;
          Context localContext = context;
          String localClientName = clientName;
          // The paused state is the Parcelable kept by the last pause; it is cast back to a
          // Session below.
          Parcelable localPausedSession = pausedSession;
          ClockHolder localImpressionLoggerConfigBuilder = new ClockHolder();
          DebugConfig debugConfig = DebugConfig.instance;
          boolean bool1;
          if (!debugConfig.isDebugBuild()) {
            bool1 = false;
            if (!TextUtils.isEmpty(debugConfig.versionName)
                && "dcx".indexOf(DebugConfig.channelCode(debugConfig.versionName)) != -1) {
              bool1 = true;
            }
          } else {
            bool1 = true;
          }
          boolean bool2;
          // Same sink choice as for a new session.
          if ((bool1) && (DebugConfig.debugMode.isEnabled())) {
            bool2 = new File(Environment.getExternalStorageDirectory(), "pico_perf_test_flags").exists();
          } else {
            bool2 = false;
          }
          LogSink logSink;
          if (bool2) {
            logSink = new LocalSimpleHttpTransport();
          } else {
            logSink = new NetworkLogSink(localContext, localClientName, ContextHelper.getDeviceId(localContext));
          }
          // A fresh logger wraps the paused session, because a logger that has already started
          // cannot resume.
          localHolder.logger = new ImpressionLogger(localImpressionLoggerConfigBuilder.clock, logSink,
              (Session) localPausedSession, false);
          ImpressionLogger logger = holder.logger;
          // Under the logger's lock, the session must still be PAUSED and this logger unstarted;
          // otherwise IllegalStateException is thrown.
          synchronized (logger.lock) {
            logger.assertStatus(Session.Status.PAUSED, "resumeSession");
            if (logger.hasStarted()) {
              throw new IllegalStateException("Cannot resume a paused session instance; recreate a new ImpressionLogger instance and call resumeSession() on that instead");
            }
            // A completed session is not resumed: no resume event is logged and its status is left
            // as is.
            if (!logger.isComplete()) {
              Clock clock = logger.clock;
              long lastStart = logger.session.previousSequenceNumber;
              long lastTime = logger.session.previousEventTime;
              // Resume marker with impression code 1153, built with the session's previous
              // sequence number and event time; it must be an instant timing event (mode 1) or an
              // exception is thrown.
              LogEvent resumeEvent = LogEvent.create(clock, 1153L, lastStart, lastTime);
              Session session = logger.session;
              if (resumeEvent.record.profile.mode.intValue() != 1) {
                String type = String.valueOf(resumeEvent.record.profile.mode);
                throw new IllegalStateException("not an instant timing impression; instead: " + type);
              }
              long instantTime = resumeEvent.record.profile.timestamp.value;
              // Assigns the next sequence number to the resume event and advances the session
              // counter; e.g. with next = 5, the event gets 5, next becomes 6 and previous becomes 5.
              session.previousSequenceNumber = session.nextSequenceNumber;
              session.previousEventTime = instantTime;
              long sequence = session.nextSequenceNumber;
              session.nextSequenceNumber = 1L + sequence;
              resumeEvent.record.sequenceNumber = sequence;
              logger.log(resumeEvent, true);
              // Only after the resume event is logged does the session return to IN_PROGRESS.
              logger.session.status = Session.Status.IN_PROGRESS;
            }
          }
          // Cleared so the next pause stores fresh state and a later enable does not reuse this
          // one.
          pausedSession = null;
        }
      } else {
        // Pausing hands back the session state, which is kept for the next enable.
        pausedSession = holder.logger.pauseSession();
        String.format("Pauses a session: %s", new Object[] {pausedSession});
      }
    }
  }

  @Override
  public final void trackEvent(ViewerTrackerEvent event) {
    if (sessionActive) {
      String.format("[%s] trackEvent %s:%s:%s",
          new Object[] {clientName, event.getCategory(), event.getAction(), event.getLabel()});
      if (event.getValue() != null) {
        String.format("[%s] trackEvent %s:%s:%s [%d]",
            new Object[] {clientName, event.getCategory(), event.getAction(), event.getLabel(), event.getValue()});
      }
      int i = event.getDimension();
      // Events whose dimension is 59000 are not logged; for others the dimension becomes the
      // impression code.
      if (i != 59000) {
        // pageCount, the current page state's pageIndex and its loaded flag are read once here and
        // used below; the page state values are null when no PageStateRegistry.current exists.
        Integer presentationLoadTicks = pageCount;
        Integer layoutTicks = PageStateRegistry.current != null ? PageStateRegistry.current.pageIndex : null;
        Boolean hintedView = PageStateRegistry.current != null ? PageStateRegistry.current.loaded : null;
        FileInfo page = null;
        Integer context = pageCount;
        if (context != null) {
          int pageNumber = pageCount;
          FileInfo.PageMetricsBuilder builder;
          if (PageStateRegistry.current != null) {
            PageState state = PageStateRegistry.current;
            // Per-page builders are created on first use and stored by page number, so later
            // events for the same page reuse and extend the same builder.
            builder = state.pageInfos.get(pageNumber);
            if (builder == null) {
              builder = new FileInfo.PageMetricsBuilder((byte) 0);
              state.pageInfos.put(pageNumber, builder);
            }
          } else {
            builder = null;
          }
          // No page data is built if pageCount is set but no
          // PageStateRegistry.current exists.
          page = builder != null ? builder.build() : null;
        }
        DisplayInfo display = null;
        if (pageCount != null) {
          int pageNumber = pageCount;
          DisplayInfo.DisplayInfoBuilder builder;
          if (PageStateRegistry.current != null) {
            PageState state = PageStateRegistry.current;
            // Display details use the same lookup-or-create pattern in pageTiles.
            builder = state.pageTiles.get(pageNumber);
            if (builder == null) {
              builder = new DisplayInfo.DisplayInfoBuilder((byte) 0);
              state.pageTiles.put(pageNumber, builder);
            }
          } else {
            builder = null;
          }
          display = builder != null
              ? new DisplayInfoRecord(builder.viewerType, builder.displayStage, builder.state)
              : null;
        }
        EnvelopeMessage record = new EnvelopeMessage();
        record.annotations = new ViewerEventDetails();
        // Each optional input is copied only when present, leaving the record's defaults
        // otherwise.
        if (hintedView != null) {
          record.annotations.enabled = hintedView;
        }
        ViewerEventDetails annotations = record.annotations;
        MessageEnvelope envelope = new MessageEnvelope();
        annotations.primary = envelope;
        if (presentationLoadTicks != null) {
          record.annotations.primary.version = presentationLoadTicks;
        }
        // Display details are attached only inside this block, so they are dropped whenever page
        // data is missing.
        if (page != null) {
          record.annotations.primary.header = new MessageEnvelope.NamedValue();
          record.annotations.primary.header.code = page.getFileSourceScheme();
          record.annotations.primary.header.label = page.getFileSourceProperty();
          record.annotations.primary.title = page.getMimeType();
          record.annotations.primary.subtitle = page.getExtension();
          record.annotations.primary.timestamp = page.getBytesSize();
          record.annotations.primary.details = new PreviewThumbnailInfo();
          record.annotations.primary.details.startCount = page.getPreviewThumbWidth();
          record.annotations.primary.details.endCount = page.getPreviewThumbHeight();
          record.annotations.primary.details.totalDuration = page.getPreviewThumbBytesSize();
          // Page count and document flags are copied only when the page count is known and
          // positive; numPages of 0 or null skips them.
          if ((page.getNumPages() != null) && (page.getNumPages() > 0)) {
            record.annotations.primary.option1 = page.getHasAnnotation();
            record.annotations.primary.type = page.getNumPages();
            record.annotations.primary.option2 = page.getHasComment();
            record.annotations.primary.option3 = page.getHasForm();
            record.annotations.primary.option4 = page.getHasLink();
            record.annotations.primary.settings = new FlagsMessage();
            record.annotations.primary.settings.formatFlags = page.getPdfStatus();
            record.annotations.primary.settings.bold = page.getIsPasswordProtected();
            record.annotations.primary.settings.italic = page.getIsLinearized();
          }
          if (display != null) {
            record.annotations.secondary = new EnumOptions();
            record.annotations.secondary.subtype = display.getViewerType();
            record.annotations.secondary.priority = display.getDisplayStage();
            record.annotations.secondary.category = display.getState();
          }
        }
        // For TIMING events the event value, such as a duration in ms from trackTiming, is stored
        // as lastModifiedTime.
        if (event.getCategory() == Category.TIMING) {
          record.annotations.tertiary = new TimestampMessage();
          record.annotations.tertiary.lastModifiedTime = event.getValue();
        }
        record.annotations.levelInfo = new ViewerEventDetails.Level2();
        record.annotations.levelInfo.level = event.getIndex();
        // The payload bytes are parsed as an Options message; a parse failure is logged and
        // rethrown, so that event is not logged.
        if (event.getPayload() != null) {
          try {
            byte[] payload = event.getPayload();
            int offset = 0;
            int length = payload.length;
            Options message = new Options();
            Message2 parsed = Message2.mergeFrom(message, payload, offset, length);
            record.options = (Options)parsed;
          } catch (ParseException2 e) {
            Log.e("ImpressionsTracker", "Invalid DocosDetails.", e);
            throw new RuntimeException(e);
          }
        }
        record.annotations.timing = new ViewerEventDetails.Timing();
        if (layoutTicks != null) {
          record.annotations.timing.startTime = layoutTicks.longValue();
        }
        // The event's own clock stamps the start of its profile range before the envelope is added
        // to a copy.
        LogEvent devEvent = new LogEvent();
        devEvent.record.impressionCode = i;
        devEvent.record.impressionCodeValue = (long) i;
        long eventTimestamp = devEvent.clock.read();
        devEvent.record.profile = new ProfileMessage();
        devEvent.record.profile.range = new ProfileMessage.Range2();
        devEvent.record.profile.range.start = eventTimestamp;
        LogEvent instantEvent = devEvent.copy();
        instantEvent.record.envelope = record;
        // An event code, when present, becomes the record's view code.
        if (event.getEventCode() != null) {
          int eventCode = event.getEventCode();
          instantEvent.record.viewCode = eventCode;
        }
        holder.logger.log(instantEvent);
        // With logDetails on, the impression code and record are formatted as a detail message.
        if ((ViewerFeatureFlags.logDetails)) {
          Object[] arrayOfObject2 = new Object[2];
          arrayOfObject2[0] = Integer.valueOf(i);
          arrayOfObject2[1] = record;
          String.format("Impression event %d; Details: %s", arrayOfObject2);
        }
      }
    }
  }

  @Override
  public final void flush() {
    // Ending only when active, and clearing the flag first, makes a second flush do nothing; a
    // following enable starts a new session.
    if (sessionActive) {
      String.format("Ends a session", new Object[0]);
      sessionActive = false;
      holder.logger.endSession();
    }
  }
}
