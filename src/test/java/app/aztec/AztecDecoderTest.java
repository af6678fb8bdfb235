package app.aztec;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.maxicode.decoder.MaxiCodeParts;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * zxing has no MaxiCode writer, so the symbol is built here: 144 codewords (10 + 10 primary,
 * 84 data + 40 EC secondary in two interleaved halves) laid on the 30x33 grid.
 */
public class AztecDecoderTest {

  /** Code Set A text in mode 2-5, padded, with Reed-Solomon check codewords. */
  public static int[] codewords(int mode, String text) {
    int[] data = new int[94];
    data[0] = mode;
    for (int i = 1; i < data.length; i++) {
      char c = i <= text.length() ? text.charAt(i - 1) : 0;
      data[i] = c == 0 ? 33 : c >= 'A' && c <= 'Z' ? c - 64 : c;
    }
    ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
    int[] cw = new int[144];
    int[] primary = Arrays.copyOf(data, 20);
    rs.encode(primary, 10);
    System.arraycopy(primary, 0, cw, 0, 20);
    for (int half = 0; half < 2; half++) {
      int[] block = new int[62];
      for (int k = 0; k < 42; k++) {
        block[k] = data[10 + 2 * k + half];
      }
      rs.encode(block, 20);
      for (int k = 0; k < 62; k++) {
        cw[20 + 2 * k + half] = block[k];
      }
    }
    return cw;
  }

  /** Sets each module whose codeword bit is 1; the module of each bit is found by reading single modules. */
  public static BitMatrix grid(int[] cw) {
    BitMatrix grid = new BitMatrix(30, 33);
    BitMatrix one = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++) {
      for (int x = 0; x < 30; x++) {
        one.clear();
        one.set(x, y);
        byte[] read = MaxiCodeParts.readCodewords(one);
        for (int i = 0; i < cw.length; i++) {
          if ((read[i] & cw[i]) != 0) {
            grid.set(x, y);
          }
        }
      }
    }
    return grid;
  }

  @Test
  public void decodesMaxiCodeGridCorrectingErrors() throws Exception {
    int[] cw = codewords(4, "PARCEL 0815 TO DOCK 7");
    // 3 errors in the primary message, 4 in each secondary half: all within capacity.
    for (int i : new int[] {1, 5, 12, 20, 22, 24, 26, 21, 23, 25, 27}) {
      cw[i] ^= 0x15;
    }

    DecoderResult result = new AztecDecoder().decode(grid(cw), null);

    assertEquals("PARCEL 0815 TO DOCK 7", result.getText());
    assertEquals("4", result.getECLevel());
  }

  @Test(expected = ChecksumException.class)
  public void tooManyHeaderErrorsFailChecksum() throws Exception {
    int[] cw = codewords(4, "X");
    for (int i = 1; i < 7; i++) {
      cw[i] ^= 0x2A;
    }
    new AztecDecoder().decode(grid(cw), null);
  }

  @Test(expected = FormatException.class)
  public void unknownModeIsAFormatError() throws Exception {
    new AztecDecoder().decode(grid(codewords(6, "X")), null);
  }
}
