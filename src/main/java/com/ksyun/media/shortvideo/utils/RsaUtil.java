/*
 * RSA helpers that load Base64-encoded keys, encrypt or decrypt strings with PKCS#1 v1.5 padding,
 * and turn the decrypted text into an AuthInfo. The two decode methods call the decrypt methods,
 * which build the key from the string they receive through loadPublicKey or loadPrivateKey. Every
 * encrypt and decrypt method catches all exceptions, prints the stack trace and returns null.
 * Decrypted text is read either as a JSON object keyed by the KEY_ constants or as three
 * dash-separated values.
 */
package com.ksyun.media.shortvideo.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

class RsaUtil {
    /**
     * Base64 text of an X.509-encoded public key, in the form loadPublicKey decodes; the line
     * breaks are part of the string.
     */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDMWEKeQiYlkjHPlByIVlbqcYsH\n" +
            "lJ5SYkjXqVgvgqbSemloFDfySaYxsWnv8cyq9agYlb8PxjjQcWWqL06O5HKp1ced\n" +
            "bUbjlZ3mRb3qnkLH4j8QTQjyPW6F2nvWln6djF10b2RdGSsYZYqLEk1QkQk50QL1\n" +
            "gUiL8KtPiDReJet4uQIDAQAB";

    /**
     * JSON field names read by AuthInfo(JSONObject).
     */
    public static String KEY_CHANNEL = "channel";
    public static String KEY_PLAT = "plat";
    public static String KEY_PKG = "pkg";
    public static String KEY_AK = "ak";
    public static String KEY_EXP = "exp";
    public static String KEY_FEA = "fea";
    /**
     * Values an AuthInfo keeps for platform, expiry and feature when its constructor or its JSON
     * does not supply them.
     */
    public static String WILDCARD = "*";
    public static String DEFAULT_EXP = "20201231";
    public static String DEFAULT_FEATURE = "0";

    private final static String ALGORITHM = "RSA";
    private static final int RSA_BLOCK_SIZE = 172;// Base64 length of one 128-byte RSA block

