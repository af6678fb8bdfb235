package bitstream;

/**
 * Text decoded up to a position, with the digit left over from a pair when a segment ended on its
 * first half.
 */
final class DecodeResult {

  private final int newPosition;
  private final String newString;
  private final int remainingValue;
  private final boolean remaining;

  DecodeResult(int newPosition, String newString) {
    this.newPosition = newPosition;
    this.newString = newString;
    this.remainingValue = 0;
    this.remaining = false;
  }

  DecodeResult(int newPosition, String newString, int remainingValue) {
    this.newPosition = newPosition;
    this.newString = newString;
    this.remainingValue = remainingValue;
    this.remaining = true;
  }

  int getNewPosition() {
    return newPosition;
  }

  String getNewString() {
    return newString;
  }

  boolean isRemaining() {
    return remaining;
  }

  int getRemainingValue() {
    return remainingValue;
  }
}
