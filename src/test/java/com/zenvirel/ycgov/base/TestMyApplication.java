/*
 * Before the real application start, puts the backend and every process-wide singleton back to the
 * state of a fresh install. Because Robolectric runs many tests in one JVM, the static fields
 * below would otherwise carry one test's routes, login state and activities into the next.
 */
package com.zenvirel.ycgov.base;

import com.bumptech.glide.Glide;
import com.zenvirel.ycgov.standin.StandInBackend;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.livedata.ConnectivityLiveData;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.EntStateLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserStateLiveData;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The app as Robolectric hosts it. Before MyApplication builds its HTTP client, the stand-in
 * backend is started (or set back to its data file) and the JVM pointed at it; and the singletons
 * an earlier test's app left in this JVM (ARouter, the login LiveData, the preferences, the
 * activity list) are dropped, so that each test starts the app as a fresh install would.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            // Both steps must come before super.onCreate, which initialises ARouter and the HTTP
            // client and would otherwise reuse old state.
            StandInBackend.start().hall().reset();
            forgetEarlierApp();
        } catch (ReflectiveOperationException | IOException e) {
            // onCreate cannot throw checked exceptions, so a failed reset is rethrown unchecked
            // and stops the test at once.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void forgetEarlierApp() throws ReflectiveOperationException {
        // Clearing these init flags makes ARouter's start run again for the new application
        // instead of being skipped.
        setStatic(Class.forName("com.alibaba.android.arouter.launcher.ARouter"), "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
        // Warehouse.clear is invoked with a null receiver, so it is static; it drops the route
        // tables loaded by the earlier app.
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        setStatic(PreferenceUtils.class, "instance", null);
        setStatic(UserStateLiveData.class, "instance", null);
        setStatic(EntStateLiveData.class, "instance", null);
        setStatic(ConnectivityLiveData.class, "instance", null);
        // These two keep their instance in a nested Holder class, so a new object made through the
        // declared no-argument constructor is put there instead of null.
        setStatic(Class.forName(UserInfoLiveData.class.getName() + "$Holder"), "instance", newInstance(UserInfoLiveData.class));
        setStatic(Class.forName(EntInfoLiveData.class.getName() + "$Holder"), "instance", newInstance(EntInfoLiveData.class));
        // Both lists are static and are emptied in place, so the list objects MyApplication holds
        // stay the same.
        for (String list : new String[]{"activities", "tempActivities"}) {
            Field field = MyApplication.class.getDeclaredField(list);
            field.setAccessible(true);
            ((List<?>) field.get(null)).clear();
        }
        // Glide is torn down so the next app builds it again with its own context.
        Glide.tearDown();
    }

    private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        // setAccessible lets this reach a constructor that is not public.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // Only static fields can be set, since the field is written with a null receiver.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
