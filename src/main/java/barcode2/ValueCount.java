/*
 * Immutable pair of a value and its count.
 */
package barcode2;

public class ValueCount {

  private final int value;
  private final int count;

  public ValueCount(int value, int count) {
    this.value = value;
    this.count = count;
  }

  public final int getCount() {
    return count;
  }

  public final int getValue() {
    return value;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof ValueCount)) {
      return false;
    }
    ValueCount d = (ValueCount) o;
    return value == d.value && count == d.count;
  }

  @Override
  public final int hashCode() {
    // Hash is the XOR of both fields, so ValueCount(3,5) hashes to 6, and toString renders it as
    // 3(5).
    return value ^ count;
  }

  @Override
  public final String toString() {
    return value + "(" + count + ")";
  }
}
