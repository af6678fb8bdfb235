/*
 * Turns a BitArray into text using three encodings: seven-bit digit pairs, a five/six-bit
 * alphanumeric set and a five/seven/eight-bit ISO/IEC 646 set. A shared BitCursor holds the
 * position and the mode. Each segment decoder reads while its isStill check passes, then a 000 or
 * latch pattern switches the mode. decodeSegments cycles through modes until FNC1 ends a segment
 * or a pass reads nothing. decodeText repeats decodeSegment, feeds each segment to
 * GeneralPurposeFields.parseFields and carries a leftover digit forward.
 */
package bitstream;

import com.google.zxing.common.BitArray;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.oned.rss.expanded.decoders.GeneralPurposeFields;

final class BitStreamDecoder {
  /**
   * Every decode method shares the cursor and the buffer, so an instance runs one decode at a
   * time; decodeSegment clears the buffer and repositions the cursor for each segment.
   */
  private final BitCursor reader = new BitCursor();
  private final StringBuilder result = new StringBuilder();
  private final BitArray bits;

  BitStreamDecoder(BitArray bits) {
    this.bits = bits;
  }

  /**
   * Five-bit codes 5–14 give digits and 15 gives '$'. Otherwise six bits are reread from the same
   * start, so 32–57 map to 'A'–'Z' (32 + 33 = 65) and 58–62 to punctuation. decodeAlphaSegment
   * calls this only after isStillAlpha, so the default branch is not reached from there.
   */
  private CharResult decodeAlphanumeric(int t) {
    // get a number of five bits
    int numCode = this.readValue(t, 5);
    if (numCode == 15) {
      return new CharResult(t + 5, '$');
    } else if (numCode >= 5 && numCode < 15) {
      return new CharResult(t + 5, (char) ('0' + numCode - 5));
    } else {
      // get a number of six bits
      numCode = this.readValue(t, 6);
      if (numCode >= 32 && numCode < 58) {
        return new CharResult(t + 6, (char) (numCode + 33));
      } else {
        switch (numCode) {
          case 58:
            return new CharResult(t + 6, '*');
          case 59:
            return new CharResult(t + 6, ',');
          case 60:
            return new CharResult(t + 6, '-');
          case 61:
            return new CharResult(t + 6, '.');
          case 62:
            return new CharResult(t + 6, '/');
          default:
            // An unknown code throws IllegalStateException here, not FormatException as in
            // decodeIsoIec646.
            throw new IllegalStateException("Decoding invalid alphanumeric value: " + numCode);
        }
      }
    }
  }

  /**
   * After the same five-bit digits and '$', seven bits give 'A'–'Z' from 64–89 (64 + 1 = 65) and
   * 'a'–'z' from 90–115 (90 + 7 = 97). Other codes are reread as eight bits for the 232–252
   * punctuation table, and the position advances by the width used.
   */
  private CharResult decodeIsoIec646(int t) throws FormatException {
    // get a number of five bits
    int numCode = this.readValue(t, 5);
    if (numCode == 15) {
      return new CharResult(t + 5, '$');
    } else if (numCode >= 5 && numCode < 15) {
      return new CharResult(t + 5, (char) ('0' + numCode - 5));
    } else {
      // get a number of seven bits
      numCode = this.readValue(t, 7);
      if (numCode >= 64 && numCode < 90) {
        return new CharResult(t + 7, (char) (numCode + 1));
      } else if (numCode >= 90 && numCode < 116) {
        return new CharResult(t + 7, (char) (numCode + 7));
      } else {
        // get a number of eight bits
        numCode = this.readValue(t, 8);
        char value;
        switch (numCode) {
          case 232:
            value = '!';
            break;
          case 233:
            value = '"';
            break;
          case 234:
            value = '%';
            break;
          case 235:
            value = '&';
            break;
          case 236:
            value = '\'';
            break;
          case 237:
            value = '(';
            break;
          case 238:
            value = ')';
            break;
          case 239:
            value = '*';
            break;
          case 240:
            value = '+';
            break;
          case 241:
            value = ',';
            break;
          case 242:
            value = '-';
            break;
          case 243:
            value = '.';
            break;
          case 244:
            value = '/';
            break;
          case 245:
            value = ':';
            break;
          case 246:
            value = ';';
            break;
          case 247:
            value = '<';
            break;
          case 248:
            value = '=';
            break;
          case 249:
            value = '>';
            break;
          case 250:
            value = '?';
            break;
          case 251:
            value = '_';
            break;
          case 252:
            value = ' ';
            break;
          default:
            throw FormatException.getFormatInstance();
        }
        return new CharResult(t + 8, value);
      }
    }
  }

