package bitstream;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BitStreamDecoderTest {

  private static final int FNC1 = 10;

  /** Numeric mode: each pair of digits (FNC1 = 10) in 7 bits as 8 + 11 * first + second. */
  private static String digits(int... d) {
    StringBuilder bits = new StringBuilder();
    for (int i = 0; i < d.length; i += 2) {
      bits.append(bin(8 + 11 * d[i] + d[i + 1], 7));
    }
    return bits.toString();
  }

  private static String bin(int value, int width) {
    String s = Integer.toBinaryString(value);
    return "0000000".substring(0, width - s.length()) + s;
  }

  private static String decode(String bits) throws Exception {
    BitArray array = new BitArray(bits.length());
    for (int i = 0; i < bits.length(); i++) {
      if (bits.charAt(i) == '1') {
        array.set(i);
      }
    }
    return new BitStreamDecoder(array).decodeText(new StringBuilder(), 0);
  }

  @Test
  public void decodesNumericThenAlphanumericFields() throws Exception {
    // (01) GTIN, (10) lot "AB-7": latch 0000 to alphanumeric, letters in 6 bits, digits in 5.
    String bits = digits(0, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1, 2, 3, 1, 1, 0)
        + "0000" + bin('A' - 33, 6) + bin('B' - 33, 6) + bin(60, 6) + bin(7 + 5, 5);

    assertEquals("(01)12345678901231(10)AB-7", decode(bits));
  }

  @Test
  public void fnc1EndsAVariableFieldAndCarriesTheOtherDigit() throws Exception {
    // "1012" FNC1 "21456": the pair (FNC1, 2) ends lot 12 and hands its 2 to the next field.
    String bits = digits(1, 0, 1, 2, FNC1, 2, 1, 4, 5, 6);

    assertEquals("(10)12(21)456", decode(bits));
  }

  @Test(expected = NotFoundException.class)
  public void unknownApplicationIdentifierIsNotFound() throws Exception {
    decode(digits(0, 5, 1, 2));
  }
}
