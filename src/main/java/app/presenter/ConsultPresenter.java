/*
 * Drives a consult detail screen: it loads a page of detail items, sends a consult with image
 * files as a multipart form, or sends a text-only consult. Both sending paths report the same way,
 * passing the server's reply object to showConsultReply on success and calling finishConsultDetail
 * on failure. Every request's Disposable goes into the inherited disposables collection, and each
 * callback checks getView() first because it may be null by the time a reply arrives.
 */
package app.presenter;

import app.api.ConsultApi;
import app.ui.view.ConsultDetailView;
import com.seldelin.scst.mvp.bean.consult.ConsultDetailItem;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.util.List;
import javax.inject.Inject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import callback.ResultCallback;
import app.util.Session;

public class ConsultPresenter extends BasePresenter<ConsultDetailView, Void> {

    private final ConsultApi model;

    @Inject
    public ConsultPresenter(ConsultApi model) {
        this.model = model;
    }

    /**
     * Forwards id, types and the paging values to getConsultDetails and shows the returned item
     * when a view is attached.
     */
    public void loadConsultDetail(int id, int types, int page, int pageSize) {
        model.getConsultDetails(id, types, page, pageSize, new ResultCallback<ConsultDetailItem>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ConsultDetailItem item) {
                if (getView() == null) {
                    return;
                }
                getView().showConsultDetail(item);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Builds a form-type multipart body with the Session sid, id, types and title as text fields,
     * then adds one file part per path, and passes the part list to the model's uploadFiles. files
     * must be non-null because size() is read at once; an empty list sends only the four text
     * fields.
     */
    public void submitConsult(int types, int id, String title, List<String> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("sid", Session.getSid());
        builder.addFormDataPart("id", String.valueOf(id));
        builder.addFormDataPart("types", String.valueOf(types));
        builder.addFormDataPart("title", title);
        final int size = files.size();
        // A single MediaType is parsed once and reused for every file part.
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // Part names count from one: paths a.jpg and b.png become img1 and img2, each carrying the
        // file's own name.
        for (int i = 0; i < size; i++) {
            // The path is not checked here; OkHttp reads a File body only when the request is
            // written.
            File file = new File(files.get(i));
            builder.addFormDataPart("img" + (i + 1), file.getName(), RequestBody.create(mediaType, file));
        }
        // Only the parts of the built body are handed to the model.
        List<MultipartBody.Part> parts = builder.build().parts();
        model.uploadFiles(parts, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showConsultReply(o);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().finishConsultDetail();
            }
        });
    }

    /**
     * Text-only counterpart of the method above, but through the model's submitConsult with types,
     * id, title and content; it reports through the same two view methods.
     */
    public void updateConsult(int types, int id, String title, String content) {
        model.submitConsult(types, id, title, content, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showConsultReply(o);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().finishConsultDetail();
            }
        });
    }

}
