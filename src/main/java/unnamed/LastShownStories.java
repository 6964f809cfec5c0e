/*
 * Holds whether the welcome was shown and the last announcement, and converts them to and from a
 * JSON object with the keys "welcome" and "announce". parse treats a missing key as false or the
 * empty string. Input that raises JsonParseException yields welcome shown with an empty
 * announcement.
 */
package unnamed;

import android.util.Log;

import java.io.StringReader;

/**
 * The contents of the announcements database at the time of last view
 */
public final class LastShownStories {

    public boolean welcomeShown;
    private String announcement;

    private LastShownStories(boolean welcomeShown, String announcement) {
        this.welcomeShown = welcomeShown;
        this.announcement = announcement;
    }

    /**
     * @return A {@link LastShownStories} that has been parsed from its json representation
     */
    public static LastShownStories parse(String json) {
        try {
            JsonParser unused = new JsonParser();
            JsonObject o = JsonParser.parse(new StringReader(json)).getAsJsonObject();
            // Each key is read only if present: "{}" gives welcomeShown false and announcement "",
            // and {"welcome":true} gives true and "".
            return new LastShownStories(
                    o.members.containsKey("welcome") && o.members.get("welcome").getAsBoolean(),
                    o.members.containsKey("announce") ? o.members.get("announce").getAsString() : "");
        } catch (JsonParseException e) {
            String str = "LastShownStories";
            String valueOf = String.valueOf(json);
            // Logging happens only when LogConfig.level is at most 6. The raw input is appended to
            // the message, and the length test only chooses between concat and a copy of the bare
            // prefix.
            if (6 >= LogConfig.level) {
                Log.e(str, valueOf.length() != 0 ? "Corrupted LastShownStories json : ".concat(valueOf) : new String("Corrupted LastShownStories json : "), e);
            }
            // Corrupt input is reported as welcome already shown, with no announcement.
            return new LastShownStories(true, "");
        }
    }

    /**
     * @return A json representation of the receiver {@link LastShownStories}
     */
    public String toJson() {
        JsonObject jsonObject = new JsonObject();
        Boolean bool = this.welcomeShown;
        // welcomeShown is a primitive boxed here, so "welcome" is always written as a JSON
        // boolean; a null announcement is written as JSON null.
        JsonElement jsonElement = bool == null ? JsonNull.INSTANCE : new JsonPrimitive((Object) bool);
        if (jsonElement == null) {
            jsonElement = JsonNull.INSTANCE;
        }
        jsonObject.members.put("welcome", jsonElement);
        String str = this.announcement;
        JsonElement jsonElement2 = str == null ? JsonNull.INSTANCE : new JsonPrimitive((Object) str);
        if (jsonElement2 == null) {
            jsonElement2 = JsonNull.INSTANCE;
        }
        jsonObject.members.put("announce", jsonElement2);
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(toJson());
        // The result is the prefix followed by the JSON form produced by toJson.
        return valueOf.length() != 0 ? "LastShownStories: ".concat(valueOf) : new String("LastShownStories: ");
    }
}
