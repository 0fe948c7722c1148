/*
 * Computes uppercase hexadecimal MD5 digests of strings. md5Hex builds its own MessageDigest on
 * each call, so no construction is needed first; the constructor only stores a salt and a digest
 * in static fields that md5Hex does not read.
 */
package com.zenvirel.ycgov.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
  private static String salt;
  private static MessageDigest digest;

  public Md5Util(String salt) {
    Md5Util.salt = salt;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public static String md5Hex(String cs) {
    String sginStr = null;
    try {
      MessageDigest complete = MessageDigest.getInstance("MD5");
      // getBytes uses the platform default charset, so non-ASCII input hashes according to it.
      complete.update(cs.getBytes());
      byte[] b = complete.digest();

      int i;
      StringBuffer buf = new StringBuffer("");
      for (int offset = 0; offset < b.length; offset++) {
        // Bytes are signed, so -1 becomes 255; values below 16 get a leading zero, keeping two hex
        // digits per byte and 32 in all.
        i = b[offset];
        if (i < 0)
          i += 256;
        if (i < 16)
          buf.append("0");
        buf.append(Integer.toHexString(i));
      }
      sginStr = buf.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return sginStr.toUpperCase();
  }

  public static void main(String[] args) {
    new Md5Util("");
    String a = Md5Util.md5Hex("123456");
    System.out.print(a);
  }
}