  /**
   * A seven-bit value minus 8 splits in base 11: 45 gives 37, so digits 3 and 4; 127 gives 119, so
   * 10 and 9. In the four-bit end form, 0 yields 10 for both digits, 5 yields 4 then 10, and the
   * position jumps to the array end.
   */
  private BlockResult decodeNumeric(int t) throws FormatException {

    if (t + 7 > bits.getSize()) {
      // fewer than seven bits left: a four-bit value ends the data
      int numBits = this.readValue(t, 4);
      if (numBits == 0) {
        return new BlockResult(bits.getSize(), 10, 10);
      }
      return new BlockResult(bits.getSize(), numBits - 1, 10);
    }
    // seven bits hold a pair of digits
    int numBits = this.readValue(t, 7) - 8;
    int firstDigit = numBits / 11;
    int secondDigit = numBits % 11;
    return new BlockResult(t + 7, firstDigit, secondDigit);
  }

  /**
   * Each set bit i adds 1 << (bitsCount - i - 1), so bits 1,0,1 with bitsCount 3 give 4 | 1 = 5.
   * Calls in this class use widths 4 to 8.
   */
  static int extractNumericValue(BitArray bits, int start, int bitsCount) {
    int result = 0;
    // Read the bits, most significant first
    for (int i = 0; i < bitsCount; i++) {
      final int offset = start + i;
      if (bits.get(offset)) {
        result |= 1 << (bitsCount - i - 1);
      }
    }
    return result;
  }

  // Latch 00100; bits beyond the end are not checked
  private boolean isAlphaIsoIec646Latch(int t){

    // At least one bit must remain, and each available bit must match 00100, so near the end a
    // single trailing 0 bit, or 0,0, already counts.
    if((t+1) > bits.getSize())
      return false;

    for (int bit  = 0; bit < 5; bit++){
      int pos = bit + t;
      if(pos >= bits.getSize())
        return true;
      if(bit == 2){
        if(bits.get(t + 2) == false)
          return false;
      }
      else if(bits.get(pos))
        return false;
    }

    return true;
  }

  // Latch 0000; bits beyond the end are not checked
  private boolean isNumericToAlphaLatch(int t){

    // Same rule for 0000: at the end, a trailing 0,0 counts.
    if((t+1) > bits.getSize())
      return false;

    for (int bit  = 0; bit < 4; bit++){
      int pos = bit + t;
      if(pos >= bits.getSize())
        return true;
      if(bits.get(pos))
        return false;
    }

    return true;
  }

  // Whether the next bits hold a character readable by decodeAlphanumeric
  private boolean isStillAlpha(int t){
    // Six-bit codes 16–31 start with five-bit 8–15, which the check above already accepts, and 0–9
    // start with 0–4. So only 32–62 reach decodeAlphanumeric's six-bit branch, and 63 is refused.
    if((t + 5) > bits.getSize())
      return false;

    int codeWord = readValue(t, 5);
    if(codeWord >= 5 && codeWord < 16)
      return true;

    if((t + 6) > bits.getSize())
      return false;

    codeWord = readValue(t, 6);
    return codeWord >= 16 && codeWord < 63;
  }

