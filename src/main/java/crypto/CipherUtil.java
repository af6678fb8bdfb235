package crypto;

import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the values prefs.SecureStore keeps; cipher text is Base64 of a random IV followed by the
 * encrypted bytes.
 */
public final class CipherUtil {
  private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
  private static final int IV_LENGTH = 16;

  // Derived from the device build, so stored values stay readable across restarts of the app.
  public static byte[] getKey() throws Exception {
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(Build.FINGERPRINT.getBytes("UTF-8"));
    return Arrays.copyOf(digest, 16);
  }

  public static String encrypt(byte[] key, String value) throws Exception {
    byte[] iv = new byte[IV_LENGTH];
    new SecureRandom().nextBytes(iv);
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
    byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
    System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
    return Base64.encodeToString(out, Base64.NO_WRAP);
  }

  public static String decrypt(byte[] key, String secret) throws Exception {
    byte[] in = Base64.decode(secret, Base64.NO_WRAP);
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, IV_LENGTH));
    return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), "UTF-8");
  }
}
