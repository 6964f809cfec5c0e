package unnamed;

/**
 * Resolves the discussion of a pager page: the page shows its loading state while the request is
 * out, and {@link ResolveDiscussionTask} applies the answer on the main thread, moving to the
 * neighbouring discussion (or to all discussions when there is none).
 */
final class ResolvePresenter implements Runnable {
    final PagerItem item;

    ResolvePresenter(PagerItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        if (!item.canResolve() || item.discussionService == null) {
            return;
        }
        item.resolving = true;
        item.state = PagerItem.STATE_LOADING;
        item.holder.setState(item.state);
        DiscussionSelection next = item.handler.getComponent();
        // The service's getDiscussion(id) sends the resolve mark (MARK_RESOLVED) without a reply.
        ResultFuture result = item.discussionService.getDiscussion(item.discussion.getId());
        // Non-listenable results are wrapped so the answer can be applied on the main thread.
        ListenableFuture future = result instanceof ListenableFuture ? (ListenableFuture) result : Futures.immediateFuture(result);
        future.addListener(new ResolveDiscussionTask(this, result, next, true), MainThreadUtils.mainExecutor);
    }
}
