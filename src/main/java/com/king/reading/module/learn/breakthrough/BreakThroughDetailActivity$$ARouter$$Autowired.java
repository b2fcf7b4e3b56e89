/*
 * Fills BreakThroughDetailActivity's routed fields from the intent that launched it. It looks up
 * ARouter's SerializationService on every inject and copies the two indexes from their int extras.
 * The mission is then parsed with that service from its string extra.
 */
package com.king.reading.module.learn.breakthrough;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.reading.ddb.Mission;

/**
 * Copies intent extras into the activity's fields. The indexes keep their values when the extras
 * are absent; the mission arrives as a JSON string extra.
 */
public class BreakThroughDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again each time inject runs, so a registered service is found whenever the
    // activity is injected.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakThroughDetailActivity substitute = (BreakThroughDetailActivity)target;
    substitute.partIndex = substitute.getIntent().getIntExtra("partIndex", substitute.partIndex);
    substitute.subUnitIdex = substitute.getIntent().getIntExtra("subUnitIdex", substitute.subUnitIdex);
    if (serializationService != null) {
      // Without the service, mission is left as it was and only an error is logged.
      substitute.mission = serializationService.json2Object(substitute.getIntent().getStringExtra("mission"), Mission.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mission' in class 'BreakThroughDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
