/*
 * Runs a read-along screen. It fetches a book outline into drawer rows plus matching page-range
 * and title lists, fetches a range of pages with their decryption key, and plays each line's
 * encrypted audio through the PlaybackManager singleton. The playback position is the pair index
 * (line on the current page) and position (page in the loaded list); playPage records it, and
 * playCallback moves it on when a line's playback changes state, following repeat settings kept in
 * the ReadHelper singleton. Call init first, because loadBook needs the context and loadPages
 * needs the page bounds. playPage and getPageCount need the pages list, which only loadPages'
 * success callback sets. Starting a line enables the cache switch and starts caches; pausing or
 * finishing a line disables it and restarts the disabled caches.
 */
package com.king.reading.myread;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.R;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.ViewCallback;
import com.king.reading.common.cache.SimpleFileCache;
import com.king.reading.common.cache.CacheRegistry;
import com.king.reading.common.cache.CacheSwitchHolder;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.Line;
import com.king.reading.ddb.Module;
import com.king.reading.ddb.Page;
import com.king.reading.ddb.SecKeyPair;
import com.king.reading.ddb.Unit;
import com.king.reading.model.PageBundle;
import com.king.reading.module.presenter.BasePresenter;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UserRepository;

import dagger.Lazy;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReadPresenter implements BasePresenter<MyReadDetailView> {
    private final static String TAG = "ReadPresent";
    /**
     * Replaced on each loadBook success; findUnitTitle searches it.
     */
    private List<Module> modules = new ArrayList<>();
    private final BookRepo bookRepo;
    private final PageRepo pageRepo;
    private final UserRepository userRepository;
    /**
     * Free-mode page bounds as decimal strings; loadPages parses them with Integer.parseInt, so a
     * non-numeric value throws there.
     */
    private String startPage;
    private String endPage;

    /**
     * Only read by init, to seed position.
     */
    private String endIndex;
    private String bookId;
    private String startId;
    /**
     * Copy of the current user's vip flag, set in loadPages. True selects the audio page bounds
     * and turns off the free-range limits in updateRepeatButtons and checkEnd.
     */
    private boolean isAudioMode;
    private String startAudioPage;
    private String endAudioPage;

    private MyReadDetailView view;
    /**
     * Null until loadPages succeeds; position indexes into it.
     */
    private List<Page> pages;
    /**
     * The page last chosen by playPage; hasNextLine and the key callback read its lines.
     */
    private Page currentPage;
    /**
     * One "start-end" entry per drawer row, appended by loadBook in the same order as titles: each
     * module followed by its units. loadBook never clears it, so a second call appends a second
     * full set.
     */
    private List<String> pageRanges = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;

    //index是控制要播放的这一句
    private int index;
    //position是控制播放完这一句后有没有下一页
    private int position;

    private final SecKeyRepository secKeyRepo;
    private final Lazy<EncryptedFileLoader> decryptionFactory;
    /**
     * Key from the last page bundle; playback requests a fresh key instead of reading this.
     */
    private String secKey;

    @Inject
    public ReadPresenter(BookRepo bookRepo, PageRepo pageRepo, SecKeyRepository secKeyRepo, UserRepository userRepository, Lazy<EncryptedFileLoader> decryptionFactory){
        this.pageRepo = pageRepo;
        this.secKeyRepo = secKeyRepo;
        this.userRepository = userRepository;
        this.decryptionFactory = decryptionFactory;
        this.bookRepo = bookRepo;
    }

    @Override
    public void attachView(MyReadDetailView view) {
        this.view = view;
    }

    public void init(Context context, String startPage, String endPage, String endIndex, String bookId, String startAudioPage, String endAudioPage) {
        this.context = context;
        this.startPage = startPage;
        this.endPage = endPage;
        this.endIndex = endIndex;
        // Starting page index relative to startPage, e.g. endIndex "12" and startPage "10" give
        // position 2. Both must parse as integers or Integer.valueOf throws NumberFormatException.
        this.position = Integer.valueOf(endIndex) - Integer.valueOf(startPage);
        this.bookId = bookId;
        this.startAudioPage = startAudioPage;
        this.endAudioPage = endAudioPage;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Mirrors the end of playCallback.onStateChanged: the cache switch goes off and disabled
     * caches restart, then the player pauses and the view is given the current line index.
     */
    public void doPause(){
        Log.i(TAG,"doPause: ");
        CacheSwitchHolder.getInstance(false);
        CacheRegistry.getInstance().restartDisabledCaches();

        PlaybackManager.getInstance().pause();
        view.showSpeed(index);
    }

    public void replayCurrent(){
        playPage(index, position);
    }

    public void setIndex(int i){
        index = i;
    }

    public void setPosition(int i){
        position = i;
    }

    /**
     * Plays line lineIndex of page pageIndex, both zero-based. A page index past the end is
     * ignored. A null page or a page with no lines is passed to moveToNextPage, which leaves
     * starting the next page to the view. The playback pair is recorded only after these checks,
     * so skipped calls keep the old index and position.
     */
    public void playPage(final int lineIndex, int pageIndex) {
        if(pageIndex >= pages.size()){
            return;
        }
        currentPage = pages.get(pageIndex);
        if (ObjectUtils.isEmpty(currentPage) || ObjectUtils.isEmpty(currentPage.lines)) {
            moveToNextPage();
            return;
        }

        view.showCurrentPage(lineIndex);

        index = lineIndex;
        position = pageIndex;
        // While ReadHelper's playing flag is set, the line's translation is shown at once;
        // otherwise the view shows its loading state.
        if(isPlayingFlag()){
            view.showMessage(currentPage.lines.get(lineIndex).translation);
        }else{
            view.showLoading();
        }
        // Caching stays switched on for the line; playCallback or doPause switches it off again.
        CacheSwitchHolder.getInstance(true);
        CacheRegistry.getInstance().startEnabledCaches();
        // A key is requested for every line. The audio only starts in the success callback, which
        // passes the key to the player along with the line's encrypted sound URL.
        secKeyRepo.refresh().subscribe(new ErrorToastObserver<SecKeyPair>(){

            @Override
            public void handleSuccess(SecKeyPair secKeyPair) {
                // The line index is checked against the page when the key arrives; an out-of-range
                // lineIndex plays nothing and leaves the state set above unchanged.
                if(lineIndex >= currentPage.lines.size()){
                    return;
                }
                String encryptSoundURL = currentPage.lines.get(lineIndex).encryptSoundURL;
                PlaybackManager pm = PlaybackManager.getInstance();
                pm.play(secKeyPair.secKey, encryptSoundURL, playCallback);

            }
        });
        
    }

    /**
     * Shared by every play call. Only onStateChanged acts, and it treats any state change,
     * whatever its value, as the end of the current line.
     */
    PlaybackManager.Callback playCallback = new PlaybackManager.Callback() {
        @Override
        public void onReady() {
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onStateChanged(int state) {
            Log.i(TAG, "playComplete: ");
            view.showSpeed(index);
            view.showLoading();
            // With repeat off, nothing more is queued, so playback stops after each line. With
            // repeat on but not looping, advance plays straight on through the pages.
            if(getState().repeatEnabled){
                if(getState().repeatLoop){
                    if(position < getEndPageIndex() || (position == getEndPageIndex() && index < getEndButtonIndex())){
                        advance();

                    }else{
                        // On wrap, the start line becomes current. If it is on another page, the
                        // view is asked to switch to the start page; on the same page, the start
                        // line is played directly.
                        index = getStartButtonIndex();
                        if( position != getStartPageIndex()){
                            view.setPlayState(getStartPageIndex());
                        }else {
                            replayCurrent();
                        }
                    }
                }else{
                    advance();
                }

            }

            // Runs whether or not another line was queued above.
            CacheSwitchHolder.getInstance(false);
            CacheRegistry.getInstance().restartDisabledCaches();
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * Turns the book outline into one flat drawer list, each module row followed by its unit rows.
     * pageRanges and titles are filled in lockstep, so entry i of the drawer list matches entry i
     * of both. Reads a colour through context, so init must run first.
     */
    public void loadBook() {
        bookRepo.refresh().subscribe(new ErrorToastObserver<Book>(){

            @Override
            public void handleSuccess(Book book) {
                modules = book.modules;
                List moduleItems = Lists.newArrayList();
                //将转换后的Module放到DrawerItem中
                for(Module module : book.modules){
                    ReadingMenuModuleItem moduleItem = new ReadingMenuModuleItem();
                    // The trial badge is hidden when the current user is a VIP.
                    moduleItem.setItemData(module.title, userRepository.getCurrentUser().vip);
                    moduleItems.add(moduleItem);

                    pageRanges.add(module.pageRange.start + "-" + module.pageRange.end);
                    titles.add(module.title);

                    for(Unit unit : module.units){
                        ReadingMenuUnitItem unitItem = new ReadingMenuUnitItem().setItemData(unit.title);
                        moduleItems.add(unitItem.withSelectedColorRes(R.color.reading_detail_outline_selected_bg)
                                .withTextColor(context.getResources().getColor(R.color.reading_detail_outline_unit_text)));

                        pageRanges.add(unit.pageRange.start + "-" + unit.pageRange.end);
                        titles.add(unit.title);
                    }
                }

                view.showDrawerItems(moduleItems);
            }
        });
    }


    /**
     * Does nothing without a current user. The user's vip flag decides which pair of bounds is
     * parsed and requested.
     */
    void loadPages() {
        if(!ObjectUtils.isNotEmpty(userRepository.getCurrentUser())){
            return;
        }
        isAudioMode = userRepository.getCurrentUser().vip;
        startId = userRepository.getCurrentUser().vipStartTime;
        // A VIP reads the VIP page bounds instead of the free ones.
        final int iStartPage = Integer.parseInt(isAudioMode?startAudioPage:startPage);
        final int iEndPage = Integer.parseInt(isAudioMode?endAudioPage:endPage);

        pageRepo.getPages(iStartPage , iEndPage).subscribe(new CallbackObserver<PageBundle>((ViewCallback)view){

            @Override
            public void handleSuccess(PageBundle pageBundle) {
                // The key is given to the shared image loader before the view receives the pages
                // and that same loader.
                decryptionFactory.get().setKey(pageBundle.keyPair.secKey);
                secKey = pageBundle.keyPair.secKey;
                pages = pageBundle.pages;
                view.showPages(pageBundle.pages, decryptionFactory);
            }
        });

    }

    void refreshCurrent() {
        view.showSpeed(index);

    }

    /**
     * progress is a 1-based position in pageRanges (1 to its size, otherwise get throws), and the
     * first entry's range is the base. Outside audio mode, a target ending past the base's end
     * only hides loading. Otherwise the view moves to the target's start minus the base's start.
     * E.g. base "1-10" and target "5-8" give page 4, while target "11-20" is refused for a
     * non-VIP.
     */
    void updateRepeatButtons(int progress) {

        String[] pageRangeStart = pageRanges.get(0).split("-");
        String startPage = pageRangeStart[0];
        String endPage = pageRangeStart[1];
        int startPageNum = Integer.parseInt(startPage);
        int endPageNum = Integer.parseInt(endPage);

        String pageRange = pageRanges.get(progress - 1);

        String[] pageNums = pageRange.split("-");
        int pageNum = Integer.parseInt(pageNums[0]);
        int pageEnd = Integer.parseInt(pageNums[1]);

        if(!isAudioMode && pageEnd > endPageNum){
            view.hideLoading();
            return;
        }

        int prg = pageNum - startPageNum;

        view.setPlayState(prg);
    }

    /**
     * Toasts the title of the first unit, in module order, whose range starts exactly at pager.
     * Module ranges are not matched, and no match shows nothing.
     */
    public void findUnitTitle(int pager) {
        for(Module module: modules){
            for(Unit unit : module.units){
                if(unit.pageRange.start == pager){
                    String t = unit.title;
                    view.showToast(t);
                    return;
                }
            }
        }
    }



    @SuppressLint("CheckResult")
    public void preloadAudio(final int pageIndex) {
        Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<String>> e) throws Exception {
                // With no pages, the emitter is never signalled, so the subscriber receives
                // nothing.
                if(ObjectUtils.isEmpty(pages)){
                    return;
                }

                List<String> urlList = Lists.newArrayList();
                if(pageIndex %3 == 0) {
                    for (Line line : pages.get(pageIndex).lines) {
                        urlList.add(line.encryptSoundURL);
                    }
                    if (pageIndex + 1 < pages.size()) {
                        for (Line line : pages.get(pageIndex + 1).lines) {
                            urlList.add(line.encryptSoundURL);
                        }
                    }
                    if (pageIndex + 2 < pages.size()) {
                        for (Line line : pages.get(pageIndex + 2).lines) {
                            urlList.add(line.encryptSoundURL);
                        }
                    }
                }
                e.onSuccess(urlList);
            }
        }).subscribeOn(Schedulers.io())
         .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        preloadList((List)o);
                    }

                    public void preloadList(@NonNull List<String> urlList) throws Exception {
                        if(!urlList.isEmpty()) {
                            // Registers the URL list with the shared CacheRegistry, using the
                            // application instance and a simple file cache factory.
                            CacheRegistry.getInstance().addCache(App.getInstance(), urlList, new SimpleFileCache.SimpleFileCacheFactory());
                        }
                    }
         });
    }

    /**
     * progress is a zero-based page index. Outside audio mode, reaching the last page (e.g.
     * progress 4 of 5 pages) hides loading.
     */
    void checkEnd(int progress) {
        if(!isAudioMode && getPageCount() == (progress+1) ){
            view.hideLoading();
        }
    }

    void logIndexes(){
        Log.i(TAG, "mIndex:"+index +" ,mCurrentPositon:"+position);
        Log.i(TAG, "startButtonIndex:"+getStartButtonIndex()+"\nendButtonIndex:"+getEndButtonIndex()+"\nstartPageIndex:"+getStartPageIndex()+"\nendPageIndex:"+getEndPageIndex());
    }

    /**
     * hasNextLine increments index itself when the page has another line. So false means index
     * already points at the next line to play here, and true means the page is finished.
     */
    private void advance(){
        if(hasNextLine()){
            moveToNextPage();
        }else{
            playPage(index, position);
        }
    }

    private void moveToNextPage() {
        if(position < getPageCount() -1){
            index = 0;
            view.setPlayState(++position);
            logIndexes();

        }else{
            view.refreshPage();
        }
    }

    /**
     * Returns true when index is on the page's last line. Otherwise it advances index by one as a
     * side effect and returns false.
     */
    private boolean hasNextLine (){
        if(index < currentPage.lines.size()-1){
            ++index;
            return false;
        }else{
            return true;
        }
    }

    /**
     * Throws NullPointerException before loadPages succeeds.
     */
    public int getPageCount(){
        return pages.size();
    }

    /**
     * With neither range end chosen, a looping repeat ignores the click and anything else plays
     * from the current line. Once either end is chosen, the chosen line is passed to the view call
     * the selection handlers use for the other end. Play then starts at the start line: directly
     * if it is on the current page, otherwise after asking the view to switch pages.
     */
    public void onPlayButtonClick(){
        Log.i(TAG, "playButtonClick: ");
        if(!isStartSelected() && !isEndSelected()){
            if(getState().repeatLoop){
                return;
            }
        }else{

            if(!isEndSelected()){
                view.updateRange(getStartButtonIndex(), getStartPageIndex());
            }else if(!isStartSelected()){
                view.showPageProgress(getEndButtonIndex(), getEndPageIndex());
            }

            index = getStartButtonIndex();
            if( position != getStartPageIndex()){
                view.setPlayState(getStartPageIndex());
                return;
            }
            view.showLoading();
        }

        playPage(index, position);
    }

    /**
     * The repeat range, the selection flags and the playing flag are read from
     * ReadHelper.getInstance() on every call, not cached here.
     */
    private ReadHelper getState() {
        return ReadHelper.getInstance();
    }

    /**
     * Repeat is offered only when a page is given.
     */
    public void setRepeatEnabled(Page page){
        view.setRepeatEnabled(page!= null);
    }

    /**
     * Routes a line tap by how much of the range is set. Both ends set goes to handleRepeatClick;
     * only a start goes to choosing the end; only an end goes to choosing the start. With neither
     * set, the tap goes to showPageProgress, the call handleSelectStart uses for a valid start.
     * The hint is refreshed after every tap.
     */
    public void onRepeatClick(int buttonIndex, int pageIndex){
        Log.i(TAG, "clickBtnWhenRepeat: ");
        if(isStartSelected() && isEndSelected()){
            handleRepeatClick(buttonIndex, pageIndex);
        }else if(isStartSelected() || isEndSelected()){
            if(isStartSelected()){
                handleSelectEnd(buttonIndex, pageIndex);

            }else{
                handleSelectStart(buttonIndex, pageIndex);

            }
        }else if(!isStartSelected() && !isEndSelected()){
            view.showPageProgress(buttonIndex, pageIndex);
        }

        updateHint();
    }

    /**
     * The hint names the next missing step, start before end, and is shown through showError.
     */
    void updateHint() {
        String hint;
        if (!isStartSelected()) {
            hint = context.getString(R.string.select_start_text);
        } else if (!isEndSelected()) {
            hint = context.getString(R.string.select_end_text);
        } else {
            hint = context.getString(R.string.click_play_text);
        }
        view.showError(hint);
    }

    /**
     * With both ends set, only a tap on exactly the end line or exactly the start line reaches the
     * view; other lines are ignored.
     */
    private void handleRepeatClick(int buttonIndex, int pageIndex){
        if(buttonIndex == getEndButtonIndex() && pageIndex == getEndPageIndex()){
            view.showContent();
        }else if(buttonIndex == getStartButtonIndex() && pageIndex == getStartPageIndex()){
            view.showEmpty();
        }
    }

    private void handleSelectStart(int buttonIndex, int pageIndex) {
        if(buttonIndex == getEndButtonIndex() && pageIndex == getEndPageIndex()){
            view.showContent();
            return;
        }
        if (pageIndex < getEndPageIndex() || (buttonIndex < getEndButtonIndex() && pageIndex == getEndPageIndex())) {
            view.showPageProgress(buttonIndex, pageIndex);
        }else {
            view.showTitle("开始句不能在结束句之后");
        }
    }

    private void handleSelectEnd(int buttonIndex, int pageIndex) {
        if(buttonIndex == getStartButtonIndex() && pageIndex == getStartPageIndex()){
            view.showEmpty();
            return;
        }
        if (pageIndex > getStartPageIndex() || (buttonIndex > getStartButtonIndex() && pageIndex == getStartPageIndex())) {
            view.updateRange(buttonIndex, pageIndex);
        }else {
            view.showTitle("结束句不能选择在起始句的前面");
        }
    }

    private int getEndButtonIndex(){
        return getState().endLineIndex;
    }

    private int getStartButtonIndex(){
        return getState().startLineIndex;
    }

    private int getEndPageIndex(){
        return getState().endPageIndex;
    }

    private int getStartPageIndex(){
        return getState().startPageIndex;
    }

    private boolean isEndSelected(){
        return getState().endSelected;
    }

    private boolean isStartSelected(){
        return getState().startSelected;
    }

    private boolean isPlayingFlag(){
        return getState().playing;
    }
}
