package bitstream;

/**
 * One character read in alpha or ISO/IEC 646 mode; '$' stands for FNC1.
 */
final class CharResult {

  private final int newPosition;
  private final char value;

  CharResult(int newPosition, char value) {
    this.newPosition = newPosition;
    this.value = value;
  }

  int getNewPosition() {
    return newPosition;
  }

  char getValue() {
    return value;
  }

  boolean isFNC1() {
    return value == '$';
  }
}
