/*
 * Reads messages of one type, the list of message types, and a yes-or-no unread flag. All three
 * post JSON built by RequestBuilder.buildRequest. getMessageTypes and checkUnread send the same
 * empty request with command code 122; checkUnread differs only in reducing the returned list to a
 * Boolean with hasUnread before the scheduler transform. Results reach the caller only through the
 * CallbackObserver wrapped around its callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.MessageType;
import com.seldelin.scst.mvp.bean.Msg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class MessageApi {

    private final ApiService service;

    @Inject
    public MessageApi(ApiService service) {
        this.service = service;
    }

    public void getMessages(int messageType, int page, int pageSize, ResultCallback<Msg> callback) {
        Map<String, Object> map = new HashMap<>();
        // messageType goes out under the key typeId; boxing the three ints by hand has the same
        // effect as letting Java autobox them.
        map.put("typeId", new Integer(messageType));
        map.put("page", new Integer(page));
        map.put("pageSize", new Integer(pageSize));
        String json = RequestBuilder.buildRequest(123, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchMessage(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void getMessageTypes(ResultCallback<List<MessageType>> callback) {
        Map<String, Object> map = new HashMap<>();
        String json = RequestBuilder.buildRequest(122, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchMessageTypes(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    // True when any message type has a positive count
    private static Boolean hasUnread(List list) throws Exception {
        boolean unread = false;
        Iterator iterator = list.iterator();
        // Stops at the first element whose count is above zero, and an empty list gives false. For
        // counts 0, 3, 0 the loop breaks at the second element and returns true.
        while (true) {
            if (iterator.hasNext()) {
                if (((MessageType) iterator.next()).getCounts() > 0) {
                    unread = true;
                    break;
                }
            } else {
                break;
            }
        }
        return Boolean.valueOf(unread);
    }

    public void checkUnread(ResultCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        String json = RequestBuilder.buildRequest(122, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The second map runs after ResponseMapper, so hasUnread receives the mapped list, and
        // each of its elements is cast to MessageType.
        service.fetchMessageTypes(body).map(new ResponseMapper<>())
                .map(list -> hasUnread(list))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
