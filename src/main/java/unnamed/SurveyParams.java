package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values handed to the survey page: request headers, and named parameters the page script reads
 * from its JavaScript object (the site id is always one of them).
 */
public final class SurveyParams {
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();

    public SurveyParams(String siteId) {
        params.put("site_id", siteId);
    }

    /**
     * Script that copies every parameter onto the JavaScript object of the given name, for example
     * {@code _402m.site_id="abc";}.
     */
    public final String getParam(String objectName) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(objectName).append('.').append(entry.getKey()).append('=')
                .append(quote(entry.getValue())).append(';');
        }
        return sb.toString();
    }

    /** A JavaScript string literal for the value, or null. */
    static String quote(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
