/*
 * Defines typed, named attributes that each read and write one value in a Bundle under the
 * attribute's name. Fixed attributes are public constants, registered by name in attributesByName
 * by the static initializer at the end of the class, which runs after the constants are built.
 * attributeForName also builds the parameterized file-actions and remote-convert-uri attributes
 * from their names on demand. toBundle and fromBundle carry a list of attribute names so a request
 * can name the attributes it wants, and FileItem relies on readValue, writeValue and equalValues
 * for storage and comparison.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.client.ParcelableBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class FileProperty<T> {

  /**
   * Holds only the fixed constants, not the parameterized file-actions or remote-convert-uri
   * attributes.
   */
  private static Map<String, FileProperty<?>> attributesByName;

  /**
   * The one attribute FileItem requires; FileRecord.fromBundle rejects a Bundle without it.
   */
  public static final FileProperty<String> id = new StringAttribute("id");

  public static final FileProperty<String> fileName = new StringAttribute("file-name");

  public static final FileProperty<String> mimeType = new StringAttribute("mime-type");

  public static final FileProperty<Uri> localPreviewUri =
      new ParcelableAttribute<Uri>("local-preview-uri");

  public static final FileProperty<AuthenticatedUri> remotePreviewUri =
      new ParcelableAttribute<AuthenticatedUri>("remote-preview-uri");

  public static final FileProperty<Uri> localDisplayUri =
      new ParcelableAttribute<Uri>("local-display-uri");

  public static final FileProperty<AuthenticatedUri> remoteDisplayUri =
      new ParcelableAttribute<AuthenticatedUri>("remote-display-uri");

  public static final FileProperty<Bundle> remoteDisplayHeaders =
      new ParcelableAttribute<Bundle>("remote-display-headers");

  public static final FileProperty<Uri> localDownloadUri =
      new ParcelableAttribute<Uri>("local-download-uri");

  public static final FileProperty<AuthenticatedUri> remoteDownloadUri =
      new ParcelableAttribute<AuthenticatedUri>("remote-download-uri");

  public static final FileProperty<String> errorMessage = new StringAttribute("error-message");

  public static final FileProperty<Boolean> errorNoAction =
      new BooleanAttribute("error-no-action");

  public static final FileProperty<String> resourceId = new StringAttribute("resource-id");

  public static final FileProperty<Uri> localEditUri =
      new ParcelableAttribute<Uri>("local-edit-uri");

  public static final FileProperty<AuthenticatedUri> remoteCastUri =
      new ParcelableAttribute<AuthenticatedUri>("remote-cast-uri");

  /**
   * Stored as a binder, not a Parcelable; BinderAttribute decides how by SDK level.
   */
  public static final FileProperty<RemotePreviewService.Stub> streaming =
      new BinderAttribute<RemotePreviewService.Stub>("streaming");

  public static final FileProperty<Dimensions> dimensions =
      new ParcelableAttribute<Dimensions>("dimensions");

  public static final FileProperty<Long> fileLength = new LongAttribute("file-length");

  public static final FileProperty<AuthenticatedUri> videoSubtitlesUri =
      new ParcelableAttribute<AuthenticatedUri>("video-subtitles-uri");

  public static final FileProperty<String> videoSubtitlesType =
      new StringAttribute("video-subtitles-type");

  public static final FileProperty<Long> fileFlags = new LongAttribute("file-flags");

  public static final FileProperty<Boolean> partialFirstFileInfo =
      new FileProperty.BooleanAttribute("partial-first-file-info");

  public static final FileProperty<Long> actionsEnabled = new FileProperty.LongAttribute("actions-enabled");

  public static final FileProperty<String> attachmentAccountId = new StringAttribute("attachment-account-id");

  public static final FileProperty<String> attachmentMessageId = new StringAttribute("attachment-message-id");

  public static final FileProperty<String> attachmentPartId = new StringAttribute("attachment-part-id");

  public static final FileProperty<Uri> streamUri = new ParcelableAttribute<Uri>("stream-uri");

  /** The version of the file that these attributes describe. */
  public static final FileProperty<Long> version = new LongAttribute("version");

  public final String name;

  /**
   * The name is both the Bundle key and the lookup key in attributesByName, so it cannot be null.
   */
  public FileProperty(String name) {
    if (name == null) throw new NullPointerException();
    this.name = name;
  }

  public abstract T readValue(Bundle bundle);

  public abstract void writeValue(Bundle bundle, T value);

  /**
   * Values match when both are null, when equals holds, when two Intents match by filterEquals, or
   * when two AuthenticatedUris share the same uri field whatever their other fields. Anything
   * else, including a null other value against a non-null one, is unequal.
   */
  public boolean equalValues(Object thisValue, Object otherValue) {
    if (thisValue == null) {
      return otherValue == null;
    } else if (thisValue.equals(otherValue)) {
      return true;
    } else if (thisValue instanceof Intent) {
      return (otherValue instanceof Intent)
          && ((Intent) thisValue).filterEquals((Intent) otherValue);
    } else if (thisValue instanceof AuthenticatedUri) {
      return (otherValue instanceof AuthenticatedUri)
          && ((AuthenticatedUri) thisValue)
              .uri.equals(((AuthenticatedUri) otherValue).uri);
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    String simpleName = this.getClass().getSimpleName();
    String name1 = name;
    // The capacity of 1 plus both lengths leaves room for the single space; a StringAttribute
    // named id prints StringAttribute id.
    return new StringBuilder(1 + String.valueOf(simpleName).length() + String.valueOf(name1).length())
        .append(simpleName).append(" ").append(name1).toString();
  }

  public static Bundle toBundle(FileProperty<?>... attrs) {
    Bundle bundle = new Bundle();
    // Only names are stored, under the key attrs, so the receiver resolves them again with
    // fromBundle.
    String[] names = new String[attrs.length];
    int i = 0;
    for (FileProperty<?> attr : attrs) {
      names[i++] = attr.name;
    }
    bundle.putStringArray("attrs", names);
    return bundle;
  }

  public static FileProperty<?>[] fromBundle(Bundle bundle) {
    // Starts as an empty array so a missing or empty attrs entry yields zero attributes, never
    // null.
    FileProperty<?>[] attrs = new FileProperty<?>[0];
    String[] names = bundle.getStringArray("attrs");
    if (names != null && names.length != 0) {
      attrs = new FileProperty<?>[names.length];
      int i = 0;
      for (String name : names) {
        // Names attributeForName does not know leave null entries in the array.
        attrs[i++] = attributeForName(name);
      }
    }
    return attrs;
  }

  protected static FileProperty<?> attributeForName(String name) {
    // Fixed names are found in the map first; the two prefixes are only checked on a miss.
    FileProperty<?> prop = attributesByName.get(name);
    if (prop == null) {
      // A name like file-actions:3 is split on the colon and 3 is passed to FileAction.fromIndex;
      // a name with no number after a colon throws instead of returning null.
      if (name.startsWith("file-actions")) {
        String[] split = name.split(":");
        return new ParcelableAttribute<>("file-actions",
            FileAction.fromIndex(Integer.parseInt(split[1])));
      } else if (name.startsWith("remote-convert-uri")) {
        String[] split = name.split(":");
        return new MimeDescriptor("remote-convert-uri", split[split.length - 1]);
      } else {
        // Unknown names give null, which getAttributes and fromBundle pass on to their callers.
        return null;
      }
    } else {
      return prop;
    }
  }

  /**
   * Builds a new instance on each call; its name is file-actions, a colon and the action's
   * ordinal.
   */
  public static ParcelableAttribute<?> fileActions(FileAction action) {
    return new ParcelableAttribute<>("file-actions", action);
  }

  public static MimeDescriptor convertUri(String mimeType) {
    return new MimeDescriptor("remote-convert-uri", mimeType);
  }

  public static MimeDescriptor convertUri() {
    return new MimeDescriptor("remote-convert-uri", "*/*");
  }

  public static class ParcelableAttribute<T extends Parcelable> extends FileProperty<T> {

    ParcelableAttribute(String name) {
      super(name);
    }

    ParcelableAttribute(String name, FileAction subtype) {
      // The 12 extra characters cover the colon plus the up to 11 characters of a printed int, so
      // the builder never has to grow.
      this(new StringBuilder(12 + String.valueOf(name).length()).append(name).append(":")
              .append(subtype.ordinal()).toString());
    }

  @Override
  public final T readValue(Bundle bundle) {

      // Returns null when the name is absent; the Bundle needs a class loader able to create T,
      // which FileRecord.fromBundle sets.
      return bundle.getParcelable(name);}

    @Override
    public final void writeValue(Bundle bundle, T value) {
      bundle.putParcelable(name, value);
    }
  }

  public static final class MimeDescriptor extends ParcelableAttribute<AuthenticatedUri> {
    MimeDescriptor(String name, String variant) {
      // The name is the base name, a colon and the variant, for example
      // remote-convert-uri:application/pdf.
      super(new StringBuilder(1 + String.valueOf(name).length() + String.valueOf(variant).length())
          .append(name).append(":").append(variant).toString());
    }
  }

  static final class StringAttribute extends FileProperty<String> {
    StringAttribute(String name) {
      super(name);
    }

    @Override
    public final String readValue(Bundle bundle) {
      return bundle.getString(name);
    }

    @Override
    public final void writeValue(Bundle bundle, String value) {
      bundle.putString(name, value);
    }
  }

  static final class LongAttribute extends FileProperty<Long> {
    LongAttribute(String name) {
      super(name);
    }

    @Override
    public final Long readValue(Bundle bundle) {
      // getLong gives 0 for a missing key, so an absent long reads as 0, never null.
      return bundle.getLong(name);
    }

    @Override
    public final void writeValue(Bundle bundle, Long value) {
      Long longValue = value;
      // A null value leaves the Bundle untouched, so an earlier value under this name stays in
      // place.
      if (longValue!= null) bundle.putLong(name, longValue);
    }
  }

  static final class BooleanAttribute extends FileProperty<Boolean> {
    BooleanAttribute(String name) {
      super(name);
    }

    @Override
    public final Boolean readValue(Bundle bundle) {
      // A missing key reads as false, never null.
      return bundle.getBoolean(name);
    }

    @Override
    public final void writeValue(Bundle bundle, Boolean value) {
      Boolean booleanValue = value;
      if (booleanValue!= null) bundle.putBoolean(name, booleanValue);
    }
  }

  static final class BinderAttribute<T extends IBinder> extends FileProperty<T> {
    BinderAttribute(String attrString) {
      super(attrString);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T readValue(Bundle bundle) {
      // From API 18 the binder is stored directly; below that it is held in a ParcelableBinder,
      // and an absent wrapper reads as null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
              Object object = bundle.getBinder(name);
              return (T) object;
            } else {
              ParcelableBinder binder = bundle.getParcelable(name);
              return (T) ((binder == null) ? null : binder.binder);
            }
        }

    @Override
    public final void writeValue(Bundle bundle, T value) {
      T binder = value;
      // On API 18 and above even a null binder is written; below that a null binder writes
      // nothing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
              bundle.putBinder(name, binder);
            } else if (binder!= null) {
                  bundle.putParcelable(name, new ParcelableBinder(binder));}
              }

    @Override
    public final boolean equalValues(Object thisValue, Object otherValue) {
      if (thisValue == null) {
        return otherValue == null;
      } else if (otherValue == null) {
        return false;
      } else {
        // Two non-null binders count as equal when they are of the same class; the binder objects
        // themselves are not compared.
        return thisValue.getClass().equals(otherValue.getClass());
      }
    }
  }

  static {
    // Runs after every constant above is built, since static initializers run in textual order; a
    // constant left out here is unknown to attributeForName and so to fromBundle and
    // getAttributes.
    attributesByName = new HashMap<>();
    attributesByName.put(id.name, id);
    attributesByName.put(fileName.name, fileName);
    attributesByName.put(mimeType.name, mimeType);
    attributesByName.put(localPreviewUri.name, localPreviewUri);
    attributesByName.put(remotePreviewUri.name, remotePreviewUri);
    attributesByName.put(localDisplayUri.name, localDisplayUri);
    attributesByName.put(remoteDisplayUri.name, remoteDisplayUri);
    attributesByName.put(remoteDisplayHeaders.name, remoteDisplayHeaders);
    attributesByName.put(localDownloadUri.name, localDownloadUri);
    attributesByName.put(remoteDownloadUri.name, remoteDownloadUri);
    attributesByName.put(localEditUri.name, localEditUri);
    attributesByName.put(remoteCastUri.name, remoteCastUri);
    attributesByName.put(streaming.name, streaming);
    attributesByName.put(dimensions.name, dimensions);
    attributesByName.put(fileLength.name, fileLength);
    attributesByName.put(videoSubtitlesUri.name, videoSubtitlesUri);
    attributesByName.put(videoSubtitlesType.name, videoSubtitlesType);
    attributesByName.put(actionsEnabled.name, actionsEnabled);
    attributesByName.put(fileFlags.name, fileFlags);
    attributesByName.put(streamUri.name, streamUri);
    attributesByName.put(version.name, version);
    attributesByName.put(attachmentAccountId.name, attachmentAccountId);
    attributesByName.put(attachmentMessageId.name, attachmentMessageId);
    attributesByName.put(attachmentPartId.name, attachmentPartId);
    attributesByName.put(errorMessage.name, errorMessage);
    attributesByName.put(errorNoAction.name, errorNoAction);
    attributesByName.put(resourceId.name, resourceId);
    attributesByName.put(partialFirstFileInfo.name, partialFirstFileInfo);
  }
}
