/*
 * Logs one instant timing impression on the tracker's background executor. It builds a fresh
 * envelope from the event's modifier and the tracker's hooks, copies the impression and view
 * codes, and stamps mode 1 with the clock time read when the task runs. The record then goes to
 * the session's ImpressionLogger from sessionCache. Any exception while logging is attached as the
 * cause of the RuntimeException that reportImpression created on the caller's thread, and that
 * exception is thrown instead.
 */
package unnamed;

final class ErrorImpressionTask implements Runnable {

    private ImpressionsTracker tracker;

    private TrackerEvent event;

    private TrackerSession key;

    private RuntimeException crashCause;

    ErrorImpressionTask(ImpressionsTracker tracker, TrackerEvent event,
            TrackerSession key, RuntimeException crashCause) {
        this.tracker = tracker;
        this.event = event;
        this.key = key;
        this.crashCause = crashCause;
    }

    @Override
    public final void run() {
        LogEvent loggedImpression = new LogEvent();
        ImpressionsTracker tracker = this.tracker;
        TrackerEvent impression = this.event;
        final EnvelopeMessage merged = new EnvelopeMessage();
        // The modifier, usually one of the contributors, fills the metadata first; the hooks below
        // only touch the signature.
        final DetailsWriter modifier = impression.getModifier();
        if (modifier != null) {
            modifier.write(merged);
        }
        // Each hook overwrites signature.kind, so with several hooks the last one iterated decides
        // the value.
        for (ExecutorHolder hook : tracker.impressionHooks) {
            merged.signature = EventDetailsUtil.orDefault(merged.signature);
            merged.signature.kind = (Integer) hook.executor.get();
        }
        loggedImpression.record.envelope = merged;
        long id = impression.getImpressionCode();
        loggedImpression.record.impressionCode = (int) id;
        loggedImpression.record.impressionCodeValue = id;
        int viewCode = impression.getViewCode();
        loggedImpression.record.viewCode = viewCode;
        Object[] tracked = new Object[3];
        tracked[0] = impression.getImpressionCode();
        tracked[1] = impression.getViewCode();
        tracked[2] = merged;
        // Read when the executor runs the task, not when reportImpression was called, so queue
        // delay shifts the timestamp.
        long impressionStart = loggedImpression.clock.read();
        // Mark as an instant timing impression stamped with the current time.
        loggedImpression.record.profile = new ProfileMessage();
        loggedImpression.record.profile.mode = 1;
        loggedImpression.record.profile.timestamp = new ProfileMessage.Timestamp();
        loggedImpression.record.profile.timestamp.value = impressionStart;
        try {
            ImpressionsTracker tracker1 = this.tracker;
            TrackerSession key = this.key;
            if (key == null) {
                throw new NullPointerException();
            }
            // On first use for this session, getUnchecked builds the logger through SessionLoader.
            tracker1.sessionCache.getUnchecked(key).log(
                    loggedImpression);
        } catch (Exception e) {
            // crashCause was made without a cause, so initCause succeeds once; its stack trace
            // still shows the original caller.
            this.crashCause.initCause(e);
            throw this.crashCause;
        }
    }

}
