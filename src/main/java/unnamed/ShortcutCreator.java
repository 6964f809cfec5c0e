package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class for creating Drive shortcuts.
 */
@Singleton
public final class ShortcutCreator {

  /**
   * Looks up entries by spec; createShortcut returns null when this yields no entry.
   */
  private EntryRepository<EntrySpec> entryStore;
  private FolderColorResolver config;
  private int iconSize;
  private int badgeSize;
  private int iconPadding;
  private int badgeWidth;
  private int badgeHeight;

  @Inject
  public ShortcutCreator(Context context, EntryRepository<EntrySpec> entryStore,
      FolderColorResolver config) {
    this.entryStore = entryStore;
    if (config == null) {
      throw new NullPointerException();
    }
    this.config = config;
    // Pixel sizes are read once here, so later configuration changes don't resize shortcut icons
    // made by this instance.
    iconSize = context.getResources().getDimensionPixelSize(R.dimen.shortcut_icon_size);
    badgeSize = context.getResources().getDimensionPixelSize(R.dimen.shortcut_badge_size);
    iconPadding = context.getResources().getDimensionPixelOffset(R.dimen.shortcut_icon_padding);
    badgeWidth = context.getResources().getDimensionPixelSize(R.dimen.shortcut_badge_bar_width);
    badgeHeight = context.getResources().getDimensionPixelSize(R.dimen.shortcut_badge_bar_height);

  }

  /**
   * Requests a home screen shortcut for the entry and returns whether the request was made.
   * Returns false if the shortcut can't be created or pinning shortcuts isn't supported.
   */
  public boolean addShortcut(Context context, EntrySpec entrySpec) {
    // Built before the support check, so an entry lookup and icon render happen even when pinning
    // isn't supported.
    ShortcutCompat shortcut = createShortcut(context, entrySpec);
    boolean result = false;

    if (shortcut != null && ShortcutUtils.isPinShortcutSupported(context)) {

      // From API 26 pinning goes through ShortcutManager; older launchers only take the install
      // broadcast.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ShortcutManager shortcutManager =
            context.getSystemService(ShortcutManager.class);
        shortcutManager.requestPinShortcut(shortcut.toShortcutInfo(), null);
      } else if (ShortcutUtils.isPinShortcutSupported(context)) {
        Intent wrappedShortcut = shortcut.addToIntent(new Intent(
            "com.android.launcher.action.INSTALL_SHORTCUT"));
        context.sendBroadcast(wrappedShortcut);
      }
      // True means a request was sent, not that the launcher accepted or pinned the shortcut.
      result = true;
    }

