/*
 * Click handler that ends the detail activity, setting result code 2 when the delegate has marked
 * its entry removed and 0 otherwise, then calling finish.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;

public final class CloseClickListener implements View.OnClickListener {
    private DetailActivityDelegate delegate;

    CloseClickListener(DetailActivityDelegate detailActivityDelegate) {
        this.delegate = detailActivityDelegate;
    }

    @Override
    public final void onClick(View view) {
        DetailActivityDelegate detailActivityDelegate = this.delegate;
        // The result is set before finish so that it is the one handed back when the activity
        // closes.
        if (detailActivityDelegate.entryRemoved) {
            detailActivityDelegate.setResult(2);
        } else {
            detailActivityDelegate.setResult(0);
        }
        detailActivityDelegate.finish();
    }
}
