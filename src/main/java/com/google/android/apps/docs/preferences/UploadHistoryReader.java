/*
 * Loads the upload history, stored as a JSON array under "upload-history" in a shared-preferences
 * file of the same name, as UploadHistoryEntry objects. readHistory reads the string, takes the
 * List<UploadHistoryEntry> type from the capture class, and deserializes it through a non-lenient
 * token reader. It then passes the result and the reader to checkFullyConsumed before returning.
 * Two entries are equal when their account and payload match, whatever their other fields hold.
 */
package com.google.android.apps.docs.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import unnamed.ColorSpec;
import unnamed.JsonSerializer;
import unnamed.JsonTokenReader;

/**
 * Obtains {@link UploadHistoryEntry} from the app's internal shared preferences.
 */
public class UploadHistoryReader {
  public final SharedPreferences preferences;
  public final JsonSerializer gson = new JsonSerializer();

  @Inject
  public UploadHistoryReader(Context context) {
    this.preferences = context.getSharedPreferences("upload-history", 4);
  }

  public final List<UploadHistoryEntry> readHistory() {
    // With nothing stored, the default "[]" deserializes to an empty list.
    String history = this.preferences.getString("upload-history", "[]");
    JsonSerializer jsonSerializer = this.gson;
    Type type = new UploadHistoryReader$1(this).getType();
    if (history == null) {
      return null;
    }
    JsonTokenReader jsonReader = new JsonTokenReader(new StringReader(history));
    boolean lenient = jsonSerializer.lenient;
    jsonReader.lenient = false;
    Object obj = jsonSerializer.fromJson(jsonReader, type);
    JsonSerializer.checkFullyConsumed(obj, jsonReader);
    return (List) obj;
  }

  public static final class UploadHistoryEntry {
    public String account;
    public String payload;
    public String name;
    public boolean shared;
    public boolean root = false;
    public String folderColorRgb = null;

    /**
     * The no-argument constructor leaves shared and root false and folderColorRgb null.
     */
    UploadHistoryEntry() {
      this.shared = false;
    }

    public UploadHistoryEntry(String account, String payload, String filename, boolean isShared, boolean isRoot, ColorSpec folderColor) {
      this.account = account;
      this.payload = payload;
      this.name = filename;
      this.shared = isShared;
      this.root = isRoot;
      // Only the color's rgbColor string is stored, and getFolderColorRgb builds a new ColorSpec
      // from it on each call.
      this.folderColorRgb = folderColor == null ? null : folderColor.rgbColor;
    }

    public final String getAccount() {
      return this.account;
    }

    public final ColorSpec getFolderColorRgb() {
      return this.folderColorRgb == null ? null : new ColorSpec(this.folderColorRgb);
    }

    public final String getName() {
      return this.name;
    }

    public final String getPayload() {
      return this.payload;
    }

    public final boolean isRoot() {
      return this.root;
    }

    public final boolean isShared() {
      return this.shared;
    }

    @Override
    public final boolean equals(Object obj) {
      boolean result;
      if (obj instanceof UploadHistoryEntry) {
        UploadHistoryEntry uploadHistoryEntry = (UploadHistoryEntry) obj;
        // Only account and payload are compared; name, shared, root and color are ignored. A null
        // account on this entry throws NullPointerException.
        result = this.account.equals(uploadHistoryEntry.account) ? this.payload.equals(uploadHistoryEntry.payload) : false;
      } else {
        result = false;
      }
      return result;
    }

    @Override
    public final int hashCode() {
      // Hashes the same two fields that equals compares, keeping the two consistent;
      // Arrays.hashCode accepts null elements.
      return Arrays.hashCode(new Object[] {this.account, this.payload});
    }
  }

}
