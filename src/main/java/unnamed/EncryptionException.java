/*
 * Checked security exception that FileUtils uses to wrap cipher setup and decryption failures.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class EncryptionException extends GeneralSecurityException {
    public EncryptionException() {
    }

    public EncryptionException(String str) {
        super(str);
    }

    public EncryptionException(Throwable th) {
        super(th);
    }
}
