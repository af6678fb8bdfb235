/*
 * Shows staff event cards passed in the launching intent: a birthday card first when one exists,
 * and an anniversary card on the following back press before the screen closes. The show methods
 * toggle the two layouts and record the visible card's link in url, which an image tap opens in
 * WebActivity.
 */
package com.seldelin.scst.mvp.ui.staff;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.StaffCaseBean;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import java.util.List;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

public class StaffCaseActivity extends Activity {
    @BindView(R.id.anniversary_layout)
    RelativeLayout anniversaryLayout;
    @BindView(R.id.anniversary_title)
    TextView anniversaryTitle;
    @BindView(R.id.anniversary_content)
    TextView anniversaryContent;
    @BindView(R.id.anniversary_img)
    ImageView anniversaryImg;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.birthday_title)
    TextView birthdayTitle;
    @BindView(R.id.birthday_content)
    TextView birthdayContent;
    @BindView(R.id.birthday_img)
    ImageView birthdayImg;

    private List<StaffCaseBean> caseList;
    private StaffCaseBean birthdayCase, anniversaryCase;
    /**
     * This is the link of the card currently shown, so an image tap opens the visible card's page.
     */
    private String url;
    /**
     * This is set when a link was opened, so the next back step delays the anniversary card; it is
     * cleared once used.
     */
    private boolean returningFromWeb;

    private void loadCases() {
        // The intent must carry a List of StaffCaseBean under "list", because the loop below
        // iterates it.
        caseList = (List<StaffCaseBean>) this.getIntent().getSerializableExtra("list");
        // events: 1 = birthday, 2 = anniversary
        for (StaffCaseBean caseBean : caseList) {
            // A later entry with the same event code replaces an earlier one, so of two birthday
            // entries the second wins.
            if (caseBean.getEvents() == 1) {
                birthdayCase = caseBean;
            } else if (caseBean.getEvents() == 2) {
                anniversaryCase = caseBean;
            }

        }
        // Birthday takes priority; with only an anniversary entry, that card shows at once, and
        // with neither, no layout is changed.
        if (birthdayCase != null) {
            showBirthday(birthdayCase);
        } else if (anniversaryCase != null) {
            showAnniversary(anniversaryCase);
        }
    }

    @OnClick({R.id.iv_close, R.id.birthday_img, R.id.anniversary_img})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.anniversary_img:
            case R.id.birthday_img:
                // A tap does nothing without a link; with one, the page opens and this screen then
                // steps back as if back were pressed.
                if (StringUtils.isNotEmpty(url)) {
                    AppUiUtils.startWebActivity(this, WebActivity.class, url);
                    returningFromWeb = true;
                    onBackPressed();
                }

                break;
            case R.id.iv_close:
                onBackPressed();
                break;

            default:
                break;
        }

    }

    private void showAnniversaryAfterWeb() {
        // The one-second delay can outlast the activity, so views are touched only while it is
        // still alive.
        if (!isDestroyed()) {
            showAnniversary(anniversaryCase);
        }
    }

    private void showAnniversary(StaffCaseBean info) {
        anniversaryLayout.setVisibility(View.VISIBLE);
        birthdayLayout.setVisibility(View.GONE);
        anniversaryTitle.setText(info.getTitle());
        anniversaryContent.setText(info.getTemplateContent());
        ImageLoader.loadImage(anniversaryImg, info.getImg(), R.mipmap.img_anniversary);
        url = info.getUrl();
    }

    private void showBirthday(StaffCaseBean info) {
        birthdayLayout.setVisibility(View.VISIBLE);
        anniversaryLayout.setVisibility(View.GONE);
        birthdayTitle.setText(info.getTitle());
        birthdayContent.setText(info.getTemplateContent());
        ImageLoader.loadImage(birthdayImg, info.getImg(), R.mipmap.img_birthday);
        url = info.getUrl();
    }

    @Override
    public void onBackPressed() {
        // after the birthday card, show the anniversary card before leaving
        if (anniversaryLayout.getVisibility() == View.GONE && anniversaryCase != null) {
            // Example: with both cards present, the birthday shows and the anniversary is GONE, so
            // the first back shows the anniversary; the next back finds it VISIBLE and closes.
            if (returningFromWeb) {
                returningFromWeb = false;
                anniversaryLayout.postDelayed(() -> showAnniversaryAfterWeb(), 1000);
            } else {
                showAnniversary(anniversaryCase);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_case);
        ButterKnife.bind(this);
        loadCases();
    }
}
