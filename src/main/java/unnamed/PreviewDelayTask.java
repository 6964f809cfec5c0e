/*
 * Reruns fetchPreview for the observed position and feeds its outcome into the future the caller
 * is already holding.
 */
package unnamed;

final class PreviewDelayTask
    implements Runnable
{

    PreviewDelayTask(PreviewDelayObserver previewdelayobserver)
    {
        observer = previewdelayobserver;
    }

    @Override
    public final void run()
    {
        ProgressFutures.addCallback(observer.owner.fetchPreview(observer.index), observer.result);
    }

    private PreviewDelayObserver observer;
}
