/*
 * Maps each file type to a drawable and an accessibility-string resource, and inflates icon views
 * that show them. A static block fills the table once by switching on every enum constant's
 * ordinal, so the resources follow the declaration order of FileType. createIconView inflates a
 * layout and attaches a tap helper that sends single taps to the full-screen controller. It then
 * takes the bitmap from a per-instance array indexed by ordinal, decoding the drawable only on
 * first use. iconResourceFor returns only the description id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.viewer.data.FileType;

import java.util.EnumMap;

/**
 * Generates icon views for file types.
 */
public final class FileTypeIcons {

  /**
   * Holder of both the display resource for the icon, as well as the resource ID for the content
   * description of the icon within an accessibility context.
   */
  public static final class IconResources {

    /**
     * String resource id that createIconView reads with getString to build the icon's content
     * description.
     */
    public final int descriptionResId;

    /**
     * Drawable resource id; createIconView casts the loaded drawable to BitmapDrawable, so an id
     * that resolves to any other drawable kind throws ClassCastException there.
     */
    public final int iconResId;

    IconResources(int iconResId, int descriptionResId) {
      this.iconResId = iconResId;
      this.descriptionResId = descriptionResId;
    }
  }

  /**
   * Maps a file type to the appropriate icon and description.
   */
  private static EnumMap<FileType, IconResources> iconsByType;

  /**
   * Fallback pair (generic file drawable, unknown description) used when a null type is passed to
   * iconResourceFor or createIconView.
   */
  private static IconResources defaultIcon;
  static {
    iconsByType = new EnumMap<FileType, IconResources>(FileType.class);
    defaultIcon = new IconResources(R.drawable.ic_insert_drive_file_black_36dp,
        R.string.cd_unknown);

    // Resources are chosen by the ordinal of each file type.
    for (FileType ft : FileType.values()) {
      IconResources icon;
      // Keying on ordinal ties each pair to a position in FileType, not to a named constant, so
      // inserting or reordering enum constants shifts which resources each type gets.
      switch (ft.ordinal()) {
      case 0:
        icon = new IconResources(2130837745, 2131886860);
        break;
      case 1:
        icon = new IconResources(2130837746, 2131886861);
        break;
      case 2:
        icon = new IconResources(2130837747, 2131886862);
        break;
      case 3:
        icon = new IconResources(2130837750, 2131886864);
        break;
      case 4:
        icon = new IconResources(2130837749, 2131886863);
        break;
      case 5:
        icon = new IconResources(2130837751, 2131886865);
        break;
      case 6:
        icon = new IconResources(2130837754, 2131886867);
        break;
      case 7:
        icon = new IconResources(2130837753, 2131886866);
        break;
      case 8:
        icon = new IconResources(R.drawable.ic_insert_drive_file_black_36dp, 2131886868);
        break;
      case 9:
        icon = new IconResources(2130837755, 2131886869);
        break;
      case 10:
        icon = new IconResources(2130837756, 2131886870);
        break;
      case 11:
        icon = new IconResources(2130837757, 2131886872);
        break;
      case 12:
        icon = new IconResources(2130837758, 2131886873);
        break;
      case 13:
        icon = new IconResources(2130837759, 2131886874);
        break;
      case 14:
        icon = new IconResources(2130837760, 2131886875);
        break;
      case 15:
        icon = new IconResources(2130837762, 2131886876);
        break;
      case 16:
        icon = new IconResources(2130837763, 2131886877);
        break;
      case 17:
        icon = new IconResources(2130837764, 2131886878);
        break;
      case 18:
        icon = new IconResources(2130837766, 2131886879);
        break;
      case 19:
        icon = new IconResources(2130837767, 2131886881);
        break;
      case 20:
        icon = new IconResources(2130837768, 2131886882);
        break;
      // Ordinals 21 and above fall back to the generic drawable and unknown description, so every
      // constant still gets an entry.
      default:
        icon = new IconResources(R.drawable.ic_insert_drive_file_black_36dp, R.string.cd_unknown);
        break;
      }
      // Every value of FileType is put here, so iconsByType.get returns non-null for any non-null
      // type.
      iconsByType.put(ft, icon);
    }

  }

  /**
   * Returns the resource ID for the string description to use as an icon accessibility title.
   *
   * @param type the file type to query
   */
  public static final int iconResourceFor(FileType type) {
    // A null type maps to the default description; any other type is found in the table because
    // the static loop filled every constant.
    return (type == null) ? defaultIcon.descriptionResId : iconsByType.get(type).descriptionResId;
  }

  private Context context;

  /**
   * One slot per FileType constant, so any ordinal is a valid index; entries are never evicted and
   * live as long as this instance.
   */
  private Bitmap[] bitmapCache =
      new Bitmap[FileType.values().length];

  private FullScreenController controller;

  /**
   * Running total of cached bitmap bytes divided by 1000 with integer division; a bitmap of 5184
   * bytes adds 5.
   */
  private int cacheSizeKb = 0;

  public FileTypeIcons(Context context, FullScreenController controller) {
    this.context = context;
    this.controller = controller;
  }

  /**
   * Creates a view containing the icon for a file type.
   *
   * @param type the type of the file in focus
   * @return a view containing the appropriate type-specific icon
   */
  public final View createIconView(FileType type) {
    // Inflated with a null parent, so the returned view is not attached anywhere and the caller
    // must add it to a hierarchy.
    View result = LayoutInflater.from(context).inflate(R.layout.unsupported_file_type_icon, null);

    FullScreenTapHelper.attach(result, controller);

    ImageView iconView = (ImageView) result.findViewById(R.id.icon);
    // A null type uses the UNKNOWN cache slot and drawable, while the description below still uses
    // defaultIcon because that check tests type, not key.
    FileType key = (type != null) ? type : FileType.UNKNOWN;
    Bitmap bitmap = bitmapCache[key.ordinal()];
    // On the first request for a type the drawable is loaded and its bitmap stored; later views
    // reuse the same Bitmap object.
    if (bitmap == null) {
      IconResources iconResource = (key == null) ? defaultIcon : iconsByType.get(key);
      int resId = iconResource.iconResId;
      Drawable drawable = context.getResources().getDrawable(resId);
      bitmap = ((BitmapDrawable) drawable).getBitmap();
      cacheSizeKb += bitmap.getByteCount() / 1000;
      String.format("BITMAP Icon %s (%s x %s) [%s kb]", key, bitmap.getWidth(),
          bitmap.getHeight(), cacheSizeKb);
      bitmapCache[key.ordinal()] = bitmap;
    }
    iconView.setImageBitmap(bitmap);

    Resources resources = context.getResources();
    String title = resources.getString(R.string.cd_unsupported_file_type);
    // Content description is the generic title, a space, then the type's description.
    String description = (type == null) ? resources.getString(defaultIcon.descriptionResId)
        : resources.getString(iconsByType.get(type).descriptionResId);
    String contentDescription = String.format("%s %s", title, description);
    iconView.setContentDescription(contentDescription);
    // Tag reads "Icon view for " followed by the type, or "null"; 14 is the length of that prefix,
    // used to presize the builder.
    result.setTag(new StringBuilder(14 + String.valueOf(type).length()).append("Icon view for ")
        .append(type).toString());
    return result;
  }
}
