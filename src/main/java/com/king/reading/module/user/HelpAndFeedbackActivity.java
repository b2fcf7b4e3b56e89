/*
 * Lists questions and answers from GetQACall in a RecyclerView and links to the feedback screen.
 * initView sets up the list and adapter, then calls loadData, which moves the screen from loading
 * to either the empty or the content state.
 */
package com.king.reading.module.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.api.task.GetQACall;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.ddb.GetQAResponse;
import com.king.reading.ddb.QA;

import java.util.List;

import javax.inject.Inject;

/**
 * Help: the common questions the server lists, and the way to send feedback.
 */
@Route(path = "/user/feedbackAndHelp")
public class HelpAndFeedbackActivity extends BaseActivity {
    @Inject
    AppRouter appRouter;

    /**
     * Created in initView before loadData, which fills it.
     */
    private BaseQuickAdapter<QA, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("帮助与反馈").build();
        RecyclerView questions = (RecyclerView) findViewById(R.id.rv_help_questions);
        questions.setLayoutManager(new LinearLayoutManager(this));
        // A row shows the question and, under it, its answer.
        adapter = new BaseQuickAdapter<QA, BaseViewHolder>(R.layout.item_help_question) {
            @Override
            protected void convert(BaseViewHolder helper, QA item) {
                // The question and answer go into one text view, separated by a line break.
                helper.setText(R.id.tv_help_question, item.question + "\n" + item.answer);
            }
        };
        questions.setAdapter(adapter);
        findViewById(R.id.tv_help_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appRouter.navigateToFeedback();
            }
        });
        // The adapter is set before the load, so a response always finds it.
        loadData();
    }

    @Override
    public void loadData() {
        showLoading();
        new GetQACall().execute().toSingle()
                .subscribe(new CallbackObserver<GetQAResponse>(this) {
                    @Override
                    public void handleSuccess(GetQAResponse response) {
                        List<QA> lines = response.getLines();
                        // Both a null and an empty list show the empty state; otherwise the
                        // content is shown and the list is handed to the adapter.
                        if (lines == null || lines.isEmpty()) {
                            showEmpty();
                        } else {
                            showContent();
                            adapter.setNewData(lines);
                        }
                    }
                });
    }
}
