/*
 * Plain row model for a notice, mapped and cached by id in NoticeEntity_Table.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class NoticeEntity extends b_2 {

    public int id;

    public String title;

    public String content;

    public long createTime;

    public String jumpURL;

    public long userId;

}
