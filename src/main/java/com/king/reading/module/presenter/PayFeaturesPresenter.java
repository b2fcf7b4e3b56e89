/*
 * Builds a list of four fixed feature rows, made in the constructor, followed by one row per
 * product from ProductRepo's refresh. loadData rebuilds the list and hands it to the view stored
 * by either attachView overload, so a view must be attached before the response arrives. items is
 * shared: getItems returns it directly, and each successful load changes it in place.
 */
package com.king.reading.module.presenter;

import com.king.reading.R;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.ddb.GetProductResponse;
import com.king.reading.ddb.Product;
import com.king.reading.model.MenuItem;
import com.king.reading.module.mvp.ExtensionContractView;
import com.king.reading.repository.ProductRepo;
import com.king.reading.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the VIP screen: what VIP opens (the fourth row, the whole book, is marked for users
 * without VIP), then one row per product on sale, whose count is the product to order.
 */
public class PayFeaturesPresenter implements Presenter<MenuItem> {
    private final ProductRepo productRepo;
    /**
     * Always starts with the four feature rows, and only loadData's handleSuccess changes it.
     */
    private final List<MenuItem> items = new ArrayList<>();
    private DataView<MenuItem> view;

    public PayFeaturesPresenter(UserRepository userRepository, ProductRepo productRepo) {
        this.productRepo = productRepo;
        items.add(new MenuItem(R.mipmap.ic_feature_read, "点读", "课本每一句都能点读", false, 0));
        items.add(new MenuItem(R.mipmap.ic_feature_listen, "听写", "单词听写不限次数", false, 0));
        items.add(new MenuItem(R.mipmap.ic_feature_follow, "闯关", "跟读闯关全部开放", false, 0));
        items.add(new MenuItem(R.mipmap.ic_feature_book, "全书", "全书单元全部解锁", false, 0));
    }

    /**
     * The field is a DataView<MenuItem>, so this overload stores its ExtensionContractView in the
     * same field as the other overload.
     */
    public void attachView(ExtensionContractView view) {
        this.view = view;
    }

    @Override
    public void attachView(DataView<MenuItem> dataView) {
        this.view = dataView;
    }

    @Override
    public void loadData() {
        productRepo.refresh().subscribe(new ErrorToastObserver<GetProductResponse>() {
            @Override
            public void handleSuccess(GetProductResponse response) {
                // Copies the four feature rows first, so each refresh drops the earlier product
                // rows instead of adding to them. With 3 products the list holds 7 rows after
                // every load, never 10. An empty products list leaves just the four.
                List<MenuItem> rows = new ArrayList<>(items.subList(0, 4));
                for (Product product : response.products) {
                    // Product rows use the four-argument constructor with 1 as the last argument,
                    // where feature rows pass 0.
                    rows.add(new MenuItem(product.months, product.name, product.productID, 1));
                }
                // clear and addAll keep the same list object, so a caller holding the list from
                // getItems sees the new rows.
                items.clear();
                items.addAll(rows);
                view.setData(items);
            }
        });
    }

    public List<MenuItem> getItems() {
        return items;
    }
}
