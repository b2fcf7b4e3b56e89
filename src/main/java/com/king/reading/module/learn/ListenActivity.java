/*
 * Loads the current book through user.refresh(), fetches the pages of the range the user may play
 * through session.getPages, and turns units and pages into rows of a list that the adapter draws.
 * Playback is a cursor of pageIndex and lineIndex: playLine plays the line under it through
 * PlaybackManager, each line end returns on the main thread through lineEnded and moves the cursor
 * on, and stopTape resets it. The flags playing and paused and the token playCount, shared by
 * these methods, decide whether a late callback or key fetch may still start a line. Loading waits
 * for storage permission.
 */
package com.king.reading.module.learn;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CheckableImageButton;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.MultiItemAdapter;
import com.king.reading.common.adapter.entity.AdapterItem;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.common.util.VipDialogHelper;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.Line;
import com.king.reading.ddb.Module;
import com.king.reading.ddb.Page;
import com.king.reading.ddb.PageRange;
import com.king.reading.ddb.SecKeyPair;
import com.king.reading.ddb.Unit;
import com.king.reading.model.PageBundle;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import permissions.dispatcher.PermissionUtils;

/**
 * The tape: the units and pages of the book in use, and a play/pause button that plays the lines
 * of the pages one after another, from the page chosen in the list to the end. Without VIP only
 * the first module plays; the other units are listed locked.
 */
@Route(path = "/learn/listen")
public class ListenActivity extends RecyclerViewActivity<ListenActivity.TapeItem> {
    /**
     * Both permissions must be held before onInitData loads anything.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Inject
    PageRepo session;
    @Inject
    SecKeyRepository settings;
    @Inject
    UserRepository api;
    @Inject
    BookRepo user;

    ConstraintLayout mListenTop;
    CheckableImageButton playToggle;

    private TextView nowPlaying;
    /**
     * On the main looper so that player callbacks, posted through it, change the cursor on the
     * same thread as the clicks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared with the adapter, so buildItems refills this list in place rather than replacing it.
     */
    private final List<TapeItem> items = new ArrayList<>();
    private List<Page> pages = new ArrayList<>();
    private String secKey;
    /** The book the pages were loaded for; set by the load. */
    private volatile Book tapeBook;
    /**
     * Index into the loaded pages, not the page number of the book.
     */
    private int pageIndex;
    private int lineIndex;
    /**
     * Stopped, playing and paused are the only states: playing and paused are never both true.
     */
    private boolean playing;
    private boolean paused;
    /**
     * Counts the lines started, so the end of a line that was broken off starts nothing.
     */
    private int playCount;

    /**
     * A row of the tape: a unit (locked without VIP when its pages are not loaded) or a page.
     */
    static class TapeItem implements AdapterItem {
        static final int TYPE_UNIT = 0;
        static final int TYPE_PAGE = 1;

        final int type;
        final String title;
        /** Index of the page in the loaded pages; -1 for a unit. */
        final int pageIndex;
        final boolean locked;

        TapeItem(int type, String title, int pageIndex, boolean locked) {
            this.type = type;
            this.title = title;
            this.pageIndex = pageIndex;
            this.locked = locked;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen;
    }

