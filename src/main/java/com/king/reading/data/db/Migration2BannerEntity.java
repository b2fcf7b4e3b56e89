package com.king.reading.data.db;

import com.king.reading.data.entities.BannerEntity;
import com.king.reading.data.entities.BannerEntity_Table;
import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

/**
 * Adds the bannerId and shareImageUrl columns to the BannerEntity table.
 */
public class Migration2BannerEntity extends a_2<BannerEntity> {

    /**
     * Creates an instance of this class with the specified model class to
     * migrate to.
     *
     * @param table The model class we use to migrate to.
     */
    public Migration2BannerEntity(Class<BannerEntity> table) {
        super(table);
    }

    /**
     * Queues the two ADD COLUMN changes for BannerEntity; rows that already exist get NULL in both
     * new columns, so readers must allow a null shareImageUrl.
     */
    @Override
    public void onPreMigrate() {
        addColumn(d_2.TEXT, BannerEntity_Table.bannerId.e().b());
        addColumn(d_2.TEXT, BannerEntity_Table.shareImageUrl.e().b());
    }


}
