/*
 * URL-encodes the string from DeviceIdProvider.getId() as UTF-8, turning the checked encoding
 * exception into an unchecked RuntimeException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class LocaleUrlEncoder {
   public static String encodedLocale() {
      try {
         return URLEncoder.encode(DeviceIdProvider.getId(), Charsets.UTF8.name());
      } catch (UnsupportedEncodingException e) {
         throw new RuntimeException("Error encoding locale.");
      }
   }
}
