/*
 * Reads PDF417 barcodes from a binary bitmap by pairing a detector with a scanning decoder. Both
 * public decode methods funnel into detectAndDecode in single-symbol mode and return only the
 * first result. For each located symbol, the width helpers turn horizontal distances between its
 * reported points into a codeword width range that the decoder needs. Each decoded symbol becomes
 * a Result that carries its text, raw bytes, points and error correction level.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.pdf417.PDF417ResultMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

public final class Pdf417Reader implements Reader {

  /**
   * Every point set the detector returns is decoded in turn, and the results keep the detector's
   * order. Points 4 to 7 go to the decoder as the symbol's inner corners. A failure to decode any
   * symbol propagates its exception, so no partial array is returned.
   */
  private static Result[] detectAndDecode(BinaryBitmap image,
                                          Map<DecodeHintType,?> hints,
                                          boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<Result>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points: detectorResult.getPoints()) {
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7],
              getMinWidth(points), getMaxWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // The extra metadata is cast to the library's own metadata class and is attached only when
      // the decoder supplied some.
      PDF417ResultMetadata metadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (metadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
      }
      results.add(result);
    }
    return results.toArray(new Result[results.size()]);
  }

  /**
   * Takes the widest of four horizontal spans. In two of them the span is scaled down by 17/18 in
   * integer arithmetic, so a span of 100 gives 1700/18 = 94. A missing point contributes 0, so
   * that span cannot become the maximum.
   */
  private static int getMaxWidth(ResultPoint[] p) {
    return Math.max(
            Math.max(distanceOrZero(p[0], p[4]), (int) (distanceOrZero(p[6], p[2])*17/18)),
            Math.max(distanceOrZero(p[1], p[5]), (int) (distanceOrZero(p[7], p[3])*17/18)));
  }

  private static int distanceOrZero(ResultPoint p1, ResultPoint p2) {
    if (p1 == null || p2 == null) return 0;
    // Only the x coordinate is compared, and the result is truncated to an int.
    return (int) Math.abs(p1.getX() - p2.getX());
  }

  /**
   * Mirrors getMaxWidth but takes the narrowest span, with the same 17/18 scaling on two of them.
   */
  private static int getMinWidth(ResultPoint[] p) {
    return Math.min(
            Math.min(distanceOrMax(p[0], p[4]), (int) (distanceOrMax(p[6], p[2])*17/18)),
            Math.min(distanceOrMax(p[1], p[5]), (int) (distanceOrMax(p[7], p[3])*17/18)));
  }

  private static int distanceOrMax(ResultPoint p1, ResultPoint p2) {
    // A missing point yields Integer.MAX_VALUE for that pair, so an unscaled pair with a missing
    // point cannot be the minimum.
    if (p1 == null || p2 == null) return Integer.MAX_VALUE;
    return (int) Math.abs(p1.getX() - p2.getX());
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {

    Result[] result = detectAndDecode(image, hints, false);

    // An empty result array is reported as NotFoundException rather than returning null.
    if (result == null || result.length == 0 || result[0] == null) throw NotFoundException.getNotFoundInstance();

    return result[0];
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  /**
   * Holds no state between calls, so there is nothing to reset.
   */
  @Override
  public void reset() {

  }
}
