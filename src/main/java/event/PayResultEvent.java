package event;

/**
 * 支付结果事件：result 1 成功，0 失败，-1 取消。
 */
public class PayResultEvent {
    public int result;

    public PayResultEvent(int result) {
        this.result = result;
    }
}
