/*
 * Encrypts and decrypts text with DES and wraps the ciphertext in Base64 through Base64Utils.
 * encrypt and decrypt share createCipher, which uses CBC mode with PKCS5 padding and the class's
 * fixed key and IV, so decrypt reverses encrypt. encryptWithKey instead uses ECB mode with a key
 * from the caller, and this class has no matching decrypt for it. Every checked exception from the
 * crypto classes is passed on to the caller.
 */
package com.zenvirel.ycgov.utils;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

  private static final String ecbTransformation = "DES/ECB/PKCS5Padding"; 
  private static final String cbcTransformation = "DES/CBC/PKCS5Padding";
  private static final String algorithm = "DES";
  private static final byte[] key = "".getBytes();
  private static final byte[] iv = "".getBytes();

  public static String encrypt(byte[] src) throws InvalidAlgorithmParameterException,
      InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
      IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = createCipher(Cipher.ENCRYPT_MODE, key);
    // PKCS5 padding always adds 1 to 8 bytes, so the ciphertext is a whole number of 8-byte
    // blocks: 30 input bytes become 32, and 32 become 40.
    return Base64Utils.encode(cipher.doFinal(src));
  }
  
  @SuppressLint("GetInstance")
public static String encryptWithKey(byte[] src,byte[] keyByte) throws
  InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // DESKeySpec reads only the first 8 bytes of keyByte; any further bytes have no effect on the
    // key.
    SecretKey secretKey = SecretKeyFactory.getInstance(algorithm)
        .generateSecret(new DESKeySpec(keyByte));
    // ECB takes no IV, so init is called without one, and equal 8-byte plaintext blocks give equal
    // ciphertext blocks.
    Cipher cipher = Cipher.getInstance(ecbTransformation);
    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
    return Base64Utils.encode(cipher.doFinal(src));
  }

  public static String decrypt(String src) throws UnsupportedEncodingException,
      InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
      InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    byte[] tmp = Base64Utils.decode(src);
    Cipher cipher = createCipher(Cipher.DECRYPT_MODE, key);
    tmp = cipher.doFinal(tmp);
    // The decrypted bytes are read as UTF-8, so text comes back unchanged only if the bytes given
    // to encrypt were UTF-8.
    return new String(tmp, "utf-8");
  }

  private static Cipher createCipher(int opmode, byte[] key)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
      InvalidKeySpecException, NoSuchPaddingException {
    SecretKey secretKey = SecretKeyFactory.getInstance(algorithm)
        .generateSecret(new DESKeySpec(key));
    Cipher cipher = Cipher.getInstance(cbcTransformation);
    // A new Cipher is built for every call, so callers never share cipher state.
    cipher.init(opmode, secretKey, new IvParameterSpec(iv));
    return cipher;
  }

  /**
   * When run on its own, prints the results of decrypt and encrypt on fixed inputs. Every = and /
   * is removed from the encrypted sample before printing, and any exception's stack trace is
   * printed.
   */
  public static void main(String[] args) {
    try {
      System.out.println(decrypt(""));
      System.out.println(encrypt("{\"userId\":\"35\",\"vehicleId\":\"323\"}".getBytes()).replaceAll("=", "").replaceAll("/", ""));
      
      System.out.println(decrypt(""));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
