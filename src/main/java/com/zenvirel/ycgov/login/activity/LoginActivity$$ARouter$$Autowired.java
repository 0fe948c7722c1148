/*
 * Copies LoginActivity's launch extras into its annotated fields when ARouter injection runs. The
 * redirect route, home page index, data bundle and starting tab all come from the activity's
 * intent. The int fields keep their current values when an extra is absent, so the field
 * initialisers act as defaults.
 */
package com.zenvirel.ycgov.login.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.redirectToWhenSuccess = substitute.getIntent().getStringExtra("redirect");
    substitute.redirectHomePage = substitute.getIntent().getIntExtra("homePage", substitute.redirectHomePage);
    substitute.redirectData = (android.os.Bundle) substitute.getIntent().getParcelableExtra("data");
    substitute.position = substitute.getIntent().getIntExtra("loginPage", substitute.position);
  }
}
