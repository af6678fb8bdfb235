/*
 * Mutable holder for segment metadata: file identity, names, sizes, timestamp, checksum and
 * segment position. Values go in only through setters, and lastSegment is the only one with a
 * getter.
 */
package pdf417;

public final class Pdf417ResultMetadata {

  private boolean lastSegment;

  /**
   * Checksum, segmentCount, fileSize and timestamp start at -1 and keep that value until their
   * setter is called. A stored -1 therefore differs from a stored 0.
   */
  private int checksum = -1;

  private String addressee;

  private String sender;

  private String fileName;

  private int segmentCount = -1;

  private long fileSize = -1L;

  private String fileId;

  private long timestamp = -1L;

  private int[] optionalData;

  private int segmentIndex;

  public boolean getLastSegment() {
    return lastSegment;
  }

  public void setAddressee(String addressee) {
    this.addressee = addressee;
  }

  public void setChecksum(int checksum) {
    this.checksum = checksum;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  /**
   * The caller's array reference is stored as given, so later changes to that array are visible
   * here.
   */
  @Deprecated
  public void setOptionalData(int[] optionalData) {
    this.optionalData = optionalData;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

}