  // Whether the next bits hold a character readable by decodeIsoIec646
  private boolean isStillIsoIec646(int t){
    // Each width is tried only if it fits, and the accepted ranges equal decodeIsoIec646's, so its
    // FormatException is not raised for a code accepted here.
    if((t + 5) > bits.getSize())
      return false;

    int codeWord = readValue(t, 5);
    if(codeWord >= 5 && codeWord < 16)
      return true;

    if((t + 7) > bits.getSize())
      return false;

    codeWord = readValue(t, 7);
    if(codeWord >= 64 && codeWord < 116)
      return true;

    if((t + 8) > bits.getSize())
      return false;

    codeWord = readValue(t, 8);

    return codeWord >= 232 && codeWord < 253;

  }

  // Whether the next bits hold a digit pair readable by decodeNumeric
  private boolean isStillNumeric(int t){

    // With four to six bits left, the short final form in decodeNumeric applies.
    if((t + 7) > bits.getSize()){
      if((t + 4) <= bits.getSize()){
        return true;
      }
      return false;
    }

    // The first four of the seven bits are all clear only when the value is below 8, which
    // decodeNumeric would turn into a negative pair. Such a group is left for the 0000 latch.
    for (int i = t; i < t + 3; i++) {
      if(bits.get(i))
        return true;
    }

   return bits.get(t+3);

  }

  /**
   * Reads until isStillAlpha fails or FNC1 ends the segment with the text so far. Then 000
   * switches to numeric and 00100 to ISO/IEC 646, and a latch cut short by the array end moves the
   * cursor to the end. If neither matches, the cursor stays put, so the next pass in
   * decodeSegments reads nothing and stops.
   */
  private SegmentResult decodeAlphaSegment() {

    while (isStillAlpha(reader.getPosition())) {

      CharResult result = decodeAlphanumeric(reader.getPosition());
      reader.setPosition(result.getNewPosition());

      if (result.isFNC1()) {
        DecodeResult res = new DecodeResult(reader.getPosition(), this.result.toString());
        return new SegmentResult(res, true);
      }
      this.result.append(result.getValue());
    }
    if(isTerminator(reader.getPosition()))
    {
      reader.incrementPosition(3);
      reader.setNumeric();
    }
    else if(isAlphaIsoIec646Latch(reader.getPosition())){

      if ((reader.getPosition() + 5) < bits.getSize())
        reader.incrementPosition(5);
      else
        reader.setPosition(bits.getSize());
      reader.setIsoIec646();
    }

    return new SegmentResult(false);
  }

  /**
   * A latch changes the mode, so the next pass runs another decoder. Comparing the position before
   * and after each pass ends the loop when nothing was read, which would otherwise repeat forever.
   * decodeSegment allows for a null result here.
   */
  private DecodeResult decodeSegments() throws FormatException{
    // Decode in the current mode until a segment is finished or the position stops moving
    boolean isRun;
    boolean isFinished;

    SegmentResult res = null;

    do {
      int start = reader.getPosition();
      if (reader.isAlpha()) {
        res = this.decodeAlphaSegment();
        isFinished = res.isFinished();
      }
      else if        (reader.isIsoIec646()) {
        res = this.decodeIsoIec646Segment();
        isFinished = res.isFinished();
      }
      else {
        res = this.decodeNumericSegment();
        isFinished = res.isFinished();
      }

      isRun = start != reader.getPosition();

    } while (isRun && !isFinished);

    return res.getDecodedInformation();
  }

