/*
 * URL-encodes and decodes strings as UTF-8. It logs and returns an empty string for null or empty
 * input, and also when the conversion throws.
 */
package com.zenvirel.ycgov.utils;

import android.util.Log;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlEncodeUtils {
  public static String encode(String strUtf) {
    if (strUtf != null && !strUtf.equals("")) {
      try {
        // Re-reads the default-charset bytes as UTF-8; on Android, whose default charset is UTF-8,
        // this leaves the string unchanged.
        String strTmp = new String(strUtf.getBytes(), "UTF-8");
        return URLEncoder.encode(strTmp, "UTF-8");
      } catch (Exception e) {
        Log.e("toURLEncoded error:", strUtf + e);
      }
    } else {
      Log.d("toURLEncoded error:", String.valueOf(strUtf));
    }

    return "";
  }

  public static String decode(String strUtf) {
    if (strUtf != null && !strUtf.equals("")) {
      try {
        String strTmp = new String(strUtf.getBytes(), "UTF-8");
        return URLDecoder.decode(strTmp, "UTF-8");
      } catch (Exception e) {
        Log.e("toURLDecoded error:", strUtf + e);
      }
    } else {
      Log.d("toURLDecoded error:", String.valueOf(strUtf));
    }
    return "";
  }

}
