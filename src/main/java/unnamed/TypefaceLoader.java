package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.io.File;

/**
 * Loads Typeface resources.
 */
public final class TypefaceLoader {

  public interface TypefaceStrategy {
      Typeface createFromResources(Context paramContext,
			  FontRequest.FamilyEntry fontInfo,
                                                   Resources res,
			  int style);

      Typeface createFromFontInfo(Context context,
			  FontFamilyResolver.FontFamilyFile[] fonts,
			  int style);
  }

  /**
   * The strategy object for loading the typeface.
   */
  public static TypefaceStrategy strategy;

  static {
      // The checks run in order, so on API 24 and later the first strategy wins unless isUsable()
      // rejects it, and then the LOLLIPOP branch is used.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N &&
              TypefaceCompatApi24Impl.isUsable()) {
          strategy = new TypefaceCompatApi24Impl();
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        strategy = new ProviderTypefaceLoader();
      } else  {
        strategy = new FontRequestCallback();
      }
  }
    /**
     * A typeface cache for storing various font families.
     */
    public static final Cache<String, Typeface>
            typefaceCache = new Cache<String, Typeface>(16);

  /**
   * Attempts to copy a resource font to a temporary file and to load the
   * typeface from it.
   *
   * @param fontContext the context used to create the temporary file
   * @param res the Resources object for the calling context
   * @param resourceId the resource id for the font file containing resource
   * @param style the style used in the cache key
   */
    public static Typeface loadFromFile(Context fontContext,
		    Resources res,
		    int resourceId,
		    int style) {
    // A null file means the temporary font file could not be created, so no typeface can be
    // loaded.
    File tempFontFile = TypefaceFileUtil.createTempFontFile(fontContext);
    if (tempFontFile == null) {
      return null;
    }
      Typeface tt;
      try {
          if (TypefaceFileUtil.copyResourceToFile(tempFontFile, res, resourceId)) {
              tt = Typeface.createFromFile(tempFontFile.getPath());
              if (tt!=null)
              {
                  String cacheKey = createCacheKey(res,resourceId,style);
                  // The cache key comes from the resource id and style alone, so a later load of
                  // the same font replaces this entry.
                  typefaceCache.put(cacheKey, tt);

              }
              return tt;
          } else {
              return null;
          }
      } catch (RuntimeException e) {
          // A RuntimeException from copying or parsing the font is turned into a null result.
          return null;
      } finally {
          // The temporary copy is deleted on every path, including after a success, since the
          // typeface has already been created from it.
          tempFontFile.delete();
      }
  }

  public static Typeface loadFont(Context context,
		  FontRequest.FontRequestCallback item,
                                   final Resources resources,
		  int resourceId,
		  int style,
		  TextView obj) {

    Typeface tf;

      // Provider entries are resolved by family, italic and weight; any other item is cast to
      // FontEntry, which throws ClassCastException if it is not one.
      if (item instanceof  FontRequest.FontProviderEntry) {
          FontRequest.FontProviderEntry fontProviderEntry = (FontRequest.FontProviderEntry) item;

          tf = FontFamilyResolver.resolveFontFamily(context,
                  fontProviderEntry.family,
                  obj,
                  fontProviderEntry.fetchStrategy,
                  fontProviderEntry.timeout,
                  style);
      } else {
        tf = strategy.createFromResources(context, (FontRequest.FamilyEntry) item,
                resources, style);
      }

    // Only non-null results are cached, so a failed load is attempted again on the next call.
    if (tf!=null)
    {
        String cacheKey = createCacheKey(resources,resourceId,style);
        typefaceCache.put(cacheKey,tf);
    }

    return tf;
  }

  public static String createCacheKey(Resources res, int id, int style) {
      // Example: package "p", id 2131230720 and style 1 give the key "p-2131230720-1".
      String packageName = res.getResourcePackageName(id);
      return packageName + "-" + id + "-" + style;
  }
}
