/*
 * Builds a padded icon drawable for a mime type and dimension pair, sized to the dimension's width
 * and height. The mime type picks the icon: a non-file kind uses the kind's small icon, and a file
 * with known mime info uses that type's icon. An unrecognised file falls back to the generator's
 * default resource, and a null pair gives null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.android.libraries.docs.images.Dimension;

/**
 * A DrawableSource generator for thumbnail-type drawables.
 */
final class ThumbnailDrawableProvider implements DrawableGenerator<Pair<String, Dimension>> {
  private Context context;

  ThumbnailDrawableProvider(Context appContext) {
    this.context = appContext;
  }

  @Override
  public final Drawable createDrawable(Pair<String, Dimension> thumbnailPair) {
    Drawable drawable;
    // A null pair short-circuits to null rather than throwing.
    if (thumbnailPair == null) {
      drawable = null;
    } else {
      String mimeType = thumbnailPair.first;
      Kind kind = Kind.fromMimeType(mimeType);
      // Non-FILE kinds are drawn from the kind's icon with 178 as the last argument, while the
      // unknown-file path below uses 255.
      if (kind != Kind.FILE) {
        Resources resources = this.context.getResources();
        drawable = ResourceDrawableComposer.createPaddedDrawable(resources,
            resources.getDrawable(KindIconMap.getSmallIconResId(kind)),
            this.context.getResources().getColor(2131493615),
            thumbnailPair.second.width,
            thumbnailPair.second.height, 178);
      } else {
        DocInfoByMimeType docInfoByMimeType =
            DocInfoByMimeType.fromMimeType(mimeType);
        Object[] objArray = new Object[] {mimeType, docInfoByMimeType};
        // When a file type has no mime info, the generator's own resource and background color are
        // used, with 255 as the last argument.
        if (docInfoByMimeType == null) {
          ResourceDrawableGenerator localResourceDrawableGenerator =
              new ResourceDrawableGenerator(this.context.getResources(),
                  this.context.getResources().getColor(2131493615));
          Dimension dimension = thumbnailPair.second;
          Resources generatorResources = localResourceDrawableGenerator.resources;
          drawable = ResourceDrawableComposer.createPaddedDrawable(generatorResources,
              generatorResources.getDrawable(localResourceDrawableGenerator.resourceId),
              localResourceDrawableGenerator.backgroundColor,
              dimension.width, dimension.height, 255);
        } else {
          Resources resources = this.context.getResources();
          drawable = ResourceDrawableComposer.createPaddedDrawable(resources, resources.getDrawable(
              MimeTypeIconMap.getSmallIconResId(docInfoByMimeType)),
              this.context.getResources().getColor(2131493615),
              thumbnailPair.second.width,
              thumbnailPair.second.height, 178);
        }
      }
    }
    return drawable;
  }
}
