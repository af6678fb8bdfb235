/*
 * Frames incoming bytes for the MINA cumulative decoder. It peeks at the header fields, resets to
 * the frame start, and consumes one whole frame only when all of its bytes have arrived. Returning
 * false asks MINA to wait for more data. Returning true asks it to call again on the bytes left
 * over.
 */
package socket;

import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class MessageDecoder extends CumulativeProtocolDecoder{
	@Override
	public boolean doDecode(IoSession session, IoBuffer in,
							   ProtocolDecoderOutput out) throws Exception {
		Log.d("SocketService", "开始长度=" + in.remaining());
		if (in.remaining() < 4)
			return false;
		if (in.remaining() > 1) {
			in.mark();
			int len;
			int data_len;
			// These reads only peek: a short buffer rewinds to the mark and waits for more data.
			// The first int is skipped, the second is taken as len, then a string and a 3-byte
			// medium int are read.
			try {
				in.getInt();
				len = in.getInt();
				in.getString((Charset.forName("utf-8").newDecoder()));
				data_len = in.getMediumInt();
			} catch (BufferUnderflowException e) {
				in.reset();
				return false;
			}
			Log.d("SocketService", "data的长度=" + data_len);
			Log.d("SocketService", "data的剩余=" + in.remaining());
			if (len < 0 || data_len < 0) {
				in.reset();
				throw new ProtocolDecoderException("Invalid packet length");
			}
			if (data_len > in.remaining()) {
				in.reset();
				return false;
			}
			in.reset();

			// With len 10 and data_len 20, total = 4 + 4 + 10 + 4 + 20 = 42 bytes.
			long total = 4L + 4 + len + 4 + data_len;//长度  数据类型 + token长度 +token+ data长度 data
			if (total > in.remaining()) {
				return false;
			}
			int length = (int) total;
			Log.d("SocketService", "数据包总长" + length);
			byte data[] = new byte[length];
			in.get(data, 0, length);
			IoBuffer buffer = IoBuffer.allocate(length);
			buffer.put(data);
			buffer.flip();
			// The frame goes downstream as a byte array that holds all of its header and data
			// bytes.
			out.write(data);
			if (in.remaining() > 0) {
				return true;
			}
		}

		return false;
	}

}
