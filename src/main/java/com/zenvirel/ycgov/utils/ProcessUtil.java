/*
 * Decides whether the current process is the one a given Service is declared to run in, for
 * services whose process differs from the app's main process. It compares the service's declared
 * process name with the name of the running process whose pid is this one. It returns false when
 * package or service info is missing, when the service shares the main process, or when the
 * current process is not listed.
 */
package com.zenvirel.ycgov.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.List;

public class ProcessUtil {

  public static boolean isRunningInServiceProcess(Context context, Class<? extends Service> service) {
    PackageManager pm = context.getPackageManager();
    PackageInfo pi;
    try {
      pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
    } catch (Exception e) {
      return false;
    }

    // A service without its own process attribute reports this same name and returns false below.
    final String mainProcess = pi.applicationInfo.processName;

    final ComponentName component = new ComponentName(context, service);
    ServiceInfo serviceInfo;
    try {
      serviceInfo = pm.getServiceInfo(component, 0);
    } catch (PackageManager.NameNotFoundException ignored) {
      return false;
    }

    if (serviceInfo.processName.equals(mainProcess)) {
      return false;
    }
    // The running-process list is scanned for this pid to learn the current process name.
    final int myPid = android.os.Process.myPid();
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    assert am != null;
    List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
    ActivityManager.RunningAppProcessInfo myProcess = null;

    if (processInfos != null) {
      for (ActivityManager.RunningAppProcessInfo info : processInfos) {
        if (info.pid == myPid) {
          myProcess = info;
          break;
        }
      }
    }
    if (myProcess == null) {
      LogUtils.errorLong("Could not find running process for " + myPid);
      return false;
    }
    return myProcess.processName.equals(serviceInfo.processName);
  }
}
