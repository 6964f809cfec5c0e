/*
 * Backs up and restores a fixed set of shared preference keys through the Android backup
 * framework. createHelper opens the named preferences file privately and wraps it in a helper that
 * shares the key set with this handler. On backup, each listed key that has a value becomes one
 * entity named after the key, holding a four-byte type code and then the value as DataOutputStream
 * writes it. On restore, the helper reads the code back, decodes the value and stores it through
 * an editor, ignoring entities for keys outside the set.
 */
package unnamed;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Backs up only the given keys of a shared preferences file: one backup entity per key that has
 * a value, holding the value's type and the value.
 */
public final class PreferenceBackupHandler extends BackupHandler {
  private static final String TAG = "PreferenceBackupHandler";
  /**
   * Each code is the first int of an entity and restore switches on it, so a code must keep its
   * number for backups already taken.
   */
  private static final int TYPE_BOOLEAN = 0;
  private static final int TYPE_INT = 1;
  private static final int TYPE_LONG = 2;
  private static final int TYPE_FLOAT = 3;
  private static final int TYPE_STRING = 4;

  private final Set<String> keys;

  public PreferenceBackupHandler(Set<String> keys) {
    this.keys = keys;
  }

  @Override
  public final BackupHelper createHelper(Context context, String name) {
    return new KeysHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  private final class KeysHelper implements BackupHelper {
    private final SharedPreferences preferences;

    KeysHelper(SharedPreferences preferences) {
      this.preferences = preferences;
    }

    @Override
    public void performBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
        ParcelFileDescriptor newState) {
      // A snapshot of every stored value; a listed key with no stored value gives null and
      // produces no entity.
      Map<String, ?> all = preferences.getAll();
      for (String key : keys) {
        Object value = all.get(key);
        if (value == null) {
          continue;
        }
        try {
          // A fresh buffer per key keeps each entity to one value: Integer 5 gives eight bytes
          // (code 1, then 5), and true gives five bytes (code 0, then one byte).
          ByteArrayOutputStream bytes = new ByteArrayOutputStream();
          DataOutputStream out = new DataOutputStream(bytes);
          if (value instanceof Boolean) {
            out.writeInt(TYPE_BOOLEAN);
            out.writeBoolean((Boolean) value);
          } else if (value instanceof Integer) {
            out.writeInt(TYPE_INT);
            out.writeInt((Integer) value);
          } else if (value instanceof Long) {
            out.writeInt(TYPE_LONG);
            out.writeLong((Long) value);
          } else if (value instanceof Float) {
            out.writeInt(TYPE_FLOAT);
            out.writeFloat((Float) value);
          } else if (value instanceof String) {
            out.writeInt(TYPE_STRING);
            // writeUTF prefixes a two-byte length, so a string that encodes to more than 65535
            // bytes throws an IOException and only that key is skipped.
            out.writeUTF((String) value);
          } else {
            // String sets are not backed up.
            continue;
          }
          out.flush();
          byte[] payload = bytes.toByteArray();
          // The header's size must equal the byte count of the data written right after it.
          data.writeEntityHeader(key, payload.length);
          data.writeEntityData(payload, payload.length);
        } catch (IOException e) {
          Log.w(TAG, "Could not back up preference " + key, e);
        }
      }
    }

    @Override
    public void restoreEntity(BackupDataInputStream data) {
      String key = data.getKey();
      if (!keys.contains(key)) {
        return;
      }
      try {
        // The buffer is sized from the entity's stated length, but read counts what actually
        // arrived. A short entity leaves a shorter stream, and the typed read below then throws
        // EOFException, which is logged and leaves the preference as it was.
        byte[] payload = new byte[data.size()];
        int read = 0;
        while (read < payload.length) {
          int n = data.read(payload, read, payload.length - read);
          if (n < 0) {
            break;
          }
          read += n;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload, 0, read));
        SharedPreferences.Editor editor = preferences.edit();
        // An unknown code returns before apply, so nothing is stored for that key.
        switch (in.readInt()) {
          case TYPE_BOOLEAN:
            editor.putBoolean(key, in.readBoolean());
            break;
          case TYPE_INT:
            editor.putInt(key, in.readInt());
            break;
          case TYPE_LONG:
            editor.putLong(key, in.readLong());
            break;
          case TYPE_FLOAT:
            editor.putFloat(key, in.readFloat());
            break;
          case TYPE_STRING:
            editor.putString(key, in.readUTF());
            break;
          default:
            return;
        }
        editor.apply();
      } catch (IOException e) {
        Log.w(TAG, "Could not restore preference " + key, e);
      }
    }

    @Override
    public void writeNewStateDescription(ParcelFileDescriptor newState) {
      // No state is kept: every backup writes the selected keys again.
    }
  }
}
