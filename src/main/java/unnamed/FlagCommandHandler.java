/*
 * Watches search text for commands that set or clear overridden feature flags, and acts only when
 * dogfood client mode or the override-by-search flag is on. The static splitter breaks the text on
 * colons into at most three trimmed, non-empty parts. attachTo checks that the first part is
 * #flag, then uses the part count to write one override, clear the overrides, or show a short
 * toast. Both writes go through a flags editor on the flag store's override preferences.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Intercepts the search string in order to listen to flag modifier commands.
 */
@Singleton
public class FlagCommandHandler implements QueryAttacher {
    private FlagStore flagStore;
    private FeatureChecker flagReader;
    /**
     * Enabled when either condition holds: the client runs in dogfood mode, or the named flag is
     * set.
     */
    private static SimpleFeature commandFlags = FeatureConditions.anyOf(
        FeatureConditions.forMode(ClientMode.DOGFOOD),
        FeatureConditions.flagged("flags.override_via_search")
    );
    private static Splitter argumentSplitter;

    static {
        // Splits on ':', trimming results, omitting empty strings, into at most 3 parts.
        Splitter splitter = new Splitter(new Splitter.Strategy(new CharMatcher.Is(':')));
        CharMatcher.Whitespace trimmer = CharMatcher.Whitespace.INSTANCE;
        if (trimmer == null) {
            throw new NullPointerException();
        }
        Splitter trimmingSplitter = new Splitter(splitter.strategy, splitter.omitEmptyStrings, trimmer, splitter.limit);
        // The limit of 3 leaves any further colons inside the last part, so "#flag:a:b:c" splits
        // into "#flag", "a" and "b:c".
        argumentSplitter = new Splitter(trimmingSplitter.strategy, true, trimmingSplitter.trimmer, trimmingSplitter.limit).limit(3);
    }

    @Inject
    public FlagCommandHandler(FlagStore flagStore, FeatureChecker flagReader) {
        this.flagStore = flagStore;
        this.flagReader = flagReader;
    }

    @Override
    public void attachTo(Context context, SearchTerm searchTerm) {
        if (flagReader.isEnabled(commandFlags)) {
            // Split string into cleanly split args.
            List<String> split = argumentSplitter.splitToList(searchTerm.textExpression);

            // Only consider input starting with #flag.
            if (!split.isEmpty() && split.get(0).equals("#flag")) {
                // Three parts set flag split[1] to value split[2]. Two parts act only for "clear",
                // so "#flag:foo" does nothing. "#flag" alone reaches the default toast.
                switch (split.size()) {
                    case 3:
                        // Set new flag and value.
                        new FlagsEditor(flagStore, null, flagStore.overridePrefs).put(split.get(1), split.get(2)).apply();
                        Toast.makeText(context, "Flag set", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        // If it was a #flag:clear command, clear the overridden flags.
                        if (split.get(1).equals("clear")) {
                            FlagsEditor editor = new FlagsEditor(flagStore, null, flagStore.overridePrefs);
                            // The clear is staged on the wrapped editor, and apply on the flags
                            // editor then commits it.
                            editor.editor.clear();
                            editor.apply();
                            Toast.makeText(context, "Flags cleared", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        Toast.makeText(context, "Qué?", Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        }
    }
}
