package bitstream;

/**
 * Outcome of one pass in a mode: finished (an FNC1 was read) with its text, or not.
 */
final class SegmentResult {

  private final DecodeResult decodedInformation;
  private final boolean finished;

  SegmentResult(boolean finished) {
    this(null, finished);
  }

  SegmentResult(DecodeResult decodedInformation, boolean finished) {
    this.decodedInformation = decodedInformation;
    this.finished = finished;
  }

  boolean isFinished() {
    return finished;
  }

  DecodeResult getDecodedInformation() {
    return decodedInformation;
  }
}
