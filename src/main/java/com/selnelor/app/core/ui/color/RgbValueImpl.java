package com.selnelor.app.core.ui.color;

/**
 * Immutable value holder; equality compares the three channels against any RgbValue, not only this
 * class.
 */
final class RgbValueImpl extends RgbValue {

  private final int red;

  private final int green;

  private final int blue;

  RgbValueImpl(
      int red,
      int green,
      int blue) {
    this.red = red;
    this.green = green;
    this.blue = blue;
  }

  @Override
  public final int red() {
    return red;
  }

  @Override
  public final int green() {
    return green;
  }

  @Override
  public final int blue() {
    return blue;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RgbValue) {
      RgbValue that = (RgbValue) o;
      return (this.red == that.red())
          && (this.green == that.green())
          && (this.blue == that.blue());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor per field in declaration order, so equal channels always give equal
    // hashes, matching equals.
    int h = 1;
    h *= 1000003;
    h ^= this.red;
    h *= 1000003;
    h ^= this.green;
    h *= 1000003;
    h ^= this.blue;
    return h;
  }

  @Override
  public final String toString() {
    return "RgbValue{"
        + "red=" + red + ", "
        + "green=" + green + ", "
        + "blue=" + blue
        + "}";
  }

}