    return result;
  }

  /**
   * Creates a shortcut which points to a particular entry.
   * Returns null if the entry can't be found or no intent can be built for it.
   *
   * @param context a context
   * @param entrySpec the {@code EntrySpec} to shortcut
   */
  public ShortcutCompat createShortcut(Context context, EntrySpec entrySpec) {
    if (context == null) {
      throw new NullPointerException();
    }
    if (entrySpec == null) {
      throw new NullPointerException();
    }

    ShortcutCompat result = null;

    EntryFields entry = this.entryStore.getEntry(entrySpec);
    if (entry != null) {
      Intent shortcutIntent = createShortcutIntent(context, entry);
      if (shortcutIntent != null) {
        // A random UUID in the id means each call makes a distinct shortcut, even for the same
        // entry.
        ShortcutCompat.ShortcutBuilder builder = new ShortcutCompat.ShortcutBuilder(context,
            String.format("driveShortcut_%s", UUID.randomUUID().toString()));
        builder.info.shortLabel = entry.getFileName();

        Bitmap bmp = createIconForContextAndEntry(context, entry);
        String errorMessage = String.format("Unable to find icon for %s", entry.getMimeType());
        // A missing icon is fatal here rather than a null return, and the message names the
        // entry's MIME type.
        if (bmp == null) {
          throw new NullPointerException(errorMessage);
        }
        if (bmp == null) {
          throw new IllegalArgumentException("Bitmap must not be null.");
        }

        // Icon of the bitmap type
        IconCompat icon = new IconCompat(1);
        icon.b = bmp;
        builder.info.icon = icon;
        builder.info.intents = new Intent[] {shortcutIntent};
        result = builder.build();
      }
    }
    return result;
  }

  /**
   * Creates the intent the shortcut opens, or null if the entry has neither an entry spec nor a
   * resource id.
   *
   * @param context A context
   * @param entry The item to shortcut
   */
  public static Intent createShortcutIntent(Context context, EntryFields entry) {
    // The main package opens the entry directly; any other package gets a view action scoped to
    // itself.
    String packageName = context.getApplicationContext().getPackageName();
    AppPackageInfo packageConfig = AppPackageInfo.DRIVE;
    if (packageConfig.packageName == null) {
      throw new IllegalStateException();
    }

    Intent intent = null;
    if (packageName.equals(packageConfig.packageName)) {

      intent = NewMainProxyActivity.createViewIntent(entry.getResourceSpec());
    } else {

      intent = new Intent("com.google.android.apps.docs.SHORTCUT_VIEW_ACTION");
      intent.setPackage(packageName);

      // Set once a resource id is found, so the intent stays usable even without a target entry
      // spec.
      boolean isFallback = false;

      // The current resource id wins; the legacy id is only a fallback for LegacyEntry instances.
      if (entry.getResourceId() != null) {
        intent.putExtra("resourceId", entry.getResourceId());
        isFallback = true;
      } else {
        if ((entry instanceof LegacyEntry)
            && (((LegacyEntry) entry).getIconName() != null)) {
          intent.putExtra("resourceId", ((LegacyEntry) entry).getIconName());
          isFallback = true;
        }
      }

      EntrySpec entrySpec = entry.getEntrySpec();
      if (entrySpec != null) {
        intent.putExtra("entrySpecPayload", entrySpec.getPayload());
      } else if (!isFallback) {
        intent = null;
      }
    }

    if (intent != null) {
      // Every non-null intent carries the account name, which IntentAccountResolver reads back.
      intent.putExtra("accountName", entry.getEntryAccountId().name);
    }

    return intent;
  }

  /**
   * Creates a bitmap suitable for use as a home screen shortcut icon that is specific
   * to a particular {@code EntryFields}.
   *
   * @param context The context to create an icon for.
   * @param entry The entry to create an icon for.
   * @return a bitmap that can be used for a shortcut icon.
   */
  public Bitmap createIconForContextAndEntry(Context context, EntryFields entry) {
    Bitmap bmp = null;
    String packageName = context.getApplicationContext().getPackageName();
    AppPackageInfo packageConfig = AppPackageInfo.DRIVE;
    if (packageConfig.packageName == null) {
      throw new IllegalStateException();
    }
    // Only non-main packages try a full-size document icon for Google types and supported MIME
    // types first.
    if (!packageName.equals(packageConfig.packageName)) {
      String type = entry.getMimeType();
      Resources res = context.getResources();
      boolean isGoogleType = Strings.isNullOrEmpty(type) ? false : type.startsWith(
          "application/vnd.google-apps");
      if (isGoogleType || OfficeMimeTypes.isOfficeDocument(type)) {
        int iconResource;
        if (Strings.isNullOrEmpty(type) ? false : type.startsWith(
            "application/vnd.google-apps")) {
          iconResource = R.drawable.shortcut_doc;
        } else {
          iconResource = R.drawable.shortcut_doc_x;
        }
        Drawable d = res.getDrawable(iconResource);
        d.setBounds(0, 0, iconSize, iconSize);
        bmp = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);
        d.draw(c);
      }
    }
    // Reached for the main package, or when the MIME type had no document icon above.
    if (bmp == null) {
      int iconId = IconResolver.resolveIconVariant(entry.getKind(),
          entry.getMimeType(), entry.isShortcut());
      Kind kind = entry.getKind();
      ColorSpec type = entry.getSharing();
      boolean entryShortcut = entry.isShortcut();
      Resources res = context.getResources();
      Drawable icon = res.getDrawable(iconId);
      // Only folders are tinted, and with the colour only while the folder colours flag is
      // enabled.
      if (Kind.COLLECTION.equals(kind)) {
        boolean useColors = config.flags
            .isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER);
        icon = ColorSpec.tintDrawable(context.getResources(),
            icon, useColors ? type : null, entryShortcut);
      }
      // The entry icon is badgeSize square, inset by iconPadding from the top-left.
      icon.setBounds(iconPadding, iconPadding, iconPadding + badgeSize, iconPadding + badgeSize);
      Drawable backdrop = res.getDrawable(R.drawable.shortcut_icon_background);
      backdrop.setBounds(0, 0, iconSize, iconSize);
      Drawable mask = res.getDrawable(R.drawable.shortcut_icon_mask);

      // Centres the badge bar on the icon's bottom-left corner; e.g. padding 8, badge 32, bar 16x8
      // gives left 0, top 36.
      int left = iconPadding - (badgeWidth / 2);
      int top = iconPadding + badgeSize - (badgeHeight / 2);
      mask.setBounds(
          left,
          top,
          left + badgeWidth,
          top + badgeHeight);
      // Note - order here is important, as we draw the background,
      // the icon and then the mask.
      LayerDrawable ld = new LayerDrawable(
          new Drawable[] {backdrop, icon, mask});
      bmp = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);

      Canvas c = new Canvas(bmp);
      ld.draw(c);
    }
    return bmp;
  }
}
