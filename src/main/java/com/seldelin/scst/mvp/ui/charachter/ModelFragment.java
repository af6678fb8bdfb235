/*
 * Shows a searchable, paged list of award records with two drop-down filters, one for type and one
 * for level, and opens a record's detail screen when it is tapped. The current search text,
 * manIndex and levelIndex together decide every query. A non-empty search box sends
 * searchModelList and an empty one sends loadModelList, always 20 items per page. Refresh, resume,
 * filter changes and the search button first reset listHelper and ask for the first page.
 * Load-more keeps listHelper's current page. The presenter answers through showModelList or
 * appendModelList, and both hand the items to listHelper.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ModelListBean;
import com.seldelin.scst.mvp.bean.ModelPopBean;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.HomeBannerView;

import app.ui.view.ModelListView;

import paging.PageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.presenter.ModelListPresenter;

import app.util.AppUiUtils;
import app.util.UserSession;

import base.BasePresenter2;

import mvp.BaseFragment;

public class ModelFragment extends BaseFragment implements ModelListView, CustomRecyclerView.RefreshListener, HomeBannerView.OnBannerClickListener<ModelListBean.ListBean> {

    @Inject
    ModelListPresenter modelListPresenter;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.recy_item)
    CustomRecyclerView recyItem;
    @BindView(R.id.card_clean)
    ImageView cardClean;

    /**
     * Each popup is built again every time its filter header is tapped; these fields keep the one
     * currently on screen so its item listener can dismiss it.
     */
    private PopupWindow manPopup;
    private PopupWindow levelPopup;
    /**
     * Filter entries built in initView. An entry's position is the index sent to the presenter,
     * and position 0 is the "all" entry that starts selected.
     */
    private List<ModelPopBean> manList;
    private List<ModelPopBean> levelList;
    private ModelListAdapter listAdapter;
    private PageLoader listHelper;
    private boolean visibleLoaded = false;
    Unbinder unbinder;
    /**
     * Selected positions in manList and levelList. They start at 0 to match the preselected "all"
     * entries, and they survive popup rebuilds, so a new popup keeps the last choice.
     */
    private int manIndex = 0;
    private int levelIndex = 0;


    public static ModelFragment newInstance() {
        return new ModelFragment();
    }

    private void showManPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_man, null, false);
        // Height grows with the entry count: 3 entries give 3*33+6 = 105 dp, each at 117 dp wide.
        manPopup = new PopupWindow(popupView, AppUiUtils.dpToPx(117),
                AppUiUtils.dpToPx(manList.size()*33+6), true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.fragment_model, null);
        // Horizontal offset: half the gap between the header's centre and half the popup's
        // measured width, then shifted left by 50 px. For a 400 px header and a 200 px measured
        // width this gives (200-100)/2 = 50, and the final offset is 0.
        int x = (llMan.getWidth() / 2 - manPopup.getContentView().getMeasuredWidth() / 2) / 2;
        manPopup.showAsDropDown(llMan, x-50, 0);
        tvMan.setTextColor(getResources().getColor(R.color.tv_model_Select));
        imgMan.setImageResource(R.mipmap.icon_select_selected);
        // The header is highlighted while the popup is open, and this listener restores it however
        // the popup closes, whether by a tap outside it or by the dismiss call after a selection.
        manPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvMan.setTextColor(getResources().getColor(R.color.black));
                imgMan.setImageResource(R.mipmap.icon_select_normal);
            }
        });
        RecyclerView recyPop = (RecyclerView) popupView.findViewById(R.id.recy_man);
        recyPop.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        final ModelPopAdapter popAdapter = new ModelPopAdapter(R.layout.adapter_model_pop, manList);
        recyPop.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is exclusive: every flag is cleared before the tapped entry is marked,
                // and setNewData redraws the list from those flags.
                for (ModelPopBean bean : manList) {
                    bean.setSelect(false);
                }
                manList.get(position).setSelect(true);
                adapter.setNewData(manList);
                manIndex = position;

                // Changing a filter restarts paging from the first page, keeping whatever search
                // text is in the box.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    listHelper.reset();
                    modelListPresenter.searchModelList(listHelper.page, 20, etSearch.getText().toString(), manIndex, levelIndex);
                } else {
                    listHelper.reset();
                    modelListPresenter.loadModelList(listHelper.page, 20, manIndex, levelIndex);
                }
                manPopup.dismiss();
            }
        });
    }


    private void showLevelPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_level, null, false);
        levelPopup = new PopupWindow(popupView, AppUiUtils.dpToPx(117),
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.fragment_model, null);
        // Same offset formula as the type popup, but shifted 60 px left instead of 50.
        int x = (llLevel.getWidth() / 2 - levelPopup.getContentView().getMeasuredWidth() / 2) / 2;
        levelPopup.showAsDropDown(llLevel, x-60, 0);
        tvLevel.setTextColor(getResources().getColor(R.color.tv_model_Select));
        imgLevel.setImageResource(R.mipmap.icon_select_selected);
        levelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvLevel.setTextColor(getResources().getColor(R.color.black));
                imgLevel.setImageResource(R.mipmap.icon_select_normal);
            }
        });
        RecyclerView recyPop = (RecyclerView) popupView.findViewById(R.id.recy_man);
        recyPop.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        final ModelPopAdapter popAdapter = new ModelPopAdapter(R.layout.adapter_model_pop, levelList);
        recyPop.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ModelPopBean bean : levelList) {
                    bean.setSelect(false);
                }
                levelList.get(position).setSelect(true);
                adapter.setNewData(levelList);
                levelIndex = position;

                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    listHelper.reset();
                    modelListPresenter.searchModelList(listHelper.page, 20, etSearch.getText().toString(), manIndex, levelIndex);
                } else {
                    listHelper.reset();
                    modelListPresenter.loadModelList(listHelper.page, 20, manIndex, levelIndex);
                }
                levelPopup.dismiss();
            }
        });
    }

    /**
     * Later pages take the same route as the first page. Any difference between appending and
     * replacing comes from listHelper's state after the last reset, not from this method.
     */
    @Override
    public void appendModelList(ModelListBean bean) {
        // The text is the empty-state message listHelper shows when the page holds no items.
        listHelper.setData(bean.getList(), "暂无内容");
    }

    @Override
    public void showModelList(ModelListBean bean) {
        listHelper.setData(bean.getList(), "暂无内容");
    }

    @Override
    public void initData() {
        // modelListPresenter stays null until this runs, and createPresenter returns it as is.
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        //类型筛选项
        manList = new ArrayList<>();
        ModelPopBean allTypes = new ModelPopBean();
        allTypes.setName("全部");
        allTypes.setSelect(true);
        manList.add(allTypes);
        ModelPopBean individualType = new ModelPopBean();
        individualType.setName("先进个人");
        manList.add(individualType);
        ModelPopBean collectiveType = new ModelPopBean();
        collectiveType.setName("先进集体");
        manList.add(collectiveType);

        //级别筛选项
        levelList = new ArrayList<>();
        ModelPopBean allLevels = new ModelPopBean();
        allLevels.setName("全部");
        allLevels.setSelect(true);
        levelList.add(allLevels);
        ModelPopBean nationalLevel = new ModelPopBean();
        nationalLevel.setName("国家级");
        levelList.add(nationalLevel);
        ModelPopBean provincialLevel = new ModelPopBean();
        provincialLevel.setName("省部级");
        levelList.add(provincialLevel);
        ModelPopBean municipalLevel = new ModelPopBean();
        municipalLevel.setName("市厅级");
        levelList.add(municipalLevel);
        ModelPopBean countyLevel = new ModelPopBean();
        countyLevel.setName("县级及以下");
        levelList.add(countyLevel);
        // The list reports refresh and load-more back to this fragment through recyItem's
        // listener, and item taps through the adapter, which is given this fragment.
        listAdapter = new ModelListAdapter(recyItem.getRecycler(), this);
        recyItem.setListener(this);
        recyItem.setAdapter(listAdapter);
        listHelper = new PageLoader(recyItem, listAdapter);
        if (!visibleLoaded && getUserVisibleHint()) {
            visibleLoaded = true;
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text. This check also runs
                // when card_clean empties the box, so the button then hides.
                if (!TextUtils.isEmpty(s.toString())) {
                    cardClean.setVisibility(View.VISIBLE);
                } else {
                    cardClean.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initListener() {
        // Triggers recyItem's own refresh. recyItem is null when the views are not bound.
        if (recyItem != null)
            recyItem.refresh();
    }

    @Override
    public void onItemClick(int position, ModelListBean.ListBean comment) {
        // Viewing a record needs a logged-in user; ensureLoggedIn returns false to stop here.
        if (!UserSession.ensureLoggedIn(getActivity())) {
            return;
        }
        // A tap can arrive after the fragment has left its activity, and startActivity needs it
        // attached.
        if (isAdded()) {
            Intent intent = new Intent(getContext(), ModelItemActivity.class);
            // ModelItemActivity reads this extra under the same key "id", with 0 as its default.
            intent.putExtra("id", comment.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, reloads the first page with the
        // current filters, so like changes made there show up in the list.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            listHelper.reset();
            modelListPresenter.searchModelList(listHelper.page, 20, etSearch.getText().toString(), manIndex, levelIndex);
        } else {
            listHelper.reset();
            modelListPresenter.loadModelList(listHelper.page, 20, manIndex, levelIndex);
        }
    }

    @OnClick({R.id.ll_man, R.id.ll_level, R.id.tv_search, R.id.card_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                listHelper.reset();
                // Unlike the other query paths, the search button always calls searchModelList,
                // even when the box is empty.
                modelListPresenter.searchModelList(listHelper.page, 20, etSearch.getText().toString(), manIndex, levelIndex);
                break;
            case R.id.ll_man:
                showManPopup();
                break;
            case R.id.ll_level:
                showLevelPopup();
                break;
            case R.id.card_clean:
                // Clearing the text only empties the box and, through the watcher, hides this
                // button. The list is not reloaded until the next refresh, filter change or
                // resume.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RecyclerView rv) {
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            listHelper.reset();
            modelListPresenter.searchModelList(listHelper.page, 20, etSearch.getText().toString(), manIndex, levelIndex);
        } else {
            listHelper.reset();
            modelListPresenter.loadModelList(listHelper.page, 20, manIndex, levelIndex);
        }
    }

    @Override
    public void onLoadMore(RecyclerView rv) {
        // No reset here, so the request asks for listHelper's current page. Nothing is sent once
        // listHelper reports no more pages.
        if (listHelper.hasMore()) {
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                modelListPresenter.searchModelList(listHelper.page, 20, etSearch.getText().toString(), manIndex, levelIndex);
            } else {
                modelListPresenter.loadModelList(listHelper.page, 20, manIndex, levelIndex);
            }
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return modelListPresenter;
    }
}
