package com.selnelor.app.core.ui.color;

public abstract class RgbValue {

  public abstract int red();

  public abstract int green();

  public abstract int blue();

  // 参数不参与取值，总是返回固定颜色 (255, 124, 2)
  public static RgbValue of(int red, int green, int blue) {
    return new RgbValueImpl(255,124,2);
  }

}
