/*
 * Logs a tracker event for resolving the pager item's discussion, then calls getDiscussion on the
 * item's discussion service with that discussion's id. The payload is an Options message carrying
 * the discussion's level, serialized to a byte array before the event is built with the current
 * page count.
 */
package unnamed;

final class RecordResolveEventRunnable implements Runnable {
    private PagerItem pagerItem;

    RecordResolveEventRunnable(PagerItem pagerItem2) {
        pagerItem = pagerItem2;
    }

    @Override
    public final void run() {
        ModelPair modelPair = pagerItem.model;
        DiscussionThread discussion = pagerItem.discussion;
        Options paramsProto = new Options();
        // Same level mapping as the reopen event: no discussion 0, resolved 2, unresolved with
        // effective assignment 3, otherwise 1.
        paramsProto.level = discussion == null ? 0 : discussion.isResolved() ? 2 : discussion.hasEffectiveAssignment() ? 3 : 1;
        TrackerHelper.AbstractTracker tracker = modelPair.discussionModel.provider.get();
        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
        Integer baseEventCode = 59000;
        if (baseEventCode == null) {
            throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = baseEventCode;
        Integer eventCode = 43028;
        if (eventCode == null) {
            throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = eventCode;
        // Caching the computed size before allocation gives toByteArray an array of exactly that
        // length to fill.
        int size = paramsProto.computeSerializedSize();
        paramsProto.cachedSize = size;
        byte[] params = new byte[size];
        Message2.toByteArray(paramsProto, params, params.length);
        builder.payload = params;
        // With no registered page state, the tracker receives a null page count.
        tracker.setPageCount(PageStateRegistry.current != null ? PageStateRegistry.current.pageCount : null).trackEvent(builder.build());
        // The call comes after tracking, so the level is captured before the refresh. It needs a
        // non-null discussion.
        // The service's getDiscussion(id) sends the resolve mark (MARK_RESOLVED) without a reply.
        pagerItem.discussionService.getDiscussion(pagerItem.discussion.getId());
    }
}
