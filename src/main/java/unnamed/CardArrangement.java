/*
 * A view-delegate factory that also reports its arrangement mode.
 */
package unnamed;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;

public interface CardArrangement extends ViewDelegateFactory {
    ArrangementMode getArrangementMode();

}
