package com.google.zxing.maxicode.decoder;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

/**
 * Opens two package-private steps of the served zxing MaxiCode decoder to app.aztec.AztecDecoder,
 * which does its own Reed-Solomon correction between them: reading the 144 codewords off the
 * 30x33 module grid, and turning the corrected codewords of a mode into text.
 */
public final class MaxiCodeParts {

  private MaxiCodeParts() {
  }

  public static byte[] readCodewords(BitMatrix matrix) {
    return new BitMatrixParser(matrix).readCodewords();
  }

  public static DecoderResult decode(byte[] codewords, int mode) {
    return DecodedBitStreamParser.decode(codewords, mode);
  }
}
