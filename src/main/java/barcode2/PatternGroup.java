/*
 * Pairs a pattern index with its counts and the two row points spanning start to end at height y.
 */
package barcode2;

import com.google.zxing.ResultPoint;

public final class PatternGroup {
  private final int index;

  private final int[] counts;
  private final ResultPoint[] points;

  /**
   * The counts array is stored as given, so later changes by the caller show through getCounts.
   */
  public PatternGroup(int index, int[] counts, int start, int end, int y) {
    this.index = index;
    this.counts = counts;
    points = new ResultPoint[] { new ResultPoint(start, y), new ResultPoint(end, y) };
  }

  public ResultPoint[] getPoints() {
    return points;
  }

  public int[] getCounts() {
    return counts;
  }

  public int getIndex() {
    return index;
  }

  /**
   * Equality and hash use only the index, so groups that differ in counts or position still
   * collide in sets.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PatternGroup)) {
      return false;
    }
    PatternGroup g = (PatternGroup) o;
    return index == g.index;
  }

  @Override
  public int hashCode() {
    return index;
  }
}
