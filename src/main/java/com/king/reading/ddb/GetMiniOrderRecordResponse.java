/*
 * Tars-encoded response holding one required list of OrderRecord at tag 0. writeTo writes the list
 * unconditionally, and readFrom reads it back using a one-element template list.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

@TarsStruct
public class GetMiniOrderRecordResponse {

    @TarsStructProperty (order = 0, isRequire = true)
    public List<OrderRecord> records = null;


    /**
     * Rebuilt in the static block below with one default OrderRecord, which readFrom uses as the
     * element template.
     */
    static List<OrderRecord> cache_records = new ArrayList<OrderRecord>();

    public GetMiniOrderRecordResponse() {

    }

    public GetMiniOrderRecordResponse(List<OrderRecord> records) {
        this.records = records;
    }

    public List<OrderRecord> getRecords() {
        return records;
    }

    public void setRecords(List<OrderRecord> records) {
        this.records = records;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a single field the result is 31 plus the list's hash.
        result = 31 * result + TarsUtil.hashCode(records);
        return result;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetMiniOrderRecordResponse)) {
            return false;
        }
        GetMiniOrderRecordResponse other = (GetMiniOrderRecordResponse) obj;
        return (TarsUtil.equals(records, other.records));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(records, 0);
    }

    static {
        cache_records = new ArrayList<OrderRecord>();
        OrderRecord _item = new OrderRecord();
        cache_records.add(_item);
    }

    public void readFrom(TarsInputStream _is) {
        // Required read of tag 0, decoded with cache_records as the type template. The cast
        // restores the element type that the generic read returns untyped.
        this.records = (List<OrderRecord>) _is.read(cache_records, 0, true);
    }
}
