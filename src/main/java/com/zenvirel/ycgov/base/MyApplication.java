/*
 * Sets up process-wide services and keeps static lists of activities. onCreate stops early inside
 * the LeakCanary analyzer process; otherwise it stores the singleton, creates a directory on
 * external storage, installs a shared OkHttp client, then initialises LeakCanary, ARouter, the
 * vibrator service, Umeng and Bugly crash reporting. activities can be searched and finished in
 * bulk, while tempActivities is finished and then emptied by finishTempActivities.
 */
package com.zenvirel.ycgov.base;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.log.LoggerInterceptor;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends MultiDexApplication {
	/**
	 * Both lists are static and unsynchronised; an activity stays listed until removeActivity is
	 * called, since finishAllActivities only calls finish.
	 */
	private static ArrayList<Activity> activities = new ArrayList<>();
	private static ArrayList<Activity> tempActivities = new ArrayList<>();
	
	public static void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}
	
	/**
	 * Matches the exact runtime class, so a subclass of clazz is not found; the first match wins,
	 * and a null clazz or no match returns null.
	 */
	public static Activity findActivity(Class clazz) {
		if (null == clazz) {
			return null;
		}
		for (Activity activity : activities) {
			if (activity.getClass() == clazz) {
				return activity;
			}
		}
		return null;
	}
	
	@SuppressWarnings("ForLoopReplaceableByForEach")
	public static void finishAllActivities() {
		for (int i = 0; i < activities.size(); i++) {
			activities.get(i).finish();
		}
	}
	
	public static void addTempActivity(Activity activity) {
		tempActivities.add(activity);
	}
	
	@SuppressWarnings("ForLoopReplaceableByForEach")
	public void finishTempActivities() {
		for (int i = 0; i < tempActivities.size(); i++) {
			tempActivities.get(i).finish();
		}
		// Clearing after finishing stops a later call from calling finish on the same activities
		// again.
		tempActivities.clear();
	}
	
	public Vibrator vibrator;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// 此处添加内存泄漏检测
		if (LeakCanary.isInAnalyzerProcess((Context) this)) {
			// The heap-analysis process also creates this Application, so returning here skips all
			// setup there and leaves instance null in that process.
			return;
		}
		instance = this;
		File exportDir = new File(Environment.getExternalStorageDirectory(), "sample");
		if (!exportDir.exists()) {
			exportDir.mkdirs();
		}
		// Connect and read timeouts are each 10000 ms, that is 10 seconds, and the logging
		// interceptor tags its output with ZENVIREL.
		OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(
				new LoggerInterceptor("ZENVIREL", true)).connectTimeout(10000L, TimeUnit.MILLISECONDS)
				.readTimeout(10000L, TimeUnit.MILLISECONDS).build();
		OkHttpUtils.setClient(okHttpClient);
		// 内存泄露检测工具
		LeakCanary.install(this);
		ARouter.init(this);
		vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		UMConfigure.init(this, 1, "");
		UMConfigure.setLogEnabled(true);
		initCrashReport();
	}

	private void initCrashReport() {
		Context context = getApplicationContext();
		// 获取当前包名
		String packageName = context.getPackageName();
		// 获取当前进程名
		String processName = getProcessName(android.os.Process.myPid());
		// 设置是否为上报进程
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
		// Only the main process, whose name equals the package name, uploads crash reports; a
		// process named like package:remote does not, and an unreadable name (null) still uploads.
		strategy.setUploadProcess(processName == null || processName.equals(packageName));
		// 初始化Bugly
		CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
	}

	/**
	 * Set in onCreate, so getInstance returns null before then and in the analyzer process.
	 */
	public static MyApplication instance;
	
	public static MyApplication getInstance() {
		return instance;
	}
	/**
	 * 获取进程号对应的进程名
	 *
	 * @param pid 进程号
	 * @return 进程名
	 */

	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// The cmdline file holds the process name followed by NUL bytes and no line break, so
			// readLine returns the whole content.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// String.trim drops every character up to U+0020, which includes the trailing NUL
				// bytes from cmdline.
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			// Any failure, such as a missing file, falls through to return null after the finally
			// block closes the reader.
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}
}
