/*
 * Fills RolePlayingChoiceActivity's unitId and unitName from the intent when initView calls
 * inject.
 */
package com.king.reading.module.learn.roleplay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RolePlayingChoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RolePlayingChoiceActivity substitute = (RolePlayingChoiceActivity)target;
    // A missing unitId extra leaves 0, which loadData then sends to PlayBookRepo.refresh. A
    // missing unitName leaves null, which becomes the screen title.
    substitute.unitId = substitute.getIntent().getLongExtra("unitId", 0L);
    substitute.unitName = substitute.getIntent().getStringExtra("unitName");
  }
}
