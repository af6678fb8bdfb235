/*
 * Shows one award record, fetched by the id in the launching intent, and lets the user view its
 * images full size and like or unlike it. initData binds the views and asks the presenter for the
 * record using the presenter injected in initView. The presenter's answer arrives in
 * showModelItem, which fills the screen and records the current like state. A tap on ll_praise
 * flips isPraised and sends the new state, and showModelDetail reports the result using the
 * already flipped flag.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ModelItemBean;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.user.PicDetailActivity;

import app.ui.view.ModelView;

import javax.inject.Inject;

import app.presenter.ModelItemPresenter;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.TimeFormatter;

import base.BasePresenter2;

public class ModelItemActivity extends BaseActivity implements ModelView {
    @BindView(R.id.img_prais)
    ImageView imgPrais;
    @BindView(R.id.tv_win_name)
    TextView tvWinName;
    @BindView(R.id.tv_collective_name)
    TextView tvCollName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_awards_unit)
    TextView tvAwardUnit;
    @BindView(R.id.tv_awards_time)
    TextView tvAwardsTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recy_img)
    RecyclerView recyImg;
    @BindView(R.id.img_first)
    ImageView imgFirst;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_collective_name_head)
    TextView tvCollNameHead;
    @Inject
    ModelItemPresenter modelItemPresenter;


    /**
     * Record id from the intent extra "id", or 0 when absent; it is used both for loading and for
     * like updates.
     */
    private int awardId;
    /**
     * Like state, first taken from the loaded record and then flipped on each tap before the
     * update is sent.
     */
    private boolean isPraised;
    Unbinder unbinder;
    /**
     * Cover URL kept from showModelItem so a tap on img_first can open it full size.
     */
    private String cover;
    private ImageItemAdapter imageAdapter;


    @Override
    public void showModelDetail(Object bean) {
        // isPraised was already flipped in onViewClicked, so true here means a like was just sent
        // and false an unlike.
        if (isPraised) {
            imgPrais.setImageResource(R.mipmap.icon_praise);
            Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
        } else {
            imgPrais.setImageResource(R.mipmap.icon_un_praise);
            Toast.makeText(this, "取消点赞成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showModelItem(ModelItemBean bean) {
        cover = bean.getCover();
        ImageLoader.loadDefaultImage(imgFirst, bean.getCover());
        String type = "";
        // Levels 1 to 4 map to national, provincial, municipal and county-or-lower; any other
        // value leaves the label empty.
        if (bean.getRewardLevel() == 1) {
            type = "国家级";
        } else if (bean.getRewardLevel() == 2) {
            type = "省部级";
        } else if (bean.getRewardLevel() == 3) {
            type = "市厅级";
        } else if (bean.getRewardLevel() == 4) {
            type = "县级及以下";
        }
        tvLevel.setText(type);
        tvWinName.setText(bean.getAwardName());
        // Type 1 labels the name as an individual's and type 2 as a collective's. Any other type
        // leaves the heading as the layout set it.
        if (bean.getType() == 1) {
            tvCollNameHead.setText("个人名称：");
        } else if (bean.getType() == 2) {
            tvCollNameHead.setText("集体名称：");
        }
        tvCollName.setText(bean.getName());
        tvUnit.setText(bean.getAffiliated());
        tvAwardUnit.setText(bean.getRewardBureau());
        tvAwardsTime.setText(TimeFormatter.formatSeconds(bean.getAwardTime(), "yyyy年MM月dd日"));
        tvContent.setText(bean.getDesc());
        //设置自适应图片高度

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyImg.getLayoutParams(); //取控件recyImg当前的布局参数
        // The list is sized to fit every image, 192 dp each, so 3 images give 576 dp converted to
        // pixels. With nested scrolling off below, it scrolls with the page instead of on its own.
        linearParams.height = bean.getImages().size() * CommonUtils.dipToPx(this, 192);// 高度按图片数量计算

        recyImg.setLayoutParams(linearParams);
        imageAdapter = new ImageItemAdapter(R.layout.adapter_model_img, bean.getImages());
        recyImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyImg.setAdapter(imageAdapter);
        recyImg.setHasFixedSize(true);
        recyImg.setNestedScrollingEnabled(false);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-size viewer on the whole image list, starting at the tapped
                // position.
                PicDetailActivity.startWithList(ModelItemActivity.this, bean.getImages(), position);
            }
        });
        // Syncs the flag and icon with the server's state each time the record loads.
        if (bean.isThumbsUp()) {
            isPraised = true;
            imgPrais.setImageResource(R.mipmap.icon_praise);
        } else {
            isPraised = false;
            imgPrais.setImageResource(R.mipmap.icon_un_praise);
        }
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return modelItemPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_item;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this);
        awardId = getIntent().getIntExtra("id", 0);
        modelItemPresenter.loadModelItem(awardId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @OnClick({R.id.img_first, R.id.ll_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_first:
                PicDetailActivity.startWithUrl(this, cover);
                break;
            case R.id.ll_praise:
                // Flip first, then send 1 for a like or 0 for an unlike; the icon and message
                // change only when the presenter calls showModelDetail.
                if (isPraised) {
                    isPraised = !isPraised;
                    modelItemPresenter.updateStatus(awardId, 0);
                } else {
                    isPraised = !isPraised;
                    modelItemPresenter.updateStatus(awardId, 1);
                }
                break;
        }
    }
}
