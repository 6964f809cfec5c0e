/*
 * Declares a menu type that adds nothing to Android's Menu.
 */
package unnamed;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
