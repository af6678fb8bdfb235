package bitstream;

/**
 * Position in the bit stream and the current encodation mode. Decoding starts in numeric mode.
 */
final class BitCursor {

  private static final int NUMERIC = 0;
  private static final int ALPHA = 1;
  private static final int ISO_IEC_646 = 2;

  private int position;
  private int mode = NUMERIC;

  int getPosition() {
    return position;
  }

  void setPosition(int position) {
    this.position = position;
  }

  void incrementPosition(int delta) {
    position += delta;
  }

  boolean isAlpha() {
    return mode == ALPHA;
  }

  boolean isIsoIec646() {
    return mode == ISO_IEC_646;
  }

  void setNumeric() {
    mode = NUMERIC;
  }

  void setAlpha() {
    mode = ALPHA;
  }

  void setIsoIec646() {
    mode = ISO_IEC_646;
  }
}
