/*
 * Immutable red, green and blue triple; AutoValue generates the class that of builds.
 */
package com.selnelor.app.core.ui.color;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RgbValue {

  public abstract int red();

  public abstract int green();

  public abstract int blue();

  public static RgbValue of(int red, int green, int blue) {
    return new AutoValue_RgbValue(red, green, blue);
  }

}
