package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    /**
     * UTF-8: eight-bit UCS Transformation Format.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
