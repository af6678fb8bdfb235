package barcode2;

import com.google.zxing.NotFoundException;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * No zxing writer makes GS1 DataBar rows, so the element widths of one are given: finder value 4
 * (modules 2,7,4,1,1) at 3 pixels a module.
 */
public class BarcodeRowReaderTest {

  private static final int[][] FINDER_PATTERNS = {
      {3, 8, 2, 1}, {3, 5, 5, 1}, {3, 3, 7, 1}, {3, 1, 9, 1}, {2, 7, 4, 1},
      {2, 5, 6, 1}, {2, 3, 8, 1}, {1, 5, 7, 1}, {1, 3, 9, 1}};

  @Test
  public void recognisesAFinderPatternInARow() throws Exception {
    int[] row = {6, 21, 12, 3, 3};

    assertTrue(BarcodeRowReader.isBarcodeRatio(new int[] {row[1], row[2], row[3], row[4]}));
    assertEquals(4, BarcodeRowReader.findBestPattern(new int[] {row[0], row[1], row[2], row[3]}, FINDER_PATTERNS));
  }

  @Test
  public void rejectsWrongRatiosSpreadsAndPatterns() {
    assertFalse(BarcodeRowReader.isBarcodeRatio(new int[] {3, 3, 3, 3}));
    // Ratio 11/13 is in range, but the widest element is 10 times the narrowest.
    assertFalse(BarcodeRowReader.isBarcodeRatio(new int[] {10, 1, 1, 1}));
    try {
      BarcodeRowReader.findBestPattern(new int[] {5, 5, 5, 5}, FINDER_PATTERNS);
      throw new AssertionError("matched a flat pattern");
    } catch (NotFoundException expected) {
    }
  }

  @Test
  public void adjustsTheCountWithTheExtremeScore() {
    int[] counts = {2, 2, 2, 2};
    float[] scores = {0.1f, 0.5f, 0.5f, -0.2f};
    BarcodeRowReader.incrementMax(counts, scores);
    BarcodeRowReader.decrementMin(counts, scores);
    // Ties go to the lowest index.
    assertArrayEquals(new int[] {2, 3, 2, 1}, counts);
  }
}
