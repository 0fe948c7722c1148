/*
 * Fills WeatherDetailsActivity's weatherInfo and nowBean from the Parcelable extras of the same
 * names when ARouter.inject is called with that activity. An absent extra leaves its field null,
 * and both fields are assigned directly, so they must stay non-private.
 */
package com.zenvirel.ycgov.home.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.home.model.NowBean;
import com.zenvirel.ycgov.home.model.WeatherInfo;

public class WeatherDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a WeatherDetailsActivity fails this cast with a ClassCastException.
    WeatherDetailsActivity substitute = (WeatherDetailsActivity)target;
    substitute.weatherInfo = substitute.getIntent().getParcelableExtra("weatherInfo");
    substitute.nowBean = substitute.getIntent().getParcelableExtra("nowBean");
  }
}
