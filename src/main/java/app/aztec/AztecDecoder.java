package app.aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.MaxiCodeParts;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 *  Decodes the codewords read from a {@link BitMatrix}, correcting errors with Reed-Solomon.
 */
public final class AztecDecoder {

	/**
	 * One decoder over the 64-element MaxiCode field is reused for every correctBits call.
	 */
	private final ReedSolomonDecoder rsDecoder;

	public AztecDecoder() {
		this.rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
	}

	/**
	 * Corrects the error bits using Reed-Solomon algorithm.
	 *
	 * @param rawbits   rawbits to repair
	 * @param codeStart offset in rawbits where the coded sequence starts
	 * @param dataCodes number of data codes
	 * @param ecCodes   number of EC codes
	 * @param flag      specifies whether the all rawbits or every 2nd from even/odd position should be corrected
	 * @throws ChecksumException in case of rawbits are corrupted
	 */
	private void correctBits(byte[] rawbits, int codeStart, int dataCodes, int ecCodes, int flag) throws ChecksumException {
		int codeSize;

		codeSize = dataCodes + ecCodes;

		// With flag 0 every codeword is taken. Flag 1 takes the even positions and flag 2 the odd
		// ones, so each half is corrected as its own block. For example, 84 data + 40 EC with flag
		// 1 gives 62 words, 20 of them EC.
		int step = flag == 0 ? 1 : 2;
		int[] dataWords = new int[codeSize / step];
		for (int i = 0; i < codeSize; i++) {
			if (flag == 0 || i % 2 == flag - 1) {
				dataWords[i / step] = rawbits[i + codeStart] & 0xFF;
			}
		}

		try {
			// When step is 2, both counts are expected to be even so the two halves split evenly.
			rsDecoder.decode(dataWords, ecCodes / step);
		} catch (ReedSolomonException ex) {
			// Any Reed-Solomon failure surfaces as ChecksumException for uncorrectable data.
			throw ChecksumException.getChecksumInstance();
		}
		// Write the corrected data codes back
		for (int i = 0; i < dataCodes; i++) {
			// Only data positions are written back; the EC codewords stay as read, since only data
			// is copied out later.
			if (flag == 0 || i % 2 == flag - 1) {
				rawbits[i + codeStart] = (byte) dataWords[i / step];
			}
		}
	}

	/**
	 * Decodes the {@link BitMatrix} representing a symbol
	 *
	 * @param matrix input martix to decode
	 * @return Decoded result
	 * @throws FormatException   in error format
	 * @throws ChecksumException in error checksums
	 */
	public DecoderResult decode(BitMatrix matrix, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
		// The indexing below expects at least 144 codewords: a 20-codeword header plus a
		// 124-codeword body.
		byte[] decodeRawBits = MaxiCodeParts.readCodewords(matrix);

		// Corrects the header information using Reed-Solomon algorithm
		correctBits(decodeRawBits, 0, 10, 10, 0);
		// The type is read only after header correction, because the low 4 bits of codeword 0 may
		// have been damaged.
		int type = decodeRawBits[0] & 0x0F;
		byte[] maskDecodeRawBites;
		switch (type) {
			case 2:
			case 3:
			case 4:
				// Types 2 to 4 use 84 data + 40 EC from offset 20, corrected as two interleaved
				// halves of 42 + 20.
				correctBits(decodeRawBits, 20, 84, 40, 1);
				correctBits(decodeRawBits, 20, 84, 40, 2);
				maskDecodeRawBites = new byte[94];

				break;
			case 5:
				// Type 5 uses 68 data + 56 EC, giving halves of 34 + 28.
				correctBits(decodeRawBits, 20, 68, 56, 1);
				correctBits(decodeRawBits, 20, 68, 56, 2);
				maskDecodeRawBites = new byte[78];

				break;
			default:
				throw FormatException.getFormatInstance();
		}

		// Output is the 10 header data codewords, then the body data, skipping header EC codewords
		// 10 to 19. That gives 10 + 84 = 94 or 10 + 68 = 78.
		System.arraycopy(decodeRawBits, 0, maskDecodeRawBites, 0, 10);
		System.arraycopy(decodeRawBits, 20, maskDecodeRawBites, 10, maskDecodeRawBites.length - 10);
		// Decode the corrected data codes
		return MaxiCodeParts.decode(maskDecodeRawBites, type);
	}

}
