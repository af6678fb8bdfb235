package response;

import com.seldelin.scst.mvp.bean.BaseBean;

import app.exception.BusinessException;
import app.util.RxBus;
import io.reactivex.functions.Function;

/**
 * Unwraps the payload of a reply. A reply whose errorCode is not 0 is posted on RxBus (the screens
 * react to it there) and ends the stream with a BusinessException carrying its error text.
 */
public class ResponseMapper<T> implements Function<BaseBean<? extends T>, T> {
    @Override
    public T apply(BaseBean<? extends T> bean) throws Exception {
        if (bean.errorCode != 0) {
            RxBus.getInstance().post(bean);
            throw new BusinessException(bean.error);
        }
        return bean.data;
    }
}
