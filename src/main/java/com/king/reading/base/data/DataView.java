/*
 * Contract for a list view that receives a whole list or a further page of items, builds its
 * adapter and exposes its presenter.
 */
package com.king.reading.base.data;

import com.king.reading.base.callback.Presenter;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * "数据" 相关View
 */

public interface DataView<T> {

    void setData(List<T> data);

    void addData(List<T> data);

    BaseQuickAdapter<T, ? extends BaseViewHolder> createAdapter();

    Presenter getPresenter();
}