  private SegmentResult decodeNumericSegment() throws FormatException {
    while(isStillNumeric(reader.getPosition())) {
      BlockResult block = decodeNumeric(reader.getPosition());
      reader.setPosition(block.getNewPosition());
      // With FNC1 as the first digit nothing is appended, and the second digit is carried as a
      // remaining value for the next segment unless it is FNC1 too.
      if (block.isFirstDigitFNC1()) {

        DecodeResult res = block.isSecondDigitFNC1() ? new DecodeResult(reader.getPosition(), this.result.toString()) : new DecodeResult(reader.getPosition(), this.result.toString(), block.getSecondDigit());
        return new SegmentResult(res, true);
      }

      this.result.append(block.getFirstDigit());
      if (block.isSecondDigitFNC1()) {
        DecodeResult res = new DecodeResult(reader.getPosition(), this.result.toString());
        return new SegmentResult(res, true);
      }
      this.result.append(block.getSecondDigit());
    }

    // Reached once isStillNumeric fails, that is when the first four bits are clear or fewer than
    // four remain.
    if (isNumericToAlphaLatch(reader.getPosition())) {
      reader.setAlpha();
      this.reader.incrementPosition(4);
    }

    return new SegmentResult(false);
  }

  /**
   * Same flow as decodeAlphaSegment, except that 00100 returns to alphanumeric mode, so that latch
   * toggles between the two character modes.
   */
  private SegmentResult decodeIsoIec646Segment() throws FormatException {
    while (isStillIsoIec646(this.reader.getPosition())) {
      // Decode the next character.

      CharResult result = decodeIsoIec646(this.reader.getPosition());
      reader.setPosition(result.getNewPosition());

      // Interpret the value of the character.
      if (result.isFNC1()) {

        DecodeResult res = new DecodeResult(reader.getPosition(), this.result.toString());
        return new SegmentResult(res, true);
      }
      this.result.append(result.getValue());
    }

    if(isTerminator(reader.getPosition())) {

      reader.incrementPosition(3);
      reader.setNumeric();
    }
    else if(isAlphaIsoIec646Latch(reader.getPosition())){

      if ((reader.getPosition() + 5) < bits.getSize())
        reader.incrementPosition(5);
      else
        reader.setPosition(bits.getSize());
      reader.setAlpha();
    }

    return new SegmentResult(false);
  }

  /**
   * Runs decodeSegment from len repeatedly and appends each parsed segment to message, which is
   * returned with anything it held before. A leftover FNC1 digit starts the next segment's text.
   * The loop ends when a segment ends where it started, and a null from parseFields appends
   * nothing.
   */
  String decodeText(StringBuilder message, int len) throws NotFoundException, FormatException {
    // Digit left over from the previous segment
    String remaining = null;

    while (true) {
      DecodeResult res = this.decodeSegment(len, remaining);

      String parsed = GeneralPurposeFields.parseFields(res.getNewString());
      if(parsed != null)
      {
        message.append(parsed);
      }
      remaining = res.isRemaining() ? String.valueOf(res.getRemainingValue()) : null;

      if (len == res.getNewPosition()) {
        return message.toString();
      }
      len = res.getNewPosition();
    }
  }

  /**
   * Seeds the cleared buffer with the carried text, so that digit comes before the segment's own
   * characters; the result takes the cursor's final position.
   */
  DecodeResult decodeSegment(int pos, String cs) throws FormatException {
    this.result.setLength(0);
    // Append the characters from the previous iteration
    if (cs != null) {
      this.result.append(cs);
    }

    this.reader.setPosition(pos);
    DecodeResult res = decodeSegments();

    if( res !=  null && res.isRemaining())
      return new DecodeResult(reader.getPosition(),this.result.toString(),res.getRemainingValue());

    return new DecodeResult(reader.getPosition(), this.result.toString());
  }

  int readValue(int start, int bitsCount) {
    return extractNumericValue(bits,start,bitsCount);
  }

  // Three zero bits
  private boolean isTerminator(int t) {

    // Unlike the latches, all three bits must exist, so two trailing zeros are not a terminator.
    if ((t+3) > bits.getSize())
      return false;

    for (int i = t; i < t + 3; i++) {
      if(bits.get(i))
        return false;
    }

    return true;
  }

}
