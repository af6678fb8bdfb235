/*
 * Holds two decoded values in numeric mode and the bit position after them.
 */
package bitstream;

import com.google.zxing.FormatException;

/**
 * A pair of digits read in numeric mode; the value 10 stands for FNC1.
 */
final class BlockResult {

  private static final int FNC1 = 10;

  private final int newPosition;
  private final int firstDigit;
  private final int secondDigit;

  /**
   * Each value must be 0 to 9 or 10; any other throws a FormatException, so a bad read stops
   * decoding here.
   */
  BlockResult(int newPosition, int firstDigit, int secondDigit) throws FormatException {
    if (firstDigit < 0 || firstDigit > FNC1 || secondDigit < 0 || secondDigit > FNC1) {
      throw FormatException.getFormatInstance();
    }
    this.newPosition = newPosition;
    this.firstDigit = firstDigit;
    this.secondDigit = secondDigit;
  }

  int getNewPosition() {
    return newPosition;
  }

  int getFirstDigit() {
    return firstDigit;
  }

  int getSecondDigit() {
    return secondDigit;
  }

  /**
   * With digits (10, 3) the first half is FNC1 and the second is the digit 3.
   */
  boolean isFirstDigitFNC1() {
    return firstDigit == FNC1;
  }

  boolean isSecondDigitFNC1() {
    return secondDigit == FNC1;
  }
}
