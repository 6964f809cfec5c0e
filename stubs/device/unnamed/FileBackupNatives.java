// Stand-in for the platform's native part of FileBackupHelperBase (libandroid_runtime): backs up whole files that changed since the last backup, and restores them.
package unnamed;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A file helper's state is a snapshot of its files (key, size, CRC-32): a backup writes each file
 * whose snapshot differs from the old state's as one entity (the file's bytes), and a deletion
 * for each file gone since; a restore writes each entity back to its file. Registered in
 * robolectric.properties, as the platform registers its natives.
 */
@Implements(className = "android.app.backup.FileBackupHelperBase", isInAndroidSdk = false)
public class FileBackupNatives {
  /** The files restored through this helper, by key: the snapshot of its new state. */
  private final Map<String, long[]> restored = new LinkedHashMap<>();

  @Implementation
  protected static long ctor() {
    return 1;
  }

  @Implementation
  protected static void dtor(long ptr) {}

  @Implementation
  protected static void performBackup_checked(ParcelFileDescriptor oldState, BackupDataOutput data,
      ParcelFileDescriptor newState, String[] files, String[] keys) {
    if (files.length == 0) {
      return;
    }
    try {
      Map<String, long[]> old = oldState == null ? new HashMap<String, long[]>()
          : readSnapshot(oldState.getFileDescriptor());
      Map<String, long[]> now = new LinkedHashMap<>();
      for (int i = 0; i < files.length; i++) {
        File file = new File(files[i]);
        if (!file.isFile()) {
          continue;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        long[] snapshot = snapshot(bytes);
        now.put(keys[i], snapshot);
        long[] before = old.remove(keys[i]);
        if (before == null || before[0] != snapshot[0] || before[1] != snapshot[1]) {
          data.writeEntityHeader(keys[i], bytes.length);
          data.writeEntityData(bytes, bytes.length);
        }
      }
      for (String gone : old.keySet()) {
        data.writeEntityHeader(gone, -1);
      }
      writeSnapshot(now, newState.getFileDescriptor());
    } catch (IOException e) {
      throw new RuntimeException("Backup failed", e);
    }
  }

  @Implementation
  protected boolean writeFile(File f, BackupDataInputStream in) {
    try {
      f.getParentFile().mkdirs();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer, 0, buffer.length)) > 0) {
        bytes.write(buffer, 0, n);
      }
      Files.write(f.toPath(), bytes.toByteArray());
      restored.put(in.getKey(), snapshot(bytes.toByteArray()));
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  @Implementation
  public void writeNewStateDescription(ParcelFileDescriptor fd) {
    try {
      writeSnapshot(restored, fd.getFileDescriptor());
    } catch (IOException e) {
      // As the platform, a state that can't be written only makes the next backup a full one.
    }
  }

  private static long[] snapshot(byte[] bytes) {
    CRC32 crc = new CRC32();
    crc.update(bytes);
    return new long[] {bytes.length, crc.getValue()};
  }

  // The streams are not closed: the descriptors belong to the caller (unbuffered, so the
  // descriptor's position ends right after the snapshot).
  private static Map<String, long[]> readSnapshot(FileDescriptor fd) throws IOException {
    Map<String, long[]> snapshot = new LinkedHashMap<>();
    DataInputStream in = new DataInputStream(new FileInputStream(fd));
    int count;
    try {
      count = in.readInt();
    } catch (IOException e) {
      return snapshot;
    }
    for (int i = 0; i < count; i++) {
      snapshot.put(in.readUTF(), new long[] {in.readLong(), in.readLong()});
    }
    return snapshot;
  }

  private static void writeSnapshot(Map<String, long[]> snapshot, FileDescriptor fd)
      throws IOException {
    DataOutputStream out = new DataOutputStream(new FileOutputStream(fd));
    out.writeInt(snapshot.size());
    for (Map.Entry<String, long[]> entry : snapshot.entrySet()) {
      out.writeUTF(entry.getKey());
      out.writeLong(entry.getValue()[0]);
      out.writeLong(entry.getValue()[1]);
    }
    out.flush();
  }
}
