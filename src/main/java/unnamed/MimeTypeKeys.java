/*
 * Defines two String file properties kept in a Bundle under the keys "download-mimetype" and
 * "display-mimetype".
 */
package unnamed;

import android.os.Bundle;

public final class MimeTypeKeys {

    public static final FileProperty<String> downloadMimetype =
            new MimeTypeKey("download-mimetype");
    public static final FileProperty<String> displayMimetype =
            new MimeTypeKey("display-mimetype");


    /**
     * Reads and writes the value as a plain Bundle string under the inherited name field.
     */
    static final class MimeTypeKey extends FileProperty<String> {

        MimeTypeKey(String bundleKey) {
            super(bundleKey);
        }

        @Override
        public String readValue(Bundle bundle) {
            return bundle.getString(name);
        }

        @Override
        public void writeValue(Bundle bundle, String value) {
            bundle.putString(name, value);
        }
    }
}
