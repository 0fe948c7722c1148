/*
 * When ARouter injects a SearchContentActivity, copies the launching intent's "itemName" string
 * extra into its itemName field.
 */
package com.zenvirel.ycgov.discover.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchContentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a SearchContentActivity, otherwise this cast throws
        // ClassCastException.
        SearchContentActivity substitute = (SearchContentActivity)target;
        // If the intent carries no such extra, itemName becomes null.
        substitute.itemName = substitute.getIntent().getStringExtra("itemName");
    }
}
