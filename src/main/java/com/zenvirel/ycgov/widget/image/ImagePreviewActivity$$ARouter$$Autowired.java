/*
 * Fills ImagePreviewActivity.position from the Intent extra "position" when ARouter.inject is
 * called on that activity; without the extra, the field keeps its current value.
 */
package com.zenvirel.ycgov.widget.image;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImagePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePreviewActivity substitute = (ImagePreviewActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