    /**
     * Encrypts the whole UTF-8 content in one doFinal call, so it must fit in one RSA block less
     * the PKCS#1 padding; longer input throws inside the try and the method returns null.
     */
    public static String encryptWithPublicKey(String content, String publicKey) {
        try {
            PublicKey pubkey = loadPublicKey(ALGORITHM, publicKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubkey);
            byte[] encodeContent = cipher.doFinal(content.getBytes("UTF-8"));
            return new String(Base64.encode(encodeContent, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as encryptWithPublicKey, including the single-block limit and null on failure, but with
     * a PKCS#8 private key.
     */
    public static String encryptWithPrivateKey(String content, String privateKey) {
        try {
            PrivateKey pkey = loadPrivateKey(ALGORITHM, privateKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pkey);
            byte[] encodeContent = cipher.doFinal(content.getBytes("UTF-8"));
            return new String(Base64.encode(encodeContent, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypts content made of Base64 blocks with the public key, block by block.
     */
    public static String decryptLongWithPublicKey(String content, String publicKey) {
        try {
            // Content must be a whole number of 172-character Base64 blocks: 344 characters gives
            // two blocks, while 345 returns null. Empty content passes with zero blocks and yields
            // an empty string.
            int numOfBlock = content.length() / 172;
            if (content.length() != (numOfBlock * 172)) {
                return null;
            }

            StringBuilder sb = new StringBuilder();

            for (int i = 0, start = 0, end = start + RSA_BLOCK_SIZE; i < numOfBlock; i++, start = end, end = start + RSA_BLOCK_SIZE) {
                // Each block is Base64-decoded on its own and its plaintext appended in order; the
                // key and cipher are rebuilt for every block.
                PublicKey pubkey = loadPublicKey(ALGORITHM, publicKey);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, pubkey);
                InputStream ins = new ByteArrayInputStream(Base64.decode(content.substring(start, end), Base64.DEFAULT));
                ByteArrayOutputStream writer = new ByteArrayOutputStream();
                // Decoded bytes go to the cipher in 128-byte chunks, the block length named for
                // RSA_BLOCK_SIZE; a shorter last chunk is copied into an exact-size array because
                // doFinal takes the whole array. Reusing buf works because doFinal returns its
                // output before the next read overwrites it, and doFinal leaves the cipher ready
                // for the next chunk.
                byte[] buf = new byte[128];
                int bufl;
                while ((bufl = ins.read(buf)) != -1) {
                    byte[] block;
                    if (128 == bufl) {
                        block = buf;
                    } else {
                        block = new byte[bufl];
                        for (int j = 0; j < bufl; j++) {
                            block[j] = buf[j];
                        }
                    }
                    writer.write(cipher.doFinal(block));
                }
                // Each block's plaintext is turned into text separately, so a multi-byte UTF-8
                // character must not be split across two blocks.
                String part = new String(writer.toByteArray(), "utf-8");
                sb.append(part);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Decodes the whole Base64 content at once, then decrypts it in 128-byte chunks as
     * decryptLongWithPublicKey does within one block, joining all plaintext before decoding it as
     * UTF-8.
     */
    public static String decryptWithPrivateKey(String content, String privateKey) {
        try {
            PrivateKey pkey = loadPrivateKey(ALGORITHM, privateKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pkey);
            InputStream ins = new ByteArrayInputStream(Base64.decode(content, Base64.DEFAULT));
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            byte[] buf = new byte[128];
            int bufl;
            while ((bufl = ins.read(buf)) != -1) {
                byte[] block;
                if (128 == bufl) {
                    block = buf;
                } else {
                    block = new byte[bufl];
                    for (int i = 0; i < bufl; i++) {
                        block[i] = buf[i];
                    }
                }
                writer.write(cipher.doFinal(block));
            }
            return new String(writer.toByteArray(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects decrypted text of the form channel-accessKey-packageName: "a-b-c" gives those three
     * fields with default platform, expiry and feature, while "a-b" or "a-b-c-d" returns null, as
     * do failed decryption and empty text.
     */
    public static AuthInfo decodeAuthInfo(String content, String privateKey) {
        String result = decryptWithPrivateKey(content, privateKey);
        if (!TextUtils.isEmpty(result)) {
            String[] split = result.split("-");
            if (split != null && split.length == 3) {
                return new AuthInfo(split[0], split[1], split[2]);
            }
        }
        return null;
    }

    /**
     * Tries the decrypted text as JSON first. JSONObject's constructor throws on text that is not
     * a JSON object, leaving authInfo null and falling back to the three-part dash format. Any
     * JSON object yields an AuthInfo, even one missing keys, because AuthInfo(JSONObject) catches
     * its own errors.
     */
    public static AuthInfo decodeAuthInfoLong(String content, String publicKey) {
        String result = decryptLongWithPublicKey(content, publicKey);
        if (!TextUtils.isEmpty(result)) {
            AuthInfo authInfo = null;
            try {
                JSONObject json = new JSONObject(result);
                authInfo = new AuthInfo(json);
            } catch (JSONException e) {
            }
            if (authInfo != null) {
                return authInfo;
            } else {
                String[] split = result.split("-");
                if (split != null && split.length == 3) {
                    return new AuthInfo(split[0], split[1], split[2]);
                }
            }
        }
        return null;
    }

    /**
     * Expects Base64 of a DER X.509 SubjectPublicKeyInfo; a malformed string makes KeyFactory
     * throw, which the calling methods catch.
     */
    private static PublicKey loadPublicKey(String algorithm, String publicKey) throws Exception {
        byte[] byCode = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(byCode);
        return KeyFactory.getInstance(algorithm).generatePublic(x509);
    }

    /**
     * Same for private keys, which must be PKCS#8 DER in Base64.
     */
    private static PrivateKey loadPrivateKey(String algorithm, String privateKey) throws Exception {
        byte[] byCode = Base64.decode(privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec pkcs8 = new PKCS8EncodedKeySpec(byCode);
        return KeyFactory.getInstance(algorithm).generatePrivate(pkcs8);
    }

    /**
     * Holder for decoded auth fields; the fields are package-private and have no getters here.
     */
    public static class AuthInfo {
        String channel;
        String accessKey;
        String packageName;
        String platformDefault = WILDCARD;
        String expireDefault = DEFAULT_EXP;
        String feature = DEFAULT_FEATURE;

        /**
         * Platform, expiry and feature keep their WILDCARD, DEFAULT_EXP and DEFAULT_FEATURE
         * values.
         */
        public AuthInfo(String channel, String accessKey, String packageName) {
            this.channel = channel;
            this.accessKey = accessKey;
            this.packageName = packageName;
        }

        /**
         * Feature keeps DEFAULT_FEATURE.
         */
        public AuthInfo(String channel, String accessKey, String packageName, String plat, String exp) {
            this.channel = channel;
            this.accessKey = accessKey;
            this.packageName = packageName;
            this.platformDefault = plat;
            this.expireDefault = exp;
        }

        public AuthInfo(String channel, String accessKey, String packageName, String plat, String exp, String fea) {
            this.channel = channel;
            this.accessKey = accessKey;
            this.packageName = packageName;
            this.platformDefault = plat;
            this.expireDefault = exp;
            this.feature = fea;
        }

        /**
         * All five required keys are read before any field is set, so if one is missing the catch
         * leaves every field at its initial value, with channel, accessKey and packageName null. A
         * missing fea key keeps DEFAULT_FEATURE, and an empty exp keeps DEFAULT_EXP.
         */
        public AuthInfo(JSONObject json) {
            try {
                String channel = json.getString(KEY_CHANNEL);
                String accessKey = json.getString(KEY_AK);
                String packageName = json.getString(KEY_PKG);
                String plat = json.getString(KEY_PLAT);
                String exp = json.getString(KEY_EXP);
                try {
                    this.feature = json.getString(KEY_FEA);
                } catch (JSONException e) {
                }
                this.channel = channel;
                this.accessKey = accessKey;
                this.packageName = packageName;
                this.platformDefault = plat;
                if (!TextUtils.isEmpty(exp)) {
                    this.expireDefault = exp;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
