/*
 * Shows the answer list after a word dictation. A sticky EventBus event carrying the words fills
 * wordList, and the adapter and presenter both use that same list, so the rows appear once
 * loadData hands it to setData. Each row is a single preformatted string with number, word and
 * meaning. Swipe-to-refresh is off and the title bar is enabled.
 */
package com.king.reading.module.learn;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.ddb.Word;
import com.king.reading.model.ListenWordsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/learn/wordListen/result")
public class ListenResultActivity extends RecyclerViewActivity<String> {


    /**
     * Shared by the adapter and the presenter; only onMessageEvent adds items to it.
     */
    private List<String> wordList = new ArrayList<>();

    /**
     * Because the subscription is sticky, the last posted event is delivered on registration even
     * if it was posted before this screen opened, and MAIN runs it on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ListenWordsEvent event) {
        List<Word> word = event.getWords();
        // Numbering comes from the index plus one: a first word "cat" with meaning "猫" becomes
        // "1.cat   猫". Each delivery appends to the list without clearing it first.
        for (int i = 0; i < word.size(); i++) {
            Word word1 = word.get(i);
            wordList.add((i + 1) + "." + word1.word + "   " + word1.mean);
        }

    }


    @Override
    public void onInitData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setSwipeEnabled(false);
        super.initView();
        BaseActivity.TitleBarBuilder.from(this)
                .setTitle("核对答案")
                .build();
    }

    /**
     * The words come only as the sticky event, so the screen registers with EventBus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wordlisten_result;
    }

    @Override
    public int getItemSpacing() {
        return 0;
    }

    @Override
    public BaseQuickAdapter<String, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_listen_result, wordList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each row is one TextView filled with the preformatted string.
                helper.setText(R.id.tv_listen_result, item);


            }
        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {

                // Hands over whatever the event has added so far, an empty list if no event
                // arrived.
                setData(wordList);
            }

            @Override
            public void attachView(DataView dataView) {
                dataView.addData(null);
            }
        };
    }


    @Override
    protected void onRecyclerReady(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super.onRecyclerReady(recyclerView, adapter);
        adapter.setEmptyView(null, recyclerView);
    }
}
