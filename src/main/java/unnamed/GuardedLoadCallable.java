/*
 * Task that GuardedLoader submits. If the presence guard accepts the source data, the owner's
 * loader computes a result for the owner's key and that result is offered to the result guard.
 * Otherwise nothing is computed and null is returned.
 */
package unnamed;

import java.util.concurrent.Callable;

final class GuardedLoadCallable implements Callable {
    private Object data;
    private GuardedLoader owner;

    GuardedLoadCallable(GuardedLoader owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object call() throws InterruptedException, TransformException, KindAwareThumbnailLoader.UnexpectedKindException, FetchFailedException {
        if (this.owner.presenceGuard.offer(this.data)) {
            Object result = this.owner.loader.compute(this.owner.key, this.data);
            this.owner.resultGuard.offer(result);
            return result;
        }
        return null;
    }
}
