/*
 * Runs the app's Api and presenter classes against a local HTTP backend started fresh for every
 * test. AppComponent is pointed at that backend's base URL before the ApiService is fetched. Each
 * test wires a view or ResultCallback that stores its answer in an AtomicReference, and await
 * waits until that reference is set. The tests cover the version check, an SMS code followed by
 * login and a sid-carrying profile call, a refused code, and an expired session that is posted as
 * an error bean on RxBus.
 */
package network;

import android.os.Looper;

import com.seldelin.scst.mvp.bean.BaseBean;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.bean.Version;
import com.seldelin.scst.mvp.bean.VerifyPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.UserAuthApi;
import app.api.UserProfileApi;
import app.api.VerificationApi;
import app.api.VersionApi;
import app.presenter.PhonePresenter;
import app.presenter.UserPresenter2;
import app.presenter.VersionPresenter;
import app.ui.view.UserInfoView;
import app.ui.view.VerifyPhoneView;
import app.ui.view.VersionView;
import app.util.RxBus;
import app.util.Session;
import backend.Backend;
import callback.ResultCallback;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The layers below the screens, through the app's own Api and presenter classes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private Backend backend;
    private ApiService service;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Set before the ApiService is fetched, so its requests go to this test's backend port.
        AppComponent.setBaseUrl(backend.baseUrl());
        service = AppComponent.getInstance().getApiService();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the Api classes answer on the main thread). */
    static void await(AtomicReference<?> ref) {
        // Gives up after ten seconds; assertNotNull then fails with "no answer" instead of leaving
        // the test hanging.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background network threads time between looper passes. An
            // interrupt is rethrown unchecked, so the method needs no throws clause.
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertNotNull("no answer", ref.get());
    }

    @Test
    public void versionCheckReportsTheStoredVersion() {
        // Stores version 7 for systemType 1 in the versions table; checkVersion must find it and
        // hand it to showVersion.
        backend.putVersion(7, "2.0.0", 1, "new things", backend.baseUrl() + "app.apk");
        AtomicReference<Version> got = new AtomicReference<>();
        VersionPresenter presenter = new VersionPresenter(new VersionApi(service));
        presenter.attachView(new VersionView() {
            @Override public void showVersion(Version version) { got.set(version); }
            @Override public void showNoNewVersion() { }
        });
        presenter.checkVersion();
        await(got);
        assertEquals(7, got.get().getVersionCode());
        assertEquals("2.0.0", got.get().getVersion());
        // getAsmanda echoes the third putVersion argument, 1.
        assertEquals(1, got.get().getAsmanda());
    }

    /**
     * Builds a UserPresenter2 whose view sends a logged-in user to one reference and an error
     * message to the other, so each test can wait on the outcome it expects.
     */
    private UserPresenter2 loginPresenter(AtomicReference<User> user, AtomicReference<String> message) {
        UserPresenter2 presenter = new UserPresenter2(new UserAuthApi(service));
        presenter.attachView(new UserInfoView() {
            @Override public void showUserDetail(User u) { user.set(u); }
            @Override public void showUserMessage(String error) { message.set(error); }
            @Override public void clearUserInfo() { }
        });
        return presenter;
    }

    @Test
    public void smsCodeThenLoginStoresTheSessionAndLaterRequestsCarryItsSid() {
        AtomicReference<VerifyPhone> sent = new AtomicReference<>();
        PhonePresenter phone = new PhonePresenter(new VerificationApi(service));
        phone.attachView(new VerifyPhoneView() {
            @Override public void showVerifyPhone(VerifyPhone v) { sent.set(v); }
            @Override public void finishVerify() { }
        });
        // Sending the code makes the backend keep one for this number, and the login below reads
        // it back with backend.smsCode.
        phone.sendCode("13800000001", "userLogin");
        await(sent);

        AtomicReference<User> user = new AtomicReference<>();
        loginPresenter(user, new AtomicReference<>()).login("13800000001", backend.smsCode("13800000001"), "");
        await(user);
        // Saving the user stores its sid in Session, and that sid must equal the one the backend
        // holds for this number.
        Session.saveUser(user.get());
        assertEquals(backend.user("13800000001").get("sid").getAsString(), Session.getSid());

        AtomicReference<User> info = new AtomicReference<>();
        // Without a valid sid this call fails with the session error, as the last test shows, so
        // getting back this telephone number shows that the saved sid was sent.
        new UserProfileApi(service).getUserInfo(callback(info, new AtomicReference<>()));
        await(info);
        assertEquals("13800000001", info.get().getTelephone());
    }

    @Test
    public void aWrongCodeIsRefusedAndReachesOnError() {
        AtomicReference<VerifyPhone> sent = new AtomicReference<>();
        new VerificationApi(service).sendVerifyCode("13800000002", "userLogin", callback(sent, new AtomicReference<>()));
        await(sent);
        AtomicReference<String> message = new AtomicReference<>();
        AtomicReference<User> user = new AtomicReference<>();
        // The backend never issued this code, so login is refused: the error arrives through
        // showUserMessage and no user is delivered.
        loginPresenter(user, message).login("13800000002", "000000x", "");
        await(message);
        assertEquals(null, user.get());
        // No user was saved, so Session still returns an empty sid.
        assertEquals("", Session.getSid());
    }

    @Test
    public void anExpiredSessionPostsTheErrorBeanOnRxBus() {
        List<BaseBean> posted = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(BaseBean.class).subscribe(posted::add);
        AtomicReference<String> error = new AtomicReference<>();
        // No login happens in this test, so the request carries no valid sid and the backend
        // answers with errorCode 80005, SESSION_EXPIRED.
        new UserProfileApi(service).getUserInfo(callback(new AtomicReference<>(), error));
        await(error);
        d.dispose();
        // Exactly one error bean reaches RxBus for the single failed request, and onError also
        // gets a non-empty message.
        assertEquals(1, posted.size());
        assertEquals(80005, posted.get(0).errorCode);
        assertTrue(error.get().length() > 0);
    }

    /**
     * Adapts a ResultCallback to two references: success fills ok, failure fills error, and
     * beforeRequest does nothing.
     */
    static <T> ResultCallback<T> callback(AtomicReference<T> ok, AtomicReference<String> error) {
        return new ResultCallback<T>() {
            @Override public void beforeRequest(Disposable d) { }
            @Override public void onSuccess(T t) { ok.set(t); }
            @Override public void onError(String msg) { error.set(msg); }
        };
    }
}
