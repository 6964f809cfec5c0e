/*
 * Turns plain strings, such as team drive ids, into opaque URL-safe Base64 tokens and back. The
 * token is AES/CBC/PKCS5Padding ciphertext with a 20-byte HmacSHA1 tag over that ciphertext placed
 * in front of it. The nested KeyStore lazily loads the AES key, IV and MAC key from
 * SharedPreferences, or generates and saves them on first use. Every cipher and MAC operation goes
 * through that loading step. Each call uses the stored IV, so a given string maps to the same
 * token for as long as the stored key material stays unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public final class DocumentIdCrypter {

  /**
   * Holds the key material for every DocumentIdCrypter. The fields stay unset until
   * ensureKeyLoaded runs, and all accessors call it first.
   */
  public static class KeyStore {
    private Context context;
    public SecretKey key;
    private byte[] ivBytes;
    private byte[] macKey;

    @Inject
    public KeyStore(Context context) {
      this.context = context;
    }

    final void ensureKeyLoaded() {
      try {
        // Locks on the class rather than on the instance, so all KeyStore instances share one
        // load-or-create step and cannot save competing keys.
        synchronized (KeyStore.class) {
          if (key == null) {
            SharedPreferences prefs = context.getSharedPreferences("DocumentContentSpecCrypter.GuidKeyStore.V2", 0);
            String algorithm = prefs.getString("algorithm", null);
            String encodedKey = prefs.getString("encodedForm", null);
            String encodedIvBytes = prefs.getString("ivBytes", null);
            String encodedMacKey = prefs.getString("macKey", null);
            // Stored material is used only when all four values are present. If any one is
            // missing, a fresh set is generated and overwrites the others.
            if (algorithm != null && encodedKey != null && encodedIvBytes != null && encodedMacKey != null) {
              key = new SecretKeySpec(decodeBase64(encodedKey), algorithm);
              this.ivBytes = decodeBase64(encodedIvBytes);
              this.macKey = decodeBase64(encodedMacKey);
            }
            if (key == null) {
              // Key generation depends on HashUtils.AesKeyHolder.keyGenerator having been set
              // beforehand; otherwise loading fails with an EncryptionException.
              if (HashUtils.AesKeyHolder.keyGenerator == null) {
                throw new EncryptionException("KeyGenerator not initialized.");
              }
              key = HashUtils.AesKeyHolder.keyGenerator.generateKey();
              // 16 bytes matches the AES block size that CBC needs for its IV. The MAC key gets 20
              // random bytes.
              ivBytes = new byte[16];
              macKey = new byte[20];
              SecureRandom random = new SecureRandom();
              random.nextBytes(ivBytes);
              random.nextBytes(macKey);
              SecretKey key = this.key;
              byte[] ivBytes = this.ivBytes;
              byte[] macKey = this.macKey;
              if (key == null) {
                throw new NullPointerException();
              } else {
                byte[] encoded = key.getEncoded();
                if (encoded == null) {
                  throw new NullPointerException();
                }
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("algorithm", key.getAlgorithm());
                // Flag 8 is android.util.Base64.URL_SAFE. decodeBase64 uses the same flag to read
                // these values back.
                edit.putString("encodedForm", Base64.encodeToString(encoded, 8));
                edit.putString("macKey", Base64.encodeToString(macKey, 8));
                edit.putString("ivBytes", Base64.encodeToString(ivBytes, 8));
                // If the save fails, key is reset to null so the next call regenerates instead of
                // using material that was never persisted.
                if (!edit.commit()) {
                  this.key = null;
                  throw new EncryptionException();
                }
              }
            }
          }
        }
      } catch (Throwable thrown) {
        // Passes EncryptionException and any other failure from the steps above to the callers of
        // getMacKey, getIvBytes and createCipher without wrapping it.
        throw rethrow(thrown);
      }
    }

    public final byte[] getMacKey() {
      ensureKeyLoaded();
      // Hands out a copy, so callers cannot change the stored bytes.
      return macKey.clone();
    }

    public final byte[] getIvBytes() {
      ensureKeyLoaded();
      return ivBytes.clone();
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private KeyStore keyStore;

  @Inject
  public DocumentIdCrypter(KeyStore keyStore) {
    if (keyStore == null) {
      throw new NullPointerException();
    } else {
      this.keyStore = keyStore;
    }
  }

  private final Cipher createCipher(int encryptDecryptMode)
          throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    // getIvBytes has already loaded the key, so the ensureKeyLoaded call below does no further
    // work and only makes key safe to read.
    IvParameterSpec ivParameterSpec = new IvParameterSpec(this.keyStore.getIvBytes());
    KeyStore keyStore = this.keyStore;
    keyStore.ensureKeyLoaded();
    SecretKey secretKey = keyStore.key;
    // Stored material whose algorithm is not AES is rejected here rather than being used with the
    // AES transformation.
    if (!secretKey.getAlgorithm().equals("AES")) {
      throw new IllegalStateException();
    } else {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(encryptDecryptMode, secretKey, ivParameterSpec);
      return cipher;
    }
  }

  /**
   * UTF-8 is always supported, so the AssertionError cannot occur. Malformed Base64 makes
   * Base64.decode throw IllegalArgumentException.
   */
  static byte[] decodeBase64(String src) {
    try {
      return Base64.decode(src.getBytes("UTF-8"), 8);
    } catch (UnsupportedEncodingException ex) {
      throw new AssertionError(ex);
    }
  }

  private final byte[] computeMac(byte[] content, int offset, int length) throws EncryptionException {
    try {
      // A new Mac is built on every call from a copy of the stored MAC key, so no Mac state is
      // shared between calls.
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(keyStore.getMacKey(), "HmacSHA1"));
      mac.update(content, offset, length);
      return mac.doFinal();
    } catch (NoSuchAlgorithmException ex) {
      throw new EncryptionException(ex);
    } catch (InvalidKeyException ex) {
      throw new EncryptionException(ex);
    }
  }

  /**
   * Example: "hello" is 5 UTF-8 bytes. PKCS5 padding makes 16 bytes of ciphertext, and the 20-byte
   * tag in front gives 36 bytes, which become 48 Base64 characters.
   */
  public final String encrypt(String plaintext) throws GeneralSecurityException {
    byte[] plaintextBytes;
    try {
      plaintextBytes = plaintext.getBytes("UTF-8");
    } catch (UnsupportedEncodingException ex) {
      throw new AssertionError(ex);
    }
    // Mode 1 is Cipher.ENCRYPT_MODE.
    byte[] doFinal = this.createCipher(1).doFinal(plaintextBytes);
    byte[] computeMac = this.computeMac(doFinal, 0, doFinal.length);
    // HmacSHA1 always produces 20 bytes, which is the fixed tag width that decrypt relies on.
    if (computeMac.length != 20) {
      throw new IllegalStateException();
    } else {
      // The MAC of the ciphertext is placed in front of it.
      return Base64.encodeToString(Bytes.concat(computeMac, doFinal), 8);
    }
  }

  public final String decrypt(String encryptedText) throws GeneralSecurityException {
    byte[] decodeBase64 = decodeBase64(encryptedText);
    // The tag is computed over everything after the first 20 bytes, which is the same range
    // encrypt covered.
    byte[] computeMac = this.computeMac(decodeBase64, 20, decodeBase64.length - 20);
    if (computeMac.length != 20) {
      throw new IllegalArgumentException();
    } else {
      // Compares the stored MAC in constant time.
      byte b = 0;
      for (int i = 0; i < 20; ++i) {
        b = (byte) (b | (decodeBase64[i] ^ computeMac[i]));
      }
      if (b != 0) {
        throw new GeneralSecurityException("Invalid string");
      } else {
        // Mode 2 is Cipher.DECRYPT_MODE. Decryption runs only after the tag matched, over the same
        // range the tag covered.
        byte[] doFinal = this.createCipher(2).doFinal(decodeBase64, 20, decodeBase64.length - 20);
        try {
          return new String(doFinal, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
          throw new AssertionError(ex);
        }
      }
    }
  }
}
