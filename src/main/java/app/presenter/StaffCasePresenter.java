/*
 * Fetches the staff-case list at most once per calendar day, and only for user type 1, then shows
 * it on a StaffCaseView. loadStaffCases compares today's date from DateUtils with the date stored
 * under current_date_staff_case in PreferenceHelper, and returns when they match. Otherwise it
 * sends a request with empty params under code 170. onStaffCasesLoaded shows the list and then
 * records today's date, so later calls on the same day do nothing.
 */
package app.presenter;

import app.ui.view.StaffCaseView;

import app.util.DateUtils;
import app.util.PreferenceHelper;
import app.util.Session;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.ResponseMapper;
import rx.RxTransformers;

public class StaffCasePresenter extends BasePresenter<StaffCaseView, Void> {

    private final ApiService apiService;

    @Inject
    public StaffCasePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The subscriber's success consumer. The date is saved even when no view is attached, so a
     * list that arrives while detached is not fetched again that day.
     */
    private void onStaffCasesLoaded(List staffCasesResult) throws Exception{
        if (getView() != null) {
            getView().showStaffCases(staffCasesResult);
        }
        PreferenceHelper.getInstance().putString(
                "current_date_staff_case",
                DateUtils.getCurrentDate()
        );
    }

    public void loadStaffCases() {
        // Any user type other than 1 returns here before the date check or a request.
        if (Session.getUserType() !=1) {
            return;
        }
        String currentDate = DateUtils.getCurrentDate();
        String memoDate = PreferenceHelper.getInstance().getString("current_date_staff_case");
        // Both dates come from DateUtils.getCurrentDate, so an equal string means a list was
        // already loaded today. For example, if the stored value equals today's value, the method
        // returns without a request.
        if (memoDate.equals(currentDate)) {
            return;
        }

        final Map<String,Object> params  = new HashMap<>();
        String json= RequestBuilder.buildRequest(170,params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // Errors are only printed, which leaves the stored date unchanged, so a later call on the
        // same day tries again.
        Disposable disposable = apiService.fetchStaffCases(body).map(
                new ResponseMapper<List>()
        ).compose(RxTransformers.applySchedulers())
                .subscribe(this::onStaffCasesLoaded, Throwable::printStackTrace);
        // The Disposable returned by subscribe joins the inherited disposables.
        disposables.add(disposable);
    }
}
