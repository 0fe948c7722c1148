/*
 * Puts CommonInterceptor into the interceptor table that the router passes in, under the integer
 * key 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.zenvirel.ycgov.base.CommonInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The class is stored rather than an instance, so the router creates the interceptor itself.
    interceptors.put(1, CommonInterceptor.class);
  }
}
