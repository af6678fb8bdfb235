/*
 * Abstract ZXing one-dimensional reader base that gives each subclass instance reusable int and
 * float buffers plus static helpers for checking bar-width ratios, adjusting counts by score and
 * matching counts against patterns. The getters hand back the buffers themselves, so subclasses
 * fill and reuse them in place.
 */
package barcode2;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

public abstract class BarcodeRowReader extends OneDReader {

	private final int[] counts = new int[4];
	private final int[] sectionCounts = new int[8];
	private final float[] weights = new float[4];
	private final float[] scores = new float[4];
	/**
	 * Half of the eight section counts each, so both start and end buffers have length 4.
	 */
	private final int[] startCounts = new int[sectionCounts.length / 2];
	private final int[] endCounts = new int[sectionCounts.length / 2];

	protected BarcodeRowReader() {}

	/**
	 * Ties keep the earliest index because the comparison is strict, and scores must be at least
	 * as long as counts.
	 */
	protected static void decrementMin(int[] counts, float[] scores) {
		int min = 0;
		float minScore = scores[0];
		for (int i = 1; i < counts.length; i++) {
			float score = scores[i];
			if (score < minScore) {
				min = i;
				minScore = score;
			}
		}
		counts[min]--;
	}

	protected static void incrementMax(int[] counts, float[] scores) {
		int max = 0;
		float maxScore = scores[0];
		for (int i = 1; i < counts.length; i++) {
			float score = scores[i];
			if (score > maxScore) {
				max = i;
				maxScore = score;
			}
		}
		counts[max]++;
	}

	/**
	 * The first two widths must make up between 0.7916667 and 25/28 of the total, and the widest
	 * must be under ten times the narrowest; {4,4,1,1} gives 8/10 = 0.8 and 4 < 10, so true.
	 */
	protected static boolean isBarcodeRatio(int[] widths) {

		int length = widths[0] + widths[1];
		float rate = (float) length / (length + widths[2] + widths[3]);

		if (rate >= 0.7916667f && rate <= 25.0f / 28.0f) {

			int max = Integer.MIN_VALUE;
			int min = Integer.MAX_VALUE;

			for (int value : widths) {
				if (value > max)
					max = value;
				if (value < min)
					min = value;

			}

			return max < min * 10;
		}

		return false;
	}

	// Returns the index of the first pattern that matches closely enough.
	protected static int findBestPattern(int[] counts, int[][] patterns)
			throws NotFoundException {

    // Each element may vary by up to 0.45 and the total must be under 0.2; otherwise the shared
    // NotFoundException instance is thrown.
    for (int i = 0; i < patterns.length; i++) {
      if (OneDReader.patternMatchVariance(counts, patterns[i], 0.45f) < 0.2f) {
        return i;
      }
    }

    throw NotFoundException.getNotFoundInstance();
  }

	protected final int[] getSectionCounts() {
		return sectionCounts;
	}

	protected final int[] getCounts() {
		return counts;
	}

	protected final int[] getEndCounts() {
		return endCounts;
	}

	protected final float[] getScores() {
		return scores;
	}

	protected final int[] getStartCounts() {
		return startCounts;
	}

	protected final float[] getWeights() {
		return weights;
	}
}
