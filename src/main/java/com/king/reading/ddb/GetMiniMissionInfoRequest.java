/*
 * Tars-encoded request holding two required int identifiers, a book ID at tag 0 and a mission ID
 * at tag 1. writeTo and readFrom use the same tags in the same order, and equals and hashCode
 * cover both fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetMiniMissionInfoRequest {

    @TarsStructProperty (order = 0, isRequire = true)
    public int bookID = 0;

    @TarsStructProperty (order = 1, isRequire = true)
    public int missionID = 0;

    public GetMiniMissionInfoRequest() {

    }

    public GetMiniMissionInfoRequest(int bookID, int missionID) {
        this.bookID = bookID;
        this.missionID = missionID;
    }

    public int getBookID() {
        return bookID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public int getMissionID() {
        return missionID;
    }

    public void setMissionID(int missionID) {
        this.missionID = missionID;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For field hashes a and b this yields (31 + a) * 31 + b, so swapping the two values
        // generally changes the hash.
        result = 31 * result + TarsUtil.hashCode(bookID);
        result = 31 * result + TarsUtil.hashCode(missionID);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetMiniMissionInfoRequest)) {
            return false;
        }
        GetMiniMissionInfoRequest other = (GetMiniMissionInfoRequest) obj;
        return (TarsUtil.equals(bookID, other.bookID)
                && TarsUtil.equals(missionID, other.missionID));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(bookID, 0);
        _os.write(missionID, 1);

    }

    public void readFrom(TarsInputStream _is) {
        // Passing the current field as the first argument selects the int overload of read. Both
        // tags are required, so the values must come from the stream.
        this.bookID = _is.read(bookID, 0, true);
        this.missionID = _is.read(missionID, 1, true);

    }
}
