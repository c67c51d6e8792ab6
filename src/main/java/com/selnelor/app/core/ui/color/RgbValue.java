package com.selnelor.app.core.ui.color;

public abstract class RgbValue {

  public abstract int red();

  public abstract int green();

  public abstract int blue();

  public static RgbValue of(int red, int green, int blue) {
    return new RgbValueImpl(red, green, blue);
  }

}
