/*
 * View contract for extension screens: a MenuItem data view that can show its content.
 */
package com.king.reading.module.mvp;

import com.king.reading.base.data.DataView;
import com.king.reading.model.MenuItem;

public interface ExtensionContractView extends DataView<MenuItem> {
    void showContent();
}