    /**
     * Loads the tape once storage may be used. BaseActivity calls this before the list exists,
     * which is skipped; ListenActivityPermissions calls it once storage is granted.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The adapter is null on the early call, before the list exists, and a missing permission
        // means the load waits for the permission helper's call.
        if (getAdapter() == null || !PermissionUtils.hasSelfPermissions(this, STORAGE)) {
            return;
        }
        onRefresh();
    }

    @Override
    public void initView() {
        setAutoRefresh(false);
        setSwipeEnabled(false);
        super.initView();
        BaseActivity.TitleBarBuilder.with(this).setTitle("听磁带").build();
        // Must be found before showState, which writes to it.
        nowPlaying = (TextView) mListenTop.findViewById(R.id.tv_listen_now);
        showState();
        ListenActivityPermissions.startWithPermissionCheck(this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ListenActivityPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public BaseQuickAdapter<TapeItem, BaseViewHolder> createAdapter() {
        return new MultiItemAdapter<TapeItem, BaseViewHolder>(items) {
            {
                addItemType(TapeItem.TYPE_UNIT, R.layout.item_listen_unit);
                addItemType(TapeItem.TYPE_PAGE, R.layout.item_listen_page);
            }

            @Override
            protected void convert(BaseViewHolder helper, TapeItem item) {
                if (item.type == TapeItem.TYPE_UNIT) {
                    helper.setText(R.id.tv_listen_unit, item.title);
                    helper.setVisible(R.id.image_listen_unit_vip, item.locked);
                } else {
                    helper.setText(R.id.tv_listen_page, item.title);
                    // The page under the cursor is drawn selected; since convert reads pageIndex
                    // directly, any cursor change needs notifyDataSetChanged to show.
                    helper.getView(R.id.tv_listen_page).setSelected(item.pageIndex == pageIndex);
                }
            }
        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                user.refresh()
                        .flatMap(new Function<Book, SingleSource<PageBundle>>() {
                            @Override
                            public SingleSource<PageBundle> apply(Book book) throws Exception {
                                // Kept for handleSuccess, which gets only the pages and still
                                // needs the book to build the rows.
                                tapeBook = book;
                                PageRange range = playableRange(book);
                                return session.getPages(range.start, range.end);
                            }
                        })
                        .compose(ListenActivity.this.<PageBundle>bindToLifecycle())
                        .subscribe(new CallbackObserver<PageBundle>(ListenActivity.this) {
                            @Override
                            public void handleSuccess(PageBundle bundle) {
                                // A null page list becomes empty, which playToggle and showState
                                // treat as nothing to play.
                                pages = bundle.pages == null ? new ArrayList<Page>() : bundle.pages;
                                // A reload puts the cursor back on the first line of the first
                                // loaded page.
                                pageIndex = 0;
                                lineIndex = 0;
                                buildItems(tapeBook, pages);
                                setData(items);
                                showState();
                            }
                        });
            }

            @Override
            public void attachView(DataView dataView) {
                dataView.addData(null);
            }
        };
    }

    /**
     * The whole book with VIP, otherwise its first module.
     */
    private PageRange playableRange(Book book) {
        if (api.getCurrentUser() != null && api.getCurrentUser().vip) {
            return book.pageRange;
        }
        // Assumes the book has at least one module; without VIP only its range is fetched.
        return book.modules.get(0).pageRange;
    }

    /**
     * One row per unit and one per loaded page of it; the page n of the book is pages[n - start].
     */
    private void buildItems(Book book, List<Page> loaded) {
        // The same range as the load, so index 0 of the loaded pages is page start of the book.
        int start = playableRange(book).start;
        int count = loaded.size();
        List<TapeItem> rows = new ArrayList<>();
        for (Module module : book.modules) {
            if (module.units == null) {
                continue;
            }
            for (Unit unit : module.units) {
                // Example: without VIP the first module covers pages 1 to 20, so start is 1 and 20
                // pages load; a unit starting at page 21 gives 21 - 1 = 20, not below 20, so it is
                // locked and gets no page rows.
                boolean locked = unit.pageRange.start - start >= count;
                rows.add(new TapeItem(TapeItem.TYPE_UNIT, unit.title + " " + unit.name, -1, locked));
                for (int page = unit.pageRange.start; page <= unit.pageRange.end; page++) {
                    // A unit on pages 5 to 8 gives indices 4 to 7, and the rows read as its book
                    // page numbers 5 to 8.
                    int index = page - start;
                    if (index >= 0 && index < count) {
                        rows.add(new TapeItem(TapeItem.TYPE_PAGE, "第" + page + "页", index, false));
                    }
                }
            }
        }
        items.clear();
        items.addAll(rows);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TapeItem item = (TapeItem) adapter.getItem(position);
        // Unit rows only open the VIP dialog when locked; an unlocked unit row does nothing.
        if (item.type == TapeItem.TYPE_UNIT) {
            if (item.locked) {
                VipDialogHelper.show(this);
            }
            return;
        }
        pageIndex = item.pageIndex;
        lineIndex = 0;
        adapter.notifyDataSetChanged();
        // A running or paused tape jumps to the chosen page and plays from its first line; a
        // stopped tape only moves the cursor, shown as the start text.
        if (playing || paused) {
            playing = true;
            paused = false;
            playLine();
        }
        showState();
    }

