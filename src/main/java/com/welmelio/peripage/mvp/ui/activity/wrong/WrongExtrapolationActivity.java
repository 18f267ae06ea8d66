/*
 * Shows questions similar to a given one and lets the user open their analysis or print one.
 * initData(Bundle) reads the question from the intent, either as one of three serializable bean
 * types or as WIKI_* extras, and asks the presenter for similar questions by course id and body.
 * The presenter answers through showSearchResult. That method converts the results on a background
 * thread, using Jsoup to split each analysis HTML into solution, comment and analysis, then fills
 * the adapter on the UI thread and requests the remaining-use count. Adapter taps come back
 * through onAnalyzeClick and onPrintClick, and printing checks app type, connection and device
 * kind first.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongExtrapolationBinding;
import com.welmelio.peripage.mvp.model.A4History.OnGetQuestionInfoEntity;
import com.welmelio.peripage.mvp.model.A4History.OnGetQuestionListEntity;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.presenter.wrong.WrongExtrapolationPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongExtrapolationAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCountLimitPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWrongExtrapolationPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import callback.ExtrapolationActionListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.WrongExtrapolationModule;
import app.di.DaggerWrongExtrapolationComponent;
import org.jsoup.Jsoup;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;

public class WrongExtrapolationActivity extends BaseBindingActivity<WrongExtrapolationPresenter, ActivityWrongExtrapolationBinding> implements WrongExtrapolationModule, ExtrapolationActionListener {
    private RecyclerView recyclerView;
    private TextView countView;
    private LinearLayout errorLayout;
    private WrongExtrapolationAdapter adapter;
    /**
     * Built anew by each showSearchResult on a background thread and then read on the UI thread.
     * It is null until the first result arrives, which is why onAnalyzeClick checks it.
     */
    private List dataList;
    /**
     * Question body sent to the presenter. It starts as "" and is reset to "" after intent parsing
     * if the intent gave null or empty text.
     */
    private String content = "";
    private int courseId;
    /**
     * Raw list of knowledge point ids taken from the bean. In the WIKI extras branch it is a new
     * list holding the single knowledge id.
     */
    private List kpointIds;
    private String questionId;
    /**
     * Both are held as strings, with "0" stored when a SearchQuestionsBean or the WIKI extras have
     * no value. The other two bean branches leave them null.
     */
    private String originalQuesId;
    private String knowledgeId;
    /**
     * Stores the bean under "question_result_info", the key initData(Bundle) reads first, so a
     * non-null bean takes the SearchQuestionsBean branch.
     */
    public static void launch(Context context, SearchQuestionsBean.DataBean bean) {
        Intent intent = new Intent(context, WrongExtrapolationActivity.class);
        intent.putExtra("question_result_info", bean);
        context.startActivity(intent);
    }

    /**
     * Neither an outside tap nor back closes it, so the user has to answer inside the popup. The
     * type is passed through unchanged, and this activity only uses "similar".
     */
    private void showCountLimitPopup(String type) {
        CustomCountLimitPopup popup = new CustomCountLimitPopup(this, type);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
    }

    /**
     * Same locked setup as the count limit popup, with dragging also turned off. The bean and id
     * come unchanged from onPrintClick.
     */
    private void showWrongExtrapolationPopup(SearchQuestionsBean.DataBean bean, String id) {
        CustomWrongExtrapolationPopup popup = new CustomWrongExtrapolationPopup(this, bean, id);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(popup)
                .show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.rootActionbar).init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WrongExtrapolationAdapter(null);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        Intent mintet = getIntent();
        // With no intent, nothing is requested and no loading dialog is shown.
        if (mintet != null) {
            Serializable searchResult = mintet.getSerializableExtra("question_result_info");
            if (searchResult != null) {
                // A serializable of any other type leaves courseId at 0 and content at "", and the
                // request below still goes out with those values.
                if (searchResult instanceof SearchQuestionsBean.DataBean) {
                    SearchQuestionsBean.DataBean data = (SearchQuestionsBean.DataBean) searchResult;
                    // An empty original id is stored as "0".
                    if (TextUtils.isEmpty(data.getOriginalQuesId())) {
                        originalQuesId = "0";
                    } else {
                        originalQuesId = data.getOriginalQuesId();
                    }
                    courseId = data.getCourse_id();
                    kpointIds = data.getKpoint_ids();
                    questionId = data.getQuestionId();
                    content = data.getContent();
                    // The first related knowledge point supplies knowledgeId, so points with ids
                    // 12 and 40 give "12". With no points, it is "0".
                    if (data.getRelationKnowledgePoints() != null && data.getRelationKnowledgePoints().size() > 0) {
                        List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> beanList = data.getRelationKnowledgePoints();
                        if (beanList != null) {
                            for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean knowledgePointsBean : beanList) {
                                knowledgePointsBean.getKnowledgeId();
                            }
                        }
                        knowledgeId = String.valueOf(beanList.get(0).getKnowledgeId());
                    } else {
                        knowledgeId = "0";
                    }
                    // An empty point list gets knowledgeId as its only entry; for example, "0"
                    // gives [0].
                    if (kpointIds.size() == 0) {
                        kpointIds.add(Integer.parseInt(knowledgeId));
                    }
                } else if(searchResult instanceof OnGetQuestionListEntity.DataBean) {
                    OnGetQuestionListEntity.DataBean data = (OnGetQuestionListEntity.DataBean) searchResult;
                    courseId = data.getCourse_id();
                    kpointIds = data.getKpoint_ids();
                    questionId = data.getId();
                    content = data.getQuesBody();
                } else if(searchResult instanceof OnGetQuestionInfoEntity) {
                    OnGetQuestionInfoEntity data = (OnGetQuestionInfoEntity) searchResult;
                    courseId = data.getCourse_id();
                    kpointIds = data.getKpoint_ids();
                    questionId = data.getId();
                    content = data.getQuesBody();
                }
            } else {
                // Missing int and long extras read as 0, so without them originalQuesId and
                // knowledgeId are "0" and kpointIds is [0].
                courseId = getIntent().getIntExtra("WIKI_COURSEID", 0);
                originalQuesId = String.valueOf(getIntent().getLongExtra("WIKI_ORIGINALQUESID", 0));
                questionId = getIntent().getStringExtra("WIKI_QUESTIONID");
                knowledgeId = String.valueOf(getIntent().getIntExtra("WIKI_KNOWLEDGEID", 0));
                content = getIntent().getStringExtra("WIKI_QUESTION_BODY");
                kpointIds = new ArrayList<Integer>();
                kpointIds.add(Integer.parseInt(knowledgeId));
            }
            if (TextUtils.isEmpty(content)) content = "";
            // The dialog is dismissed in showSearchResult on both its null and non-null paths.
            showLoading();
            presenter.similarQuestions(this, courseId, content);
        }
    }

    @Override
    public void showRecordCount(int count) {
        if (count <= 0) {
            showCountLimitPopup("similar");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWrongExtrapolationComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showSearchResult(int code, String message, StructuredQuestionsBean result) {
        errorLayout.setVisibility(result == null ? View.VISIBLE : View.GONE);
        if (result != null) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    SearchQuestionsBean searchQuestionsBean = new SearchQuestionsBean();
                    // A fresh list is made per call, so a later result replaces what the adapter
                    // shows rather than adding to it.
                    dataList = new ArrayList<>();
                    searchQuestionsBean.setMessage(result.getMessage());
                    searchQuestionsBean.setCode(result.getCode());
                    // Fields are copied one by one into the bean type the adapter and analysis
                    // screen take. Solution, comment and analysis are the only fields derived
                    // rather than copied.
                    for (int i = 0; i < result.getData().size(); i++) {
                        SearchQuestionsBean.DataBean dataBean = new SearchQuestionsBean.DataBean();
                        StructuredQuestionsBean.DataBean data = result.getData().get(i);
                        dataBean.setContent(data.getContent());
                        dataBean.setOption(data.getOption());
                        dataBean.setAnswer(data.getAnswer());
                        dataBean.setDiffName(data.getDiffName());
                        dataBean.setQuestionId(data.getQuestionId());
                        dataBean.setQuesTypeName(data.getQuesTypeName());
                        dataBean.setRelationKnowledgePoints(data.getRelationKnowledgePoints());
                        dataBean.setSubQuestions(data.getSubQuestions());
                        dataBean.setCourse_id(data.getCourse_id());
                        dataBean.setKpoint_ids(data.getKpoint_ids());
                        dataBean.setType(data.getType());
                        //提取出解析之类的信息
                        String valueDiv = data.getAnalysis();
                        // The same analysis HTML is parsed three times, once per selector:
                        // span.qml-general, div.qml-seg and bare seg elements.
                        Elements spans = Jsoup.parse(valueDiv).select("span.qml-general");
                        Elements elseComment = Jsoup.parse(valueDiv).select("div.qml-seg");
                        Elements comment = Jsoup.parse(valueDiv).select("seg");

                        // A seg whose name attribute is the solution marker fills the solution,
                        // and either of the two comment markers fills the comment. A later match
                        // overwrites an earlier one.
                        for (Element element : comment) {
                            if ("详解".equals(element.attr("name"))) {
                                dataBean.setSolution(element.toString());
                            } else if ("点睛".equals(element.attr("name")) || "点评".equals(element.attr("name"))) {
                                dataBean.setComment(element.toString());
                            }
                        }

                        // Runs after the seg loop, so a matching div replaces a solution or
                        // comment taken from a seg. The equality check keeps only divs whose class
                        // attribute is exactly "qml-seg", not ones carrying extra classes. Text
                        // holding the bracketed solution heading is tested before the comment
                        // markers.
                        for (Element element : elseComment) {
                            if ("qml-seg".equals(element.attr("class"))) {
                                if (element.text().contains("【详解】")) {
                                    dataBean.setSolution(element.toString());
                                } else if (element.text().contains("【点睛】") || element.text().contains("点评")) {
                                    dataBean.setComment(element.toString());
                                }
                            }
                        }

                        // Blank spans are skipped and only an exact class match counts. The last
                        // non-blank span becomes the analysis.
                        for (Element element : spans) {
                            if (!TextUtils.isEmpty(element.text())) {
                                if ("qml-general".equals(element.attr("class"))) {
                                    dataBean.setAnalysis(element.toString());
                                }
                            }
                        }
                        dataList.add(dataBean);
                    }
                    searchQuestionsBean.setData(dataList);
                    // View and adapter updates happen only on the UI thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty conversion shows the callback message as a toast instead of
                            // touching the list.
                            if (searchQuestionsBean != null && searchQuestionsBean.getData().size() > 0) {
                                if (dataList.size() > 0) {
                                    // The count label is made visible here but never hidden again
                                    // in this class.
                                    countView.setVisibility(View.VISIBLE);
                                }
                                // The label comes from a format resource filled with the item
                                // count. With 5 items the text contains "5", and that "5" is then
                                // coloured with color3FAC33.
                                String content = getResources().getString(R.string.home_wrong_extrapolation_count, dataList.size());
                                countView.setText(content);

                                CommonUtil.getInstance().setHighlightText(countView, String.valueOf(dataList.size()), getResources().getColor(R.color.color3FAC33));
                                adapter.setList(dataList);
                            } else {
                                ToastUtils.showText(message);
                            }

                            hideLoading();
                        }
                    });
                }
            });
        } else {
            // Inflated with no parent to serve as the adapter's empty view.
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, null));
            hideLoading();
        }
        presenter.recordCount("similar");
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        countView = binding.tvCount;
        errorLayout = binding.llError;
    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityWrongExtrapolationBinding createViewBinding() {
        return ActivityWrongExtrapolationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onAnalyzeClick(int position, SearchQuestionsBean.DataBean bean) {
        if (dataList != null && dataList.size() > 0) {
            WrongAnalysisActivity.start(this, position, dataList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                if (DeviceManager.getInstance().isUnsupportedForPrint()) {
                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 30, 103);
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(popup)
                            .show();
                    return;
                }
                // App type 2 accepts only A4 or large-format devices; other types ask
                // isStandardDevice (a mini printer).
                if (CommonUtil.getInstance().getAppType() == 2) {
                    if (!DeviceManager.getInstance().isA4Device() && !DeviceManager.getInstance().isLargeFormatDevice()) {
                        CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 30, 103);
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asCustom(popup)
                                .show();
                        return;
                    }
                } else {
                    if (!DeviceManager.getInstance().isStandardDevice()) {
                        CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 30, 103);
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asCustom(popup)
                                .show();
                        return;
                    }
                }

                if (!CommonUtil.getInstance().checkBluetoothEnabled(this)) return;
            }
        }
    }

    public void onViewClick(View view) {
        // Quick repeat taps are dropped, and the close button finishes the activity.
        if (ClickUtils.isFastClick(view)) return;
        int viewId = view.getId();
        if (viewId == R.id.imgClose) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void onPrintClick(SearchQuestionsBean.DataBean result, String type) {
        int brand = CommonUtil.getInstance().getAppType();
        if (brand == 4) {
            Logger.debug("打印数据：" + JsonUtils.getGson().toJson(result));
        } else if (DeviceManager.getInstance().isConnected()) {
            if (DeviceManager.getInstance().isUnsupportedForPrint()) {
                CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 30, 103);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
                return;
            }
            if (brand == 2) {
                if (!DeviceManager.getInstance().isA4Device() && !DeviceManager.getInstance().isLargeFormatDevice()) {
                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 30, 103);
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(popup)
                            .show();
                    return;
                }
            } else {
                if (!DeviceManager.getInstance().isStandardDevice()) {
                    CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 30, 103);
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(popup)
                            .show();
                    return;
                }
            }

            if (!CommonUtil.getInstance().checkBluetoothEnabled(this)) return;
            showWrongExtrapolationPopup(result, type);
        } else {
            // With no connection, types 2 and 0 get the connect prompt, type 3 gets nothing, and
            // every other type gets the switch-machine popup.
            if (brand == 2 || brand == 0) {
                DeviceManager.getInstance().showConnectPrompt(this);
            } else if (brand == 3) {

            } else {
                CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(this, 30, 103);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
            }
        }
    }
}
