/*
 * Shows help content as a horizontal tab strip of FAQ groups above an expandable question list.
 * The list has a header that opens an instruction manual popup. Instruction entries arrive through
 * showPage and FAQ groups through appendList, and both are kept so that a tab click can rebuild
 * the list for its group. A tab click also picks the manual text whose title equals the group's
 * tag. setupQuestions turns one group into question nodes, each holding a single answer node. The
 * header text plus content are what the manual popup displays.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityHelpBinding;
import com.welmelio.peripage.mvp.model.entity.ContentEntity;
import com.welmelio.peripage.mvp.model.entity.FaqEntity;
import com.welmelio.peripage.mvp.model.entity.InstructionEntity;
import com.welmelio.peripage.mvp.model.entity.QuestionEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.HelpPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomInstructionManualPopup;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.ListClearView;
import app.di.HelpComponent;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HelpActivity extends BaseBindingActivity<HelpPresenter, ActivityHelpBinding> implements ListClearView, CallbackView {
    private HelpAdapter helpAdapter;
    private RecyclerView helpRecyclerView;
    private RecyclerView tabRecyclerView;
    private TextView titleTextView;
    private TextView titleView;
    private List<InstructionEntity> instructionList;
    private List<FaqEntity> questionList;
    /**
     * Index of the group currently shown. It starts at 0 to match the group that appendList builds
     * first, and clicks on this tab are ignored.
     */
    private int selectedIndex = 0;
    /**
     * Manual text handed to the popup. It stays empty until showPage supplies instructions, and it
     * keeps its previous value if a tab's tag matches no instruction title.
     */
    private String content = "";
    private View rootView;

    @Inject
    HelpTitleAdapter titleAdapter;
    @Inject
    CommonPresenter commonPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds one QuestionEntity per FaqData in the group at index, each with one ContentEntity
     * answer. For example, a group with three entries yields three questions, and only the first
     * starts expanded.
     */
    private void setupQuestions(List<FaqEntity> faqEntities, int index) {
        List<BaseNode> entities = new ArrayList<>();

        // An index past the end or a failing entry is printed and leaves entities empty or
        // partial. The adapter still receives a list either way.
        try {
            FaqEntity entity = faqEntities.get(index);
            List<FaqEntity.FaqData> faqList = entity.getList();
            for (int i = 0; i < faqList.size(); i++) {
                List<BaseNode> nodeChildList = new ArrayList<>();
                List<ContentEntity> answerEntities = new ArrayList<>();
                FaqEntity.FaqData question = faqList.get(i);
                QuestionEntity qEntity = new QuestionEntity();
                qEntity.setQuestion(question.getTitle());


                ContentEntity answerEntity = new ContentEntity();
                answerEntity.setContent(question.getContent());
                nodeChildList.add(answerEntity);
                answerEntities.add(answerEntity);
                // The same single answer node is registered both as the expandable child node and
                // as the children list.
                qEntity.setChildNode(nodeChildList); /* For multi level expansion */
                qEntity.setExpanded(i == 0);
                qEntity.setChildren(answerEntities);


                entities.add(qEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            helpAdapter.setList(entities);
            // The empty view is inflated only once and is reused on later empty groups.
            if (entities.size() == 0) {
                if (!helpAdapter.hasEmptyView()) {
                    View emptyView = LayoutInflater.from(app).inflate(R.layout.empty_view, null);
                    helpAdapter.setEmptyView(emptyView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        titleView.setText(getString(R.string.mine_Help_and_Feedback));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);

        questionList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        helpRecyclerView.setLayoutManager(layoutManager);

        View header = LayoutInflater.from(this).inflate(R.layout.header_help, null);
        titleTextView = header.findViewById(R.id.tvTitle);
        ImageView imgArrow = header.findViewById(R.id.imgArrow);
        imgArrow.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        header.findViewById(R.id.llManual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                CustomInstructionManualPopup manualPopup = new CustomInstructionManualPopup(HelpActivity.this, titleTextView.getText().toString(), content);
                XPopup.Builder builder = new XPopup.Builder(HelpActivity.this);
                builder.asCustom(manualPopup).show();
            }
        });
        helpAdapter = new HelpAdapter();

        helpAdapter.addHeaderView(header);
        // Keeps the header, and therefore the manual link, visible when a group has no questions.
        helpAdapter.setHeaderWithEmptyEnable(true);
        helpRecyclerView.setAdapter(helpAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(linearLayoutManager);
        tabRecyclerView.setAdapter(titleAdapter);
        titleAdapter.setListener(new HelpTitleAdapter.ClickListener() {
            @Override
            public void onCustomItemClick(View view, int position) {
                // Until a non-empty instruction list has arrived, a tab click only re-requests it
                // and does not switch groups.
                if (instructionList == null || instructionList.size() == 0) {
                    presenter.doc(2, "");

                } else {
                    if (selectedIndex == position) {
                        return;
                    }

                    /** 先清空选项*/
                    helpAdapter.setList(null);
                    titleAdapter.setSelectedPosition(position);

                    // Tab positions index questionList directly, so the tab order must match the
                    // order in which groups were appended.
                    FaqEntity selectedQuestion = questionList.get(position);
                    String tagStr = selectedQuestion.getTag();

                    setupQuestions(questionList, position);
                    if (helpAdapter.getData().size() > 0) {
                        helpAdapter.expand(0);
                    }
                    // Header title becomes the group tag, a space, then the localized manual
                    // label.
                    titleTextView.setText(String.format("%s %s", tagStr, getResources().getString(R.string.mine_Instruction_manual)));
                    // Takes the first instruction whose title equals the tag. If none matches,
                    // content is left unchanged.
                    for (InstructionEntity ins : instructionList) {
                        String title = ins.getTitle();
                        if (tagStr.equals(title)) {
                            content = ins.getContent();
                            break;
                        }
                    }
                    // Updated last, so the same-tab check above compares against the group
                    // actually displayed.
                    selectedIndex = position;
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        HelpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        helpRecyclerView = binding.recyclerView;
        tabRecyclerView = binding.rvTitle;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
    }

    @Override
    public CommonPresenter getPresenter() {
        return this.commonPresenter;
    }

    @Override
    public void clearList() {

    }

    @Override
    public void reloadData() {
        dismissLoadingDialog();
    }

    @Override
    public void showPage(List list) {
        // Unchecked cast: the list is assumed to hold InstructionEntity items. The first entry
        // sets the initial header title and manual content.
        instructionList = (List<InstructionEntity>) list;
        if (instructionList != null && instructionList.size() > 0) {
            InstructionEntity insTitle = instructionList.get(0);
            titleTextView.setText(String.format("%s %s", insTitle.getTitle(), getResources().getString(R.string.mine_Instruction_manual)));
            content = insTitle.getContent();
        }
    }


    @Override
    public void appendList(List list) {
        // questionList accumulates every batch, but the visible list is rebuilt from group 0 of
        // only the batch just passed in.
        questionList.addAll(list);
        setupQuestions(list, 0);
    }

    @Override
    protected ActivityHelpBinding createViewBinding() {
        return ActivityHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Issues the FAQ and instruction requests; their results come back through the view
        // callbacks above.
        presenter.getHelpList();
        presenter.doc(2, "");
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.close) {
            this.finish();
        }
    }

    @Override
    public void showLoading() {
        showLoading2(true);
    }
}
