package com.google.zxing.oned.rss.expanded.decoders;

import com.google.zxing.NotFoundException;

/**
 * Opens the package-private GS1 application identifier parser of the served zxing library to
 * bitstream.BitStreamDecoder: "0112345678901231" becomes "(01)12345678901231".
 */
public final class GeneralPurposeFields {

  private GeneralPurposeFields() {
  }

  public static String parseFields(String digits) throws NotFoundException {
    return FieldParser.parseFieldsInGeneralPurpose(digits);
  }
}
