/*
 * Builds the outgoing request frames. Each builder writes the same layout: an int type code, the
 * token's byte length as an int, the token bytes, the JSON byte length as an int, and the
 * Gson-serialized request body. The buffer is allocated at exactly the frame size and returned
 * unflipped, with its position at the end. SessionHolder.sendBuffer flips it before writing, so a
 * buffer from here must not be flipped beforehand.
 */
package socket;

import android.util.Log;

import com.google.gson.Gson;
import com.seldelin.scst.mvp.bean.scan.CreateCode;
import com.seldelin.scst.mvp.bean.scan.OrderId;
import com.seldelin.scst.mvp.bean.scan.Sid;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;

import app.util.Session;
import protocol.PacketHeader;

public class PacketBuilder {

    public static IoBuffer buildOrderIdPacket(String orderId) {
        PacketHeader header = new PacketHeader();
        header.type = 105;
        // A null token makes getBytes below throw NullPointerException.
        header.token = Session.getToken();
        // Lengths are counted in UTF-8 bytes, and that count is the field size handed to putString.
        int tokenLen = header.token.getBytes(Charset.forName("utf-8")).length;
        OrderId od = new OrderId();
        od.orderId = orderId;
        String data_json = new Gson().toJson(od);
        header.dataLength = data_json.getBytes(Charset.forName("utf-8")).length;
        // For a 3-byte token and the JSON {"orderId":"42"} (16 bytes), len = 4 + 4 + 3 + 4 + 16 =
        // 31.
        int len = 4 + 4 + tokenLen +
                4 + header.dataLength;

        IoBuffer buf = IoBuffer.allocate(len);
        Log.d("SocketService", "组合数据------" + header.toString() + "data=" + data_json);
        buf.putInt(header.type);
        try {
            buf.putInt(tokenLen);
            buf.putString(header.token, tokenLen, Charset.forName("utf-8").newEncoder());
            buf.putInt(header.dataLength);
            buf.putString(data_json, header.dataLength, Charset.forName("utf-8")
                    .newEncoder());
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }

        return buf;
    }
    public static IoBuffer buildCreateCodePacket(int codeType) {
        PacketHeader header = new PacketHeader();
        header.type = 102;
        header.token = Session.getToken();
        int tokenLen = header.token.getBytes(Charset.forName("utf-8")).length;
        // The request object is serialized with whatever defaults it has, because no field is set
        // here.
        CreateCode cc = new CreateCode();
        String data_json = new Gson().toJson(cc);
        header.dataLength = data_json.getBytes(Charset.forName("utf-8")).length;
        int len = 4 + 4 + tokenLen +
                4 + header.dataLength;

        IoBuffer buf = IoBuffer.allocate(len);
        Log.d("SocketService", "组合数据------" + header.toString() + "data=" + data_json);
        buf.putInt(header.type);
        try {
            buf.putInt(tokenLen);
            buf.putString(header.token, tokenLen, Charset.forName("utf-8").newEncoder());
            buf.putInt(header.dataLength);
            buf.putString(data_json, header.dataLength, Charset.forName("utf-8")
                    .newEncoder());
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }

        return buf;
    }
    public static IoBuffer buildSidPacket() {
        PacketHeader header = new PacketHeader();
        header.type = 101;
        header.token = Session.getToken();
        int tokenLen = header.token.getBytes(Charset.forName("utf-8")).length;
        Sid sid = new Sid();
        // The body's identifiers all come from the session store and are read at the moment the
        // frame is built.
        sid.sid = Session.getSid();
        sid.appId = Session.getAppId();
        sid.userId = Session.getUserId();
        String data_json = new Gson().toJson(sid);
        header.dataLength = data_json.getBytes(Charset.forName("utf-8")).length;
        int len = 4 + 4 + tokenLen +
                4 + header.dataLength;

        IoBuffer buf = IoBuffer.allocate(len);
        Log.d("SocketService", "组合数据------" + header.toString() + "data=" + data_json);
        buf.putInt(header.type);
        try {
            buf.putInt(tokenLen);
            buf.putString(header.token, tokenLen, Charset.forName("utf-8").newEncoder());
            buf.putInt(header.dataLength);
            buf.putString(data_json, header.dataLength, Charset.forName("utf-8")
                    .newEncoder());
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }

        return buf;
    }
}
