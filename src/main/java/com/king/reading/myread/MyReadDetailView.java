/*
 * Defines the calls a presenter makes on the reading detail screen. These cover switching among
 * loading, content, empty and error states, showing pages and drawer items, and reporting play
 * state, speed, progress and repeat availability.
 */
package com.king.reading.myread;

import com.king.reading.ddb.Page;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.module.mvp.ViewMarker;
import com.king.reading.widget.drawer.model.item.DrawerItem;

import java.util.List;

import dagger.Lazy;

public interface MyReadDetailView extends ViewMarker {

    void refreshPage();

    void showToast(String msg);

    void showContent();

    void showError(String errorMsg);

    void setPlayState(int playState);

    void showEmpty();

    void showMessage(String str);

    void updateRange(int rangeStart, int rangeEnd);

    void showSpeed(int speed);

    void showTitle(String title);

    void setRepeatEnabled(boolean enabled);

    /**
     * Pages arrive with a Lazy loader, so the loader is not created until the view first calls
     * get() on it.
     */
    void showPages(List<Page> list, Lazy<EncryptedFileLoader> encryptedFileLoaderLazy);

    void showDrawerItems(List<DrawerItem> readingDrawerItemList);

    void showPageProgress(int current, int total);

    void showCurrentPage(int currentPage);

    void hideLoading();

    void showLoading();
}
