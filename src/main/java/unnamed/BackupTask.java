package unnamed;

import android.content.Context;

/** Placeholder being written. */
public final class BackupTask {
  public static final class CompletedEvent {}

  public BackupTask(Context context) {}
}
