/*
 * Contract for registering a list view and asking it for data.
 */
package com.king.reading.base.callback;

import com.king.reading.base.data.DataView;

public interface Presenter<T> {

    void attachView(DataView<T> dataView);

    void loadData();
}
