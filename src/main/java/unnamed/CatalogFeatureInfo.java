/*
 * Holds one catalog feature as a name plus a property map, built from a catalog JSON object and
 * serialized back to a JSON string. fromCatalogJson copies up to three known members into the map,
 * parse turns raw text into a JsonObject or null, and toJsonString writes the String and Boolean
 * entries back out. Equality and hashing cover both the name and the whole map.
 */
package unnamed;

import android.util.Log;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains information about a feature from a catalog of those features.
 */
public final class CatalogFeatureInfo {
  /** The name of the feature. */
  public final String featureName;
  /** Properties associated with the feature. */
  public final Map<String, Object> properties;

  /**
   * Rejects a null name so equals and hashCode can dereference it; the property map is stored by
   * reference, with no null check.
   */
  private CatalogFeatureInfo(String featureName, Map<String, Object> properties) {
    if (featureName == null) {
      throw new NullPointerException();
    }
    this.featureName = featureName;
    this.properties = properties;
  }

  /**
   * Creates {@link CatalogFeatureInfo} from a JSON object that contains information about
   * the feature.
   */
  public static CatalogFeatureInfo fromCatalogJson(String featureName, JsonObject json) {
    // Only promoKey, packageNameToInstall and createEnabled are read; any other member is ignored,
    // and a missing one is simply absent from the map.
    Map<String, Object> properties = new HashMap<String, Object>();
    if (json.members.containsKey("promoKey")) {
      // String values are trimmed, so a promoKey of "  abc " is stored as "abc".
      properties.put("promoKey", json.members.get("promoKey").getAsString().trim());
    }
    if (json.members.containsKey("packageNameToInstall")) {
      properties.put("packageNameToInstall",
          json.members.get("packageNameToInstall").getAsString().trim());
    }
    if (json.members.containsKey("createEnabled")) {
      // Stored as a Boolean, which toJsonString later writes back as a JSON boolean.
      properties.put("createEnabled", json.members.get("createEnabled").getAsBoolean());
    }
    return new CatalogFeatureInfo(featureName, properties);
  }

  /** Parses the content into a JSON object, or returns null if it is not a JSON object. */
  public static JsonObject parse(String content) {
    new JsonParser();
    try {
      // Valid JSON that is not an object, such as an array or a bare string, falls through to the
      // null return.
      JsonElement element = JsonParser.parse(new StringReader(content));
      if (element instanceof JsonObject) {
        return element.getAsJsonObject();
      }
    } catch (JsonParseException e) {
      // 6 is the value of Android's Log.ERROR, so the failure is logged only when the configured
      // level is ERROR or lower.
      if (6 >= LogConfig.level) {
        Log.e("CatalogFeatureInfo", "Info file is not a valid JSON.", e);
      }
    }
    // Callers get null both for malformed text and for valid JSON that is not an object.
    return null;
  }

  /**
   * Creates JSON string from {@link #properties}.
   */
  public String toJsonString() {
    JsonObject jsonObject = new JsonObject();
    // Entries whose value is neither a String nor a Boolean are skipped and do not appear in the
    // output.
    for (String key : properties.keySet()) {
      Object value = properties.get(key);
      if (value instanceof String) {
        String stringValue = (String) value;
        JsonElement element =
            stringValue == null ? JsonNull.INSTANCE : new JsonPrimitive((Object) stringValue);
        if (element == null) {
          element = JsonNull.INSTANCE;
        }
        jsonObject.members.put(key, element);
      } else if (value instanceof Boolean) {
        Boolean booleanValue = (Boolean) value;
        JsonElement element =
            booleanValue == null ? JsonNull.INSTANCE : new JsonPrimitive((Object) booleanValue);
        if (element == null) {
          element = JsonNull.INSTANCE;
        }
        jsonObject.members.put(key, element);
      }
    }
    // Member order follows the map's iteration order, which for the HashMap built by
    // fromCatalogJson is unspecified.
    return jsonObject.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof CatalogFeatureInfo) {
      CatalogFeatureInfo that = (CatalogFeatureInfo) obj;
      // Maps compare by content, so two infos built from JSON with the same members in any order
      // are equal.
      return this.featureName.equals(that.featureName) && this.properties.equals(that.properties);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the equals and hashCode contract.
    return Arrays.hashCode(new Object[]{featureName, properties});
  }

  @Override
  public String toString() {
    return String.format("CatalogFeatureInfo[%s, %s]", featureName, properties);
  }
}
