/*
 * Draws a grid built by the AztecDecoderTest helpers into a 120x132 bitmap and reads it back with
 * MaxiCodeReader. One test checks the text, the format and the error-correction metadata. The
 * other checks that a missing PURE_BARCODE hint and an all-white image each give
 * NotFoundException.
 */
package app.maxicode;

import app.aztec.AztecDecoderTest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class MaxiCodeReaderTest {

  /**
   * The reader only decodes a picture that holds nothing but the symbol when this hint is present.
   */
  private static final Map<DecodeHintType, ?> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

  /** Draws the grid at 4 pixels a module, odd rows shifted by half a module. */
  private static BinaryBitmap image(BitMatrix grid) {
    // 30 modules by 33 rows at 4 pixels each make 120 by 132 pixels.
    int[] pixels = new int[120 * 132];
    for (int i = 0; i < pixels.length; i++) {
      int x = i % 120;
      int y = i / 120;
      int row = y / 4;
      // Java integer division truncates toward zero, so x 0 and 1 on an odd row would land in
      // column 0. The x >= 2 test on the next line keeps those pixels light.
      int col = ((row & 1) == 0 ? x : x - 2) / 4;
      boolean dark = x >= ((row & 1) * 2) && col < 30 && grid.get(col, row);
      // Opaque black or opaque white in ARGB.
      pixels[i] = dark ? 0xFF000000 : 0xFFFFFFFF;
    }
    // HybridBinarizer turns the luminance back into dark and light modules.
    return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(120, 132, pixels)));
  }

  @Test
  public void readsPureMaxiCodeImage() throws Exception {
    BitMatrix grid = AztecDecoderTest.grid(AztecDecoderTest.codewords(4, "SHIP TO GATE 12"));

    Result result = new MaxiCodeReader().decode(image(grid), PURE);

    assertEquals("SHIP TO GATE 12", result.getText());
    assertEquals(BarcodeFormat.MAXICODE, result.getBarcodeFormat());
    assertEquals("4", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
  }

  @Test
  public void needsPureBarcodeHintAndSomethingDark() throws Exception {
    BitMatrix grid = AztecDecoderTest.grid(AztecDecoderTest.codewords(4, "A"));
    try {
      new MaxiCodeReader().decode(image(grid));
      fail("decoded without PURE_BARCODE");
    } catch (NotFoundException expected) {
    }
    try {
      // An empty BitMatrix draws an all-white image.
      new MaxiCodeReader().decode(image(new BitMatrix(30, 33)), PURE);
      fail("decoded a blank image");
    } catch (NotFoundException expected) {
    }
  }
}
