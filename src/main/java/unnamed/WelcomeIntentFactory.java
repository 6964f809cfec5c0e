package unnamed;

import android.content.Intent;

import com.google.android.libraries.docs.welcome.WelcomeOptions;

/**
 * Interface for launching a welcome screen intent.
 */
public interface WelcomeIntentFactory {
    /**
     * Whether a welcome screen can be launched.
     */
    boolean isAvailable();

    /**
     * Creates an intent to show a welcome screen.
     *
     * @param welcomeOptions the options data to start the display
     */
    Intent createIntent(WelcomeOptions welcomeOptions);
}
