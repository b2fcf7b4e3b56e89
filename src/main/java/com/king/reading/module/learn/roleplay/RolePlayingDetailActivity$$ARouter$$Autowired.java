/*
 * Copies launch extras from the activity's Intent into its routed fields. The unit id defaults to
 * 0 when absent. The played-role list is parsed from a JSON string, but only when a
 * SerializationService can be obtained through ARouter.
 */
package com.king.reading.module.learn.roleplay;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class RolePlayingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call. When it is null, playRoles keeps whatever value it
    // already had and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RolePlayingDetailActivity substitute = (RolePlayingDetailActivity)target;
    substitute.unitId = substitute.getIntent().getLongExtra("unitId", 0);
    substitute.title = substitute.getIntent().getStringExtra("title");
    if (serializationService != null) {
      // The result is a raw ArrayList; isMyRole later matches talker strings against it with
      // contains.
      substitute.playRoles = serializationService.json2Object(substitute.getIntent().getStringExtra("playRoles"), ArrayList.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'playRoles' in class 'RolePlayingDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
