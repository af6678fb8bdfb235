/*
 * Shows an update prompt for the Version passed in the launching intent, downloads the package on
 * request and hands it to the installer. Button clicks and the OkHttp background callback never
 * touch views directly: they post numbered messages to one Handler. There, 0 starts the download,
 * 1 shows the percent, 2 installs and 3 reports failure. Each exit posts an Update event on RxBus,
 * 1 after install and 0 after cancel or error, and then finishes.
 */
package com.seldelin.scst.mvp.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Version;
import com.seldelin.scst.mvp.bean.event.Update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.FileUtils;
import app.util.RxBus;
import app.util.Session;
import app.util.ToastHelper;

public class UpdateActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.opt_layout)
    LinearLayout optLayout;
    @BindView(R.id.update_info)
    TextView updateInfo;
    /**
     * Read from the "version" extra in onCreate; downloadApk needs its path and version code.
     */
    private Version version;
    private Handler handler;

    private void downloadApk() {
        // The identity encoding header asks for an uncompressed body, so contentLength describes
        // the same bytes the loop reads.
        Request request = new Request.Builder().url(version.getPath()).addHeader("Accept-Encoding", "identity").build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendMessage(3, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // The file is named after the version code in the app's "apk" external folder,
                    // so version code 12 gives 12.apk. A leftover file of that name is deleted
                    // first.
                    File file = new File(getExternalFilesDir("apk").getAbsolutePath(), version.getVersionCode() + ".apk");
                    FileUtils.deleteRecursively(file);
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // The loop also ends once the activity is destroyed, which stops writing after
                    // the screen is gone.
                    while (!isDestroyed() && (len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent is bytes read over total times 100, truncated: 512000 of 2048000
                        // bytes gives 25. An unknown length such as -1 keeps the display at 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        sendMessage(1, progress);
                    }
                    fos.flush();
                    // After an early stop the partial file stays on disk and no install message is
                    // sent.
                    if (isDestroyed()) {
                        return;
                    }
                    // 下载完成
                    sendMessage(2, file);
                } catch (Exception e) {
                    sendMessage(3, e.getMessage());
                } finally {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                }
            }
        });
    }

    private void installApk(String path) {
        Session.install(this, new File(path));
        RxBus.getDefault().post(new Update(1));
        finish();
    }

    private void onCancelClick(View v) {
        RxBus.getDefault().post(new Update(0));
        finish();
    }

    private void onUpdateClick(View v) {
        sendMessage(0, 0);
    }

    /**
     * Returns true for every message, so the Handler treats each one as handled.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                optLayout.setVisibility(View.GONE);
                updateInfo.setVisibility(View.VISIBLE);
                updateInfo.setText("下载中...0%");
                downloadApk();
                break;
            case 1:
                updateInfo.setText("下载中..." + message.obj + "%");
                break;
            case 2:
                installApk(message.obj.toString());
                break;
            case 3:
                ToastHelper.showToast("下载apk时出错。" + message.obj);
                RxBus.getDefault().post(new Update(0));
                finish();
                break;
        }
        return true;
    }

    private void sendMessage(int what, Object obj) {
        // The Handler is created on the first send, which is the update click on the main thread.
        // It therefore binds to the main looper, and later messages from the download thread are
        // handled there.
        if (this.handler == null) {
            this.handler = new Handler(message -> handleMessage(message));
        }
        this.handler.sendMessage(Message.obtain(handler, what, obj));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);

        version = (Version) getIntent().getSerializableExtra("version");
        tvContent.setText(version.getContent());

        btnCancel.setOnClickListener(v -> onCancelClick(v));
        btnUpdate.setOnClickListener(v -> onUpdateClick(v));
    }

    /**
     * Back presses do nothing, so the screen closes only through cancel, install or a download
     * error.
     */
    @Override
    public void onBackPressed() {

    }

}
