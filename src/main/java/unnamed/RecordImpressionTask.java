/*
 * Completes a timed impression that register started. On the executor it fills the pending
 * record's envelope from the event's modifier and the hooks, copies the impression and view codes,
 * calls finish on the record, and logs it through the session's ImpressionLogger. Unlike
 * ErrorImpressionTask, it keeps the start time read in register and has no caller-side exception,
 * so a failure is thrown on the executor thread.
 */
package unnamed;

final class RecordImpressionTask implements Runnable {

    RecordImpressionTask(ImpressionsTracker tracker, LogEvent instanceRecord,
            TrackerEvent impression, TrackerSession key) {
        this.tracker = tracker;
        this.instanceRecord = instanceRecord;
        this.impression = impression;
        this.key = key;
    }
    
    private ImpressionsTracker tracker;

    private LogEvent instanceRecord;

    private TrackerEvent impression;

    private TrackerSession key;
    
    @Override
    public final void run() {
        ImpressionsTracker tracker = this.tracker;
        LogEvent loggedImpression = this.instanceRecord;
        TrackerEvent impression = this.impression;
        final EnvelopeMessage merged = new EnvelopeMessage();
        final DetailsWriter modifier = impression.getModifier();
        if (modifier != null) {
            modifier.write(merged);
        }
        for (ExecutorHolder hook : tracker.impressionHooks) {
            merged.signature = EventDetailsUtil.orDefault(merged.signature);
            // Each hook overwrites signature.kind, so with several hooks the last one iterated
            // decides the value.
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
        // finish is called after the envelope and codes are set and before logging; the start time
        // from register stays in the record.
        this.instanceRecord.finish();
        ImpressionsTracker tracker1 = this.tracker;
        TrackerSession key = this.key;
        if (key == null) {
            throw new NullPointerException();
        }
        // On first use for this session, getUnchecked builds the logger through SessionLoader.
        tracker1.sessionCache.getUnchecked(key).log(this.instanceRecord);
    }
    
}
