/*
 * Renders text as a PDF417 barcode in a BitMatrix. encode checks the format, applies defaults
 * (error correction 2, margin 30), then lets hints override them. encodeLowLevel generates the
 * symbol and chooses its orientation and an integer scale that fit the requested size. buildMatrix
 * copies the bytes into the matrix inside the margin.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

public final class Pdf417Writer implements Writer {

  /**
   * Copies rows bottom-up: row i lands at y = height - margin - 1 - i. For example, with margin 30
   * and 10 rows the height is 70, so row 0 goes to y 39 and row 9 to y 30. Only bytes equal to 1
   * become set bits.
   */
  private static BitMatrix buildMatrix(byte[][] original, int margin) {
    int width = original[0].length + margin * 2;
    int height = original.length + margin * 2;

    BitMatrix matrix = new BitMatrix(width, height);
    matrix.clear();

    for (int i = 0, k = matrix.getHeight() - margin - 1; i < original.length; i++, k--) {
      byte[] originalArray = original[i];
      for (int j = 0; j < original[0].length; j++) {
        if (originalArray[j] == 1) {
          matrix.set(j + margin, k);
        }
      }
    }

    return matrix;
  }

  private static BitMatrix encodeLowLevel(PDF417 encoder, String contents, int ecLevel, int width, int height, int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, ecLevel);
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

    // Rotation happens when the requested box and the unscaled symbol differ in orientation, one
    // tall and the other wide.
    boolean rotated = false;
    if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
      originalScale = rotateArray(originalScale);
      rotated = true;
    }

    // Say the unscaled symbol is 40 wide by 100 tall after rotation and 200 by 400 is requested.
    // Then scaleX = 5, scaleY = 4, and scale is 4. A box smaller than the symbol gives a scale of
    // 0 or 1, and the unscaled matrix is used.
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;

    int scale = Math.min(scaleX, scaleY);

    if (scale > 1) {
      // The symbol is regenerated at the chosen scale, keeping the 1:4 module ratio. It has to be
      // rotated again, because getScaledMatrix returns the unrotated layout.
      byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix = rotateArray(scaledMatrix);
      }
      return buildMatrix(scaledMatrix, margin);
    }

    return buildMatrix(originalScale, margin);
  }

  /**
   * Rotates a quarter turn clockwise: element [i][j] moves to [j][rows-1-i], so a 2x3 array
   * becomes 3x2. It assumes every row has the length of row 0.
   */
  private static byte[][] rotateArray(byte[][] bitarray) {
    byte[][] newarray = new byte[bitarray[0].length][bitarray.length];

    for (int i = 0; i < bitarray.length; i++) {
      final int oldX = bitarray.length - i - 1;

      for (int j = 0; j < bitarray[0].length; j++) {
        final int newX = j;
        final int newY = oldX;

        newarray[newX][newY] = bitarray[i][j];
      }
    }

    return newarray;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {

    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    int ecLevel = 2;
    int margin = 30;

    // Most hint values are read through toString and parsed. A PDF417_COMPACT value other than
    // "true" (any case) turns compaction off. An unknown Compaction name, a non-numeric margin or
    // error correction level, or an unknown charset throws. The dimensions hint must be a
    // Dimensions object.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMinCols(),
            dimensions.getMaxCols(),
            dimensions.getMinRows(),
            dimensions.getMaxRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        ecLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }

    return encodeLowLevel(encoder, contents, ecLevel, width, height, margin);
  }

}
