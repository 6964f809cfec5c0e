/*
 * Timer task that confirms and clears the controller's active tip if the given set is empty.
 * Emptiness is checked when the timer fires, not when the task is built, and run executes on the
 * Timer's own thread.
 */
package unnamed;

import java.util.Set;
import java.util.TimerTask;

final class EmptyCheckTask extends TimerTask {
    private Set snapshot;
    private PopupController presenter;


    EmptyCheckTask(PopupController presenter, Set snapshot) {

        this.presenter = presenter;
        this.snapshot = snapshot;
    }



    @Override
    public final void run() {


        boolean isEmpty = snapshot.isEmpty();

        if(isEmpty) {
            if(presenter.activeTip != null) {

                PresenterCallback presenterCallback = presenter.activeTip;
                presenterCallback.onConfirm();
                presenter.activeTip = null;
            }

        }
    }

}
