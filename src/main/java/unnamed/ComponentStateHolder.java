package unnamed;

import android.os.Bundle;

import java.util.Random;

/**
 * Tells whether an activity was recreated within the same process.
 */
public final class ComponentStateHolder {
// Random per-process id; a saved state carrying it was written by this same process.
public static final long processId = new Random().nextLong();
    /**
     * True only when restored state came from this same process.
     */
    public boolean restarted;
    public static void putProcessId(Bundle bundle) {
bundle.putLong("componentStateProcessId", processId);
}
}
