/*
 * Holds an injected FeatureChecker, while the nested Result is an immutable record of one activity
 * result.
 */
package unnamed;

import android.content.Intent;

import javax.inject.Inject;

public final class TrampolineResult {
    public final FeatureChecker helper;

    @Inject
    public TrampolineResult(FeatureChecker helper) {
        this.helper = helper;
    }

    public static final class Result {
        public final int resultCode;
        public final int requestCode;
        public final Intent data;

        /**
         * Takes resultCode before requestCode, the reverse of Activity.onActivityResult, and
         * rejects a null data intent.
         */
        public Result(int resultCode, int requestCode, Intent data) {
            if(data == null) {
                throw new NullPointerException();
            } else {
                this.resultCode = resultCode;
                this.requestCode = requestCode;
                this.data = data;
            }
        }
    }
}
