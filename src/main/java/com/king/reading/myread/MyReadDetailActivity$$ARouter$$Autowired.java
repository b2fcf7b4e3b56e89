/*
 * Fills six string fields of `MyReadDetailActivity` from the intent that started it, each looked
 * up under the field's own name. The activity runs it through ARouter's `inject` in `initData`.
 */
package com.king.reading.myread;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies intent extras into the activity's fields; an absent extra leaves null.
 */
public class MyReadDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    // A target of any other type fails this cast.
    MyReadDetailActivity substitute = (MyReadDetailActivity)target;
    substitute.start = substitute.getIntent().getStringExtra("start");
    substitute.end = substitute.getIntent().getStringExtra("end");
    substitute.current = substitute.getIntent().getStringExtra("current");
    substitute.unitTitle = substitute.getIntent().getStringExtra("unitTitle");
    substitute.vipStart = substitute.getIntent().getStringExtra("vipStart");
    substitute.vipEnd = substitute.getIntent().getStringExtra("vipEnd");
  }
}
