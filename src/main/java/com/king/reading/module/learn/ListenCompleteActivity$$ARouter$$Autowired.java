/*
 * Copies the launching intent's unitId and unitName extras into the activity's fields;
 * ListenCompleteActivity runs this through ARouter.inject in initData.
 */
package com.king.reading.module.learn;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ListenCompleteActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ListenCompleteActivity substitute = (ListenCompleteActivity)target;
    // An intent without a unitId extra leaves it 0.
    substitute.unitId = substitute.getIntent().getLongExtra("unitId", 0);
    substitute.unitName = substitute.getIntent().getStringExtra("unitName");
  }
}
