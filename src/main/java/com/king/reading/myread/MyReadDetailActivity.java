package com.king.reading.myread;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CheckableImageButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.common.util.VipDialogHelper;
import com.king.reading.ddb.Page;
import com.king.reading.model.UserEntity;
import com.king.reading.widget.drawer.Drawer;
import com.king.reading.widget.drawer.DrawerBuilder;
import com.king.reading.widget.drawer.model.PrimaryDrawerItem;
import com.king.reading.widget.drawer.model.item.DrawerItem;
import com.king.reading.widget.statelayout.StateLayoutConfig;
import com.king.reading.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * Click-to-read: the pages of the book in a pager; a tap on a line plays it. The play button reads
 * the lines one after another, the translate button shows each line's translation while it
 * plays, and the repeat button lets two taps mark a start and an end line that are then read in a
 * loop. The drawer lists the modules and units. ReadPresenter drives it; the marks and switches
 * live in ReadHelper.
 */
@Route(path = "/read/detail")
public class MyReadDetailActivity extends BaseActivity implements MyReadDetailView,
        ReadingPagerAdapter.PageEventListener, ReadingPagerAdapter.PageScrollListener {

    /** Book page numbers: the free range, the page to open, the whole book (VIP). */
    @Autowired
    String start;
    @Autowired
    String end;
    @Autowired
    String current;
    @Autowired
    String unitTitle;
    @Autowired
    String vipStart;
    @Autowired
    String vipEnd;

    CheckableImageButton mImageReadingRepeat;
    CheckableImageButton mImageListenPlayAndStop;
    CheckableImageButton mImageReadingTranslate;
    TextView mTvReadingDetailTop;
    ViewPager mReadingViewPager;
    StatefulLayout statefulLayout;

    @Inject
    ReadPresenter readingHelper;

    private List<Page> pages;
    private Drawer drawer;
    private boolean started;
    /**
     * The play button is on: the lines are read one after another.
     */
    private boolean continuous;
    /**
     * The presenter asked for the page turn, to go on reading on that page.
     */
    private boolean turnRequested;
    private int currentPage;
    /**
     * Book page number of the first loaded page.
     */
    private int firstPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        ReadHelper.getInstance().reset();
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this)
                .setTitle(unitTitle == null ? "" : unitTitle)
                .setRightIcon(R.mipmap.ic_reading_menu)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (drawer != null) {
                            drawer.openDrawer();
                        }
                    }
                })
                .build();
        mTvReadingDetailTop.setVisibility(View.GONE);
        mImageReadingRepeat.setEnabled(false);
        mReadingViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageShown(position);
            }
        });
        statefulLayout.showLoading();
        if (start == null || end == null) {
            ToastUtils.showShort("没有可以点读的页");
            finish();
            return;
        }
        MyReadDetailPermissions.requestStoragePermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyReadDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
        if (!started) {
            statefulLayout.showError(new StateLayoutConfig()
                    .setTitle(getString(R.string.app_permission_storage_tips))
                    .setRetryVisible()
                    .setRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyReadDetailPermissions.requestStoragePermissions(MyReadDetailActivity.this);
                        }
                    }));
        }
    }

    /**
     * The pages are kept on storage: they load once it may be used.
     */
    void onStoragePermissionGranted() {
        if (started) {
            return;
        }
        started = true;
        statefulLayout.showLoading();
        UserEntity user = userRepository.getCurrentUser();
        boolean vip = user != null && user.vip;
        String bookId = user == null ? "0" : String.valueOf(user.usingBook);
        firstPage = Integer.parseInt(vip ? vipStart : start);
        readingHelper.attachView(this);
        readingHelper.init(this, start, end, current == null ? start : current, bookId, vipStart, vipEnd);
        readingHelper.loadBook();
        readingHelper.loadPages();
    }

    // ---- the pager

    @Override
    public void showPages(List<Page> list, Lazy<EncryptedFileLoader> encryptedFileLoaderLazy) {
        pages = list == null ? new ArrayList<Page>() : list;
        ReadingPagerAdapter adapter = new ReadingPagerAdapter(this, pages, encryptedFileLoaderLazy.get());
        adapter.setPageListener(this);
        adapter.setScrollListener(this);
        mReadingViewPager.setAdapter(adapter);
        if (pages.isEmpty()) {
            statefulLayout.showEmpty(new StateLayoutConfig().setTitle(getString(R.string.state_empty)));
            return;
        }
        statefulLayout.showContent();
        int open = current == null ? firstPage : Integer.parseInt(current);
        int offset = Math.max(0, Math.min(open - firstPage, pages.size() - 1));
        readingHelper.setIndex(0);
        if (offset == mReadingViewPager.getCurrentItem()) {
            pageShown(offset);
        } else {
            mReadingViewPager.setCurrentItem(offset, false);
        }
    }

    private void pageShown(int position) {
        if (position != currentPage) {
            clearHighlight(currentPage);
        }
        currentPage = position;
        readingHelper.setPosition(position);
        readingHelper.findUnitTitle(firstPage + position);
        readingHelper.preloadAudio(position);
        if (turnRequested) {
            // The presenter turned the page to read on; its line index stands.
            turnRequested = false;
            if (continuous) {
                readingHelper.replayCurrent();
            }
            return;
        }
        readingHelper.setIndex(0);
        if (continuous) {
            readingHelper.replayCurrent();
        } else {
            PlaybackManager.getInstance().pause();
        }
        readingHelper.checkEnd(position);
    }

    /**
     * Turns to page p (the presenter's "play state").
     */
    @Override
    public void setPlayState(int playState) {
        if (pages == null || pages.isEmpty()) {
            return;
        }
        int page = Math.max(0, Math.min(playState, pages.size() - 1));
        if (page == currentPage) {
            readingHelper.setPosition(page);
            if (continuous) {
                readingHelper.replayCurrent();
            }
            return;
        }
        turnRequested = true;
        mReadingViewPager.setCurrentItem(page);
    }

    /**
     * The end of the book.
     */
    @Override
    public void refreshPage() {
        stopContinuous();
        ToastUtils.showShort("已经读到最后一页了");
    }

    @Override
    public void onPageReady(int position) {
        readingHelper.setRepeatEnabled(pages.get(position));
        MyPageLayout layout = pageLayout(position);
        if (layout != null) {
            layout.invalidate();
        }
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showShort("课本图片加载失败");
    }

    /**
     * A line was tapped (the adapter hands it on as top and bottom).
     */
    @Override
    public void onPageScrolled(int lineIndex, int pageIndex) {
        ReadHelper state = ReadHelper.getInstance();
        if (state.repeatLoop) {
            readingHelper.onRepeatClick(lineIndex, pageIndex);
        } else {
            state.repeatEnabled = continuous;
            readingHelper.playPage(lineIndex, pageIndex);
        }
    }

    // ---- the buttons

    /**
     * Switches the repeat (A–B) mode: taps on lines then set the marks.
     */
    public void readingRepeat(View view) {
        ReadHelper state = ReadHelper.getInstance();
        boolean on = !state.repeatLoop;
        if (continuous) {
            stopContinuous();
            readingHelper.doPause();
        }
        state.clearMarks();
        state.repeatLoop = on;
        mImageReadingRepeat.setChecked(on);
        if (on) {
            readingHelper.updateHint();
        } else {
            mTvReadingDetailTop.setVisibility(View.GONE);
        }
        invalidatePages();
    }

    /**
     * Reads on from the current line (or from the start mark in repeat mode), or stops.
     */
    public void playOrStop(View view) {
        if (pages == null || pages.isEmpty()) {
            mImageListenPlayAndStop.setChecked(false);
            return;
        }
        ReadHelper state = ReadHelper.getInstance();
        if (continuous) {
            stopContinuous();
            readingHelper.doPause();
            return;
        }
        if (state.repeatLoop && !state.startSelected && !state.endSelected) {
            mImageListenPlayAndStop.setChecked(false);
            ToastUtils.showShort(getString(R.string.select_start_text));
            return;
        }
        continuous = true;
        state.repeatEnabled = true;
        mImageListenPlayAndStop.setChecked(true);
        readingHelper.onPlayButtonClick();
    }

    /**
     * Shows or hides the translation of each line read.
     */
    public void readingTranslate(View view) {
        ReadHelper state = ReadHelper.getInstance();
        state.playing = !state.playing;
        mImageReadingTranslate.setChecked(state.playing);
        if (!state.playing && !state.repeatLoop) {
            mTvReadingDetailTop.setVisibility(View.GONE);
        }
    }

    private void stopContinuous() {
        continuous = false;
        ReadHelper.getInstance().repeatEnabled = false;
        mImageListenPlayAndStop.setChecked(false);
    }

    // ---- what ReadPresenter shows

    /**
     * Highlights line i of the current page.
     */
    @Override
    public void showCurrentPage(int currentPage) {
        MyPageLayout layout = pageLayout(this.currentPage);
        if (layout != null) {
            layout.recycle2();
            layout.animateButton(currentPage);
        }
    }

    /**
     * Takes the highlight off the line.
     */
    @Override
    public void showSpeed(int speed) {
        clearHighlight(currentPage);
    }

    /**
     * Sets the start mark.
     */
    @Override
    public void showPageProgress(int current, int total) {
        ReadHelper.getInstance().setStart(current, total);
        invalidatePages();
    }

    /**
     * Sets the end mark.
     */
    @Override
    public void updateRange(int rangeStart, int rangeEnd) {
        ReadHelper.getInstance().setEnd(rangeStart, rangeEnd);
        invalidatePages();
    }

    /**
     * Clears the start mark.
     */
    @Override
    public void showEmpty() {
        ReadHelper.getInstance().clearStart();
        invalidatePages();
    }

    /**
     * Clears the end mark.
     */
    @Override
    public void showContent() {
        ReadHelper.getInstance().clearEnd();
        invalidatePages();
    }

    /**
     * The hint of the repeat mode.
     */
    @Override
    public void showError(String errorMsg) {
        mTvReadingDetailTop.setText(errorMsg);
        mTvReadingDetailTop.setVisibility(View.VISIBLE);
    }

    /**
     * A warning.
     */
    @Override
    public void showTitle(String title) {
        ToastUtils.showShort(title);
    }

    /**
     * The translation of the line being read.
     */
    @Override
    public void showMessage(String str) {
        if (!ReadHelper.getInstance().playing || ReadHelper.getInstance().repeatLoop) {
            return;
        }
        mTvReadingDetailTop.setText(str);
        mTvReadingDetailTop.setVisibility(View.VISIBLE);
    }

    /**
     * The title of the unit that starts on the page shown.
     */
    @Override
    public void showToast(String msg) {
        BaseActivity.TitleBarBuilder.with(this).setTitle(msg);
    }

    @Override
    public void setRepeatEnabled(boolean enabled) {
        mImageReadingRepeat.setEnabled(enabled);
    }

    /**
     * Between two lines: the translation of the last one goes.
     */
    @Override
    public void showLoading() {
        if (!ReadHelper.getInstance().repeatLoop) {
            mTvReadingDetailTop.setVisibility(View.GONE);
        }
    }

    /**
     * Before the pages are there, the load failed; afterwards the presenter has reached the end
     * of the free pages, and the VIP offer shows.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (pages == null) {
            statefulLayout.showError(new StateLayoutConfig()
                    .setTitle(getString(R.string.network_error))
                    .setRetryVisible()
                    .setRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statefulLayout.showLoading();
                            readingHelper.loadPages();
                        }
                    }));
            return;
        }
        UserEntity user = userRepository.getCurrentUser();
        if (user == null || !user.vip) {
            VipDialogHelper.show(this);
        }
    }

    @Override
    public void showDrawerItems(List<DrawerItem> readingDrawerItemList) {
        if (drawer != null) {
            return;
        }
        List<DrawerItem> rows = new ArrayList<>();
        // The contents' title takes row 0, so the modules and units are rows 1 and on, the
        // numbering the presenter's page ranges use.
        rows.add(new PrimaryDrawerItem().withName("目录"));
        rows.addAll(readingDrawerItemList);
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withSliderBackgroundColorRes(R.color.white)
                .withDrawerItems(rows)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position,
                                               com.king.reading.widget.drawer.model.interfaces.DrawerItem drawerItem) {
                        if (position < 1) {
                            return true;
                        }
                        if (continuous) {
                            stopContinuous();
                            readingHelper.doPause();
                        }
                        readingHelper.setIndex(0);
                        readingHelper.updateRepeatButtons(position);
                        return false;
                    }
                })
                .build();
    }

    // ---- pages of the pager

    private MyPageLayout pageLayout(int position) {
        for (int i = 0; i < mReadingViewPager.getChildCount(); i++) {
            View child = mReadingViewPager.getChildAt(i);
            if (child.getId() == position && child.getTag(R.id.Read_Page) instanceof MyPageLayout) {
                return (MyPageLayout) child.getTag(R.id.Read_Page);
            }
        }
        return null;
    }

    private void clearHighlight(int position) {
        MyPageLayout layout = pageLayout(position);
        if (layout != null) {
            layout.recycle2();
        }
    }

    private void invalidatePages() {
        for (int i = 0; i < mReadingViewPager.getChildCount(); i++) {
            Object layout = mReadingViewPager.getChildAt(i).getTag(R.id.Read_Page);
            if (layout instanceof MyPageLayout) {
                ((MyPageLayout) layout).invalidate();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (continuous) {
            stopContinuous();
            readingHelper.doPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        PlaybackManager.getInstance().release();
        ReadHelper.getInstance().reset();
        readingHelper.onDestroy();
        super.onDestroy();
    }
}
