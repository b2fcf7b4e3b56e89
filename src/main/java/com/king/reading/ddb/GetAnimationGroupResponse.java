/*
 * Wraps a single AnimationGroup as required tag 0 of a Tars struct. writeTo emits it, and readFrom
 * decodes it back using a static AnimationGroup created at class load as the type template. equals
 * and hashCode depend only on that one field.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class GetAnimationGroupResponse {
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public AnimationGroup groupInfo = null;

    public GetAnimationGroupResponse() {
    }

    public GetAnimationGroupResponse(AnimationGroup groupInfo) {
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
        int __result = 1;
        // With one field the hash is 31*1 + h(groupInfo) = 31 + h(groupInfo).
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(groupInfo);
        return __result;
    }

    @Override
    public boolean equals(Object __o) {
        if (this == __o) {
            return true;
        }
        if (__o == null) {
            return false;
        }
        if (!(__o instanceof GetAnimationGroupResponse)) {
            return false;
        }
        GetAnimationGroupResponse __o1 = (GetAnimationGroupResponse) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(groupInfo, __o1.groupInfo)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(groupInfo, 0);
    }

    static AnimationGroup cache_groupInfo;

    static {
        cache_groupInfo = new AnimationGroup();
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {
        // The tag is required, so a stream without tag 0 fails to decode.
        this.groupInfo = (AnimationGroup) _is.read(cache_groupInfo, 0, true);
    }
}
