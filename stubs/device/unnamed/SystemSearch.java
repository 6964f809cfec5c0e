package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;

/**
 * The system's search manager under Robolectric, which answers no searchable for any activity:
 * this reads the activity's "android.app.searchable" meta-data as the system does (its suggestion
 * authority, path and selection). Registered in robolectric.properties.
 */
@Implements(SearchManager.class)
public class SystemSearch extends ShadowSearchManager {
  @Implementation
  @Override
  protected SearchableInfo getSearchableInfo(ComponentName component) {
    try {
      PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
      ActivityInfo info = pm.getActivityInfo(component, PackageManager.GET_META_DATA);
      // The system also follows an activity's or app's default-searchable meta-data to another
      // searchable, but this stub returns null unless the activity itself is searchable.
      if (info.metaData == null || info.metaData.getInt("android.app.searchable") == 0) {
        return null;
      }
      Method read = SearchableInfo.class.getDeclaredMethod("getActivityMetaData",
          android.content.Context.class, org.xmlpull.v1.XmlPullParser.class, ComponentName.class);
      read.setAccessible(true);
      return (SearchableInfo) read.invoke(null, RuntimeEnvironment.getApplication(),
          RuntimeEnvironment.getApplication().getResources().getXml(
              info.metaData.getInt("android.app.searchable")), component);
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
