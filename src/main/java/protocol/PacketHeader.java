/*
 * Mutable socket packet header with type, token and data length, printed field by field by
 * toString.
 */
package protocol;

/**
 * socket 数据包头：类型、token 及数据长度。
 */
public class PacketHeader {
    public int type;
    public String token;
    public int dataLength;

    @Override
    public String toString() {
        return "PacketHeader{type=" + type + ", token=" + token + ", dataLength=" + dataLength + '}';
    }
}
