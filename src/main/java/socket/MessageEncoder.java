/*
 * Passes outgoing messages straight to the session. Any message that is not an IoBuffer fails with
 * ClassCastException.
 */
package socket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class MessageEncoder extends ProtocolEncoderAdapter{

	@Override
	public void encode(IoSession session,
					   Object msg,
					   ProtocolEncoderOutput out) throws Exception {


		IoBuffer buf = (IoBuffer) msg;

		out.write(buf);
		out.flush();

	}

}
