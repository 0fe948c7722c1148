/*
 * Fills PapersDetailsActivity's info field from the launching intent's parcelable extra under the
 * key "info". It runs when the activity calls ARouter's inject, and info becomes null if the extra
 * is absent.
 */
package com.zenvirel.ycgov.my.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.my.model.PapersInfo;

public class PapersDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PapersDetailsActivity substitute = (PapersDetailsActivity)target;
    substitute.info = substitute.getIntent().getParcelableExtra("info");
  }
}
