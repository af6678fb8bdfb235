/*
 * Round-trips text through the project's Pdf417Writer and zxing's PDF417Reader. It also checks
 * that the error-correction and margin hints take effect, that a box taller than it is wide gives
 * an upright symbol, and that formats other than PDF_417 are refused with
 * IllegalArgumentException.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Reader;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Pdf417WriterTest {

  @Test
  public void zxingReadsWhatItWrites() throws Exception {
    BitMatrix symbol = new Pdf417Writer().encode("Ticket 42: row 7, seat 13", BarcodeFormat.PDF_417, 400, 200);

    Result result = new PDF417Reader().decode(Pdf417ReaderTest.bitmap(symbol));

    assertEquals("Ticket 42: row 7, seat 13", result.getText());
  }

  @Test
  public void hintsSetLevelMarginAndOrientation() throws Exception {
    Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
    hints.put(EncodeHintType.ERROR_CORRECTION, "5");
    hints.put(EncodeHintType.MARGIN, 5);
    // The hints ask for level 5 and a margin of 5, so the enclosing rectangle of dark modules
    // starts five pixels in on both axes, at (5, 5).
    BitMatrix symbol = new Pdf417Writer().encode("level five", BarcodeFormat.PDF_417, 300, 100, hints);

    Result result = new PDF417Reader().decode(Pdf417ReaderTest.bitmap(symbol));
    assertEquals("level five", result.getText());
    // The level is read back from the decoded symbol's metadata, which shows that the hint was
    // encoded into the symbol.
    assertEquals("5", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    int[] box = symbol.getEnclosingRectangle();
    assertEquals(5, box[0]);
    assertEquals(5, box[1]);

    // A box taller than wide turns the symbol upright.
    BitMatrix upright = new Pdf417Writer().encode("level five", BarcodeFormat.PDF_417, 100, 300);
    assertTrue(upright.getHeight() > upright.getWidth());
  }

  @Test(expected = IllegalArgumentException.class)
  public void otherFormatsAreRefused() throws Exception {
    new Pdf417Writer().encode("x", BarcodeFormat.QR_CODE, 100, 100);
  }
}
