/*
 * Wraps a single AnimationGroup as required Tars tag 0. readFrom decodes that group from the
 * stream using a shared static template instance to name its type.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class OpenAnimationGroupResponse {
    @TarsStructProperty(order = 0, isRequire = true)
    public AnimationGroup groupInfo = null;

    public OpenAnimationGroupResponse (){
    }

    public OpenAnimationGroupResponse(AnimationGroup groupInfo){
        this.groupInfo = groupInfo;
    }

    public AnimationGroup getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(AnimationGroup groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public int hashCode() {
        // With one field, the result is 31 + h(groupInfo).
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(groupInfo);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof OpenAnimationGroupResponse)) {
            return false;
        }
        OpenAnimationGroupResponse other = (OpenAnimationGroupResponse) obj;
        return (
            TarsUtil.equals(groupInfo, other.groupInfo)
        );
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(groupInfo, 0);
    }

    /**
     * A shared AnimationGroup used only to tell the stream which struct to decode at tag 0.
     */
    static AnimationGroup cacheGroupInfo;

    static {
        cacheGroupInfo = new AnimationGroup();
    }

    public void readFrom(TarsInputStream _is) {
        // Tag 0 is required, so a response without a group fails to decode; the decoded group
        // replaces groupInfo.
        this.groupInfo = (AnimationGroup) _is.read(cacheGroupInfo, 0, true);
    }
}
