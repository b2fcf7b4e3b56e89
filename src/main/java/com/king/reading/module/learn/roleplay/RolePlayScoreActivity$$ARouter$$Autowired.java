/*
 * Copies the route extras of RolePlayScoreActivity into its @Autowired fields when initView calls
 * inject.
 */
package com.king.reading.module.learn.roleplay;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class RolePlayScoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each call. roles is filled only when one is
    // registered; otherwise an error is logged and roles stays null.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RolePlayScoreActivity substitute = (RolePlayScoreActivity)target;
    // Absent extras fall back to 0 for score and unitId, and to null for title.
    substitute.score = substitute.getIntent().getFloatExtra("score", 0.0F);
    substitute.unitId = substitute.getIntent().getLongExtra("unitId", 0L);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (null != serializationService) {
      substitute.roles = serializationService.json2Object(substitute.getIntent().getStringExtra("roles"), ArrayList.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'roles' in class 'RolePlayScoreActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
