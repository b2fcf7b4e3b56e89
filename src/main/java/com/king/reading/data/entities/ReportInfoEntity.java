/*
 * Holds one ReportInfoEntity_Table row: text id (the key), message and state.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class ReportInfoEntity extends b_2 {
    public String id;
    public String message;
    public int state;
}
