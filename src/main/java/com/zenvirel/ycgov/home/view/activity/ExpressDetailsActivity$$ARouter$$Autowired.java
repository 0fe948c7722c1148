/*
 * Fills ExpressDetailsActivity's expressInfo from the Parcelable intent extra keyed "expressInfo"
 * when ARouter injection runs on that activity. The target must be an ExpressDetailsActivity, and
 * a missing extra leaves the field null.
 */
package com.zenvirel.ycgov.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.home.model.ExpressInfo;

public class ExpressDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressDetailsActivity substitute = (ExpressDetailsActivity)target;
    substitute.expressInfo = (ExpressInfo) substitute.getIntent().getParcelableExtra("expressInfo");
  }
}
