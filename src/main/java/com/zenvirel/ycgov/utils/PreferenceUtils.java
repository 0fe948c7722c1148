/*
 * Wraps a private SharedPreferences file that holds first-launch and login state, reached through
 * a lazily created singleton. saveLoginInfo writes the token, auth flag and account type, and
 * stores the id under a key chosen by type while pushing it into the user or enterprise LiveData.
 * clearLoginInfo removes those keys and resets the matching LiveData id to 0. Every write uses
 * apply, so it is queued rather than committed before return.
 */
package com.zenvirel.ycgov.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.base.MyApplication;
import com.zenvirel.ycgov.utils.livedata.EntStateLiveData;
import com.zenvirel.ycgov.utils.livedata.UserStateLiveData;

public class PreferenceUtils {
  private final static String PREF_FILE_NAME = "saveInfo";

  /**
   * Static and assigned by the private constructor, so it lives as long as the singleton.
   */
  private static SharedPreferences prefs;

  private static PreferenceUtils instance;

  private PreferenceUtils(Context context) {
    prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
  }

  public static PreferenceUtils getInstance(Context context) {
    // The first caller's context creates the instance; context arguments passed later are ignored.
    if (instance == null) {
      instance = new PreferenceUtils(context);
    }
    return instance;
  }

  public static PreferenceUtils getInstance() {
    return getInstance(MyApplication.getInstance());
  }

  public void setEnteredApp(boolean entered) {
    Editor editor = prefs.edit();
    editor.putBoolean("first_enter_app", entered);
    editor.apply();
  }

  public boolean hasEnteredApp() {
    return prefs.getBoolean("first_enter_app", false);
  }

  public String getToken() {
    return prefs.getString("token", "");
  }

  public boolean isLogin() {
    return prefs.getBoolean("is_login", false);
  }

  public boolean isAuth() {
    return prefs.getBoolean("is_auth", false);
  }

  public int getLoginUserId() {
    // 0 means no id is stored, the same value clearLoginInfo pushes to the LiveData.
    return prefs.getInt("login_userId", 0);
  }

  public int getLoginEntId() {
    return prefs.getInt("login_entId", 0);
  }

  public int getLoginType() {
    return prefs.getInt("login_type", 0);
  }

  public void saveLoginInfo(int id, String token, boolean is_auth, int type) {
    Editor editor = prefs.edit();
    editor.putBoolean("is_login", true);
    editor.putString("token", token);
    editor.putBoolean("is_auth", is_auth);
    editor.putInt("login_type", type);
    // 1: 个人用户, 2: 企业用户
    if (type == LoginActivity.ACCOUNT_TYPE_PERSON) {
      editor.putInt("login_userId", id);
      UserStateLiveData.getInstance().setUserId(id);
    }
    if (type == LoginActivity.ACCOUNT_TYPE_ENT) {
      editor.putInt("login_entId", id);
      EntStateLiveData.getInstance().setEntId(id);
    }
    editor.apply();
  }

  public void clearLoginInfo() {
    Editor editor = prefs.edit();
    editor.remove("is_login");
    editor.remove("token");
    editor.remove("is_auth");
    // The other type's id key stays in the file.
    if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON) {
      editor.remove("login_userId");
      UserStateLiveData.getInstance().setUserId(0);
    } else if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT) {
      editor.remove("login_entId");
      EntStateLiveData.getInstance().setEntId(0);
    }
    editor.remove("login_type");
    editor.apply();
  }
}
