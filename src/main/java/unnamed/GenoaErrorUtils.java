/*
 * Decides whether an API error body names the reason "shareOutNotPermittedForContent". It parses
 * the body as JSON, expects an object with an "errors" array, and scans each object element for a
 * string "reason" field. The first match returns true. A null body, a parse failure, a non-object
 * root, a missing or non-array errors field, or non-string reasons all give false.
 */
package unnamed;

import android.util.Log;

import java.io.StringReader;

public final class GenoaErrorUtils {
    public static boolean isShareOutNotPermitted(ApiException apiException) {
        JsonObject jo;
        String str = apiException.body;
        if (str == null) {
            return false;
        }
        try {
            JsonParser jp = new JsonParser();
            StringReader reader = new StringReader(str);
            JsonElement parsed = jp.parse(reader);
            if (!(parsed instanceof JsonObject)) {
                return false;
            }
            jo = (JsonObject)parsed;
        } catch (JsonParseException jpe) {
            // Parse failures are logged only when LogConfig.level is 6 or lower, and they are
            // never rethrown.
            if (6 >= LogConfig.level) {
                Log.e("GenoaErrorUtils", "Error parsing Json exception", jpe);
            }
            return false;
        }
        if (jo.members.containsKey("errors")) {
            JsonElement ary = jo.members.get("errors");
            if (ary instanceof JsonArray) {
                for (JsonElement jsonElement : (JsonArray)ary) {
                    if ((jsonElement instanceof JsonObject)) {
                        JsonObject errorInfo = jsonElement.getAsJsonObject();
                        if (errorInfo.members.containsKey("reason")) {
                            JsonElement reason = errorInfo.members.get("reason");

                            if (reason instanceof JsonPrimitive) {
                                JsonPrimitive primitive = (JsonPrimitive)reason;
                                // Requires the primitive to hold a String, so numeric or boolean
                                // reasons are skipped rather than converted.
                                if (primitive.value instanceof String) {
                                    if ("shareOutNotPermittedForContent".equals(primitive.getAsString())) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
