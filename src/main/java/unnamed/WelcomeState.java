package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/** Welcome screen state read from a bundle. */
public final class WelcomeState {
    /**
     * Replaced with a copy in fromBundle, so a state built there never shares its lists with the
     * bundle.
     */
    public ArrayList<Integer> pages = new ArrayList<>();
    public ArrayList<Integer> colors = new ArrayList<>();
    public int splashLayout;

    /**
     * Attempts to extract the welcome screen state from the passed bundle.
     *
     * @return the welcome state, or null if pages and colors are missing or differ in size.
     */
    public static WelcomeState fromBundle(Bundle bundle) {
        WelcomeState welcomeState = null;
        ArrayList<Integer> welcomeScreens = bundle.getIntegerArrayList("WelcomePagesTag");
        ArrayList<Integer> welcomeColors = bundle.getIntegerArrayList("WelcomeColorsTag");

        // Both lists must be present and the same length because each page is paired with the
        // color at the same index; otherwise the result is null.
        if (welcomeScreens != null && welcomeColors != null
                && welcomeScreens.size() == welcomeColors.size()) {
            welcomeState = new WelcomeState();
            // Note that the integer array list is known to be non-null at this point.
            welcomeState.pages = new ArrayList<>(welcomeScreens);
            welcomeState.colors = new ArrayList<>(welcomeColors);
            // splashLayout defaults to 0 when absent from the bundle.
            welcomeState.splashLayout = bundle.getInt("WelcomeSplashLayoutTag", 0);
        }
        // Null whenever either list is missing or the sizes differ, so callers must check before
        // use.
        return welcomeState;
    }

    @Override
    public String toString() {
        return String.format("Splash %s, Pages %s, Colors %s.", splashLayout, pages, colors);
    }
}
