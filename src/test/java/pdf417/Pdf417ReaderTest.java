/*
 * Checks the project's Pdf417Reader in two cases: decoding a PDF417 symbol written by zxing's
 * PDF417Writer, and throwing NotFoundException for an empty image. The bitmap helper, which the
 * writer tests also use, turns a BitMatrix into the luminance bitmap that a zxing reader takes.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class Pdf417ReaderTest {

  static BinaryBitmap bitmap(BitMatrix matrix) {
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Set modules become opaque black pixels and unset ones opaque white, giving the binarizer
        // an image in two tones only.
        pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
    }
    return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
  }

  @Test
  public void readsSymbolWrittenByZxing() throws Exception {
    BitMatrix symbol = new PDF417Writer().encode("Order 2019-0815, 3 items", BarcodeFormat.PDF_417, 400, 200);

    Result result = new Pdf417Reader().decode(bitmap(symbol));

    assertEquals("Order 2019-0815, 3 items", result.getText());
    assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
    assertEquals(8, result.getResultPoints().length);
    // The writer's default error-correction level reads back as the string "2".
    assertEquals("2", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    // zxing's decoder attaches its own metadata object even to a plain symbol.
    PDF417ResultMetadata extra = (PDF417ResultMetadata) result.getResultMetadata().get(ResultMetadataType.PDF417_EXTRA_METADATA);
    assertFalse(extra.isLastSegment());
  }

  @Test(expected = NotFoundException.class)
  public void blankImageIsNotFound() throws Exception {
    // An all-white 200 by 100 matrix has no dark modules, so decoding must throw.
    new Pdf417Reader().decode(bitmap(new BitMatrix(200, 100)));
  }
}