    /**
     * Plays from the chosen page, pauses, or goes on after a pause.
     */
    public void playToggle(View view) {
        // With nothing loaded the button's own check is undone so it does not show a playing
        // state.
        if (pages.isEmpty()) {
            playToggle.setChecked(false);
            return;
        }
        if (playing) {
            playing = false;
            paused = true;
            PlaybackManager.getInstance().pause();
        } else if (paused) {
            playing = true;
            paused = false;
            PlaybackManager.getInstance().resume();
        } else {
            playing = true;
            playLine();
        }
        showState();
    }

    /**
     * Plays the line at the cursor; pages without lines are skipped, and after the last line the
     * tape stops at the start.
     */
    private void playLine() {
        while (pageIndex < pages.size() && (pages.get(pageIndex).lines == null || lineIndex >= pages.get(pageIndex).lines.size())) {
            pageIndex++;
            lineIndex = 0;
        }
        if (pageIndex >= pages.size()) {
            stopTape();
            ToastUtils.showShort("磁带播放完了");
            return;
        }
        getAdapter().notifyDataSetChanged();
        showState();
        // Each started line takes a new token; a callback or key fetch holding an older one is
        // ignored.
        final int count = ++playCount;
        final Line line = pages.get(pageIndex).lines.get(lineIndex);
        if (secKey != null) {
            play(count, line);
            return;
        }
        // The key is fetched only once and then reused for every later line.
        settings.refresh()
                .compose(this.<SecKeyPair>bindToLifecycle())
                .subscribe(new ErrorToastObserver<SecKeyPair>() {
                    @Override
                    public void handleSuccess(SecKeyPair pair) {
                        secKey = pair.secKey;
                        // The user may have paused, stopped or picked another page while the key
                        // was loading; then this line no longer plays.
                        if (count == playCount && playing) {
                            play(count, line);
                        }
                    }
                });
    }

    private void play(final int count, Line line) {
        PlaybackManager.getInstance().play(secKey, line.encryptSoundURL, new PlaybackManager.Callback() {
            @Override
            public void onReady() {
            }

            @Override
            public void onStateChanged(int state) {
                // Every state change and every error is taken as the end of this line, tagged with
                // its token.
                lineEnded(count);
            }

            @Override
            public void onError(Throwable e) {
                lineEnded(count);
            }

            @Override
            public void onProgress(int percent) {
            }
        });
    }

    private void lineEnded(final int count) {
        // Posted to the main thread because the player may call back on another one.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stale or paused playback ends here, so a callback raised by a pause or by an
                // older line never moves the cursor.
                if (count != playCount || !playing) {
                    return;
                }
                lineIndex++;
                playLine();
            }
        });
    }

    private void stopTape() {
        playing = false;
        paused = false;
        // Invalidates any pending line end or key fetch, so nothing restarts after the stop.
        playCount++;
        pageIndex = 0;
        lineIndex = 0;
        PlaybackManager.getInstance().pause();
        getAdapter().notifyDataSetChanged();
        showState();
    }

    private void showState() {
        playToggle.setChecked(playing);
        playToggle.setImageResource(playing ? R.mipmap.ic_listen_pause : R.mipmap.ic_listen_play);
        if (pages.isEmpty()) {
            nowPlaying.setText("");
        } else if (playing || paused) {
            // The prefix follows paused, and the page is named by its row title.
            nowPlaying.setText((paused ? "已暂停：" : "正在播放：") + pageTitle(pageIndex));
        } else {
            nowPlaying.setText("从" + pageTitle(pageIndex) + "开始播放");
        }
    }

    private String pageTitle(int index) {
        // Unit rows hold -1, so only a page row can match a valid index; an index with no row
        // gives an empty title.
        for (TapeItem item : items) {
            if (item.pageIndex == index) {
                return item.title;
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Drops posted line ends, and with playing false a key fetch still arriving plays nothing
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        playing = false;
        PlaybackManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public int getItemSpacing() {
        return 0;
    }
}
