/*
 * Holds the counts for one animation group as a Tars struct: its id, how many animations have been
 * organized in total, the page capacity and the number needed. The four int fields use tags 0 to
 * 3, and writeTo, readFrom, equals and hashCode each walk all four in that order. A new field
 * therefore has to be added to each of them with the next free tag.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class AnimationGroup {

    /**
     * Tag 0 is written first and read first; like the other three fields, it is required when
     * decoding.
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public int groupId = 0;

    /**
     * 组织动画总 个数
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public int totalOrganizedNumber = 0;

    /**
     * 动画页capcity
     */
    @TarsStructProperty(order = 2, isRequire = true)
    public int capacity = 4;

    /**
     * 需要的个数
     */
    @TarsStructProperty(order = 3, isRequire = true)
    public int needNumber = 4;

    /**
     * Starts capacity and needNumber at 4 and the other two fields at 0. Because readFrom passes
     * the current value into each read, these are the values handed to the stream before the
     * decoded ones replace them.
     */
    public AnimationGroup() {
    }

    public AnimationGroup(int groupId, int totalOrganizedNumber, int capacity, int needNumber) {
        this.groupId = groupId;
        this.totalOrganizedNumber = totalOrganizedNumber;
        this.capacity = capacity;
        this.needNumber = needNumber;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getTotalOrganizedNumber() {
        return totalOrganizedNumber;
    }

    public void setTotalOrganizedNumber(int totalOrganizedNumber) {
        this.totalOrganizedNumber = totalOrganizedNumber;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getNeedNumber() {
        return needNumber;
    }

    public void setNeedNumber(int needNumber) {
        this.needNumber = needNumber;
    }

    @Override
    public int hashCode() {
        // With four fields the result expands to 923521 + 29791*h(groupId) +
        // 961*h(totalOrganizedNumber) + 31*h(capacity) + h(needNumber), in int arithmetic that
        // wraps on overflow.
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(groupId);
        __result = 31 * __result + TarsUtil.hashCode(totalOrganizedNumber);
        __result = 31 * __result + TarsUtil.hashCode(capacity);
        __result = 31 * __result + TarsUtil.hashCode(needNumber);
        return __result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof AnimationGroup)) {
            return false;
        }

        AnimationGroup other = (AnimationGroup) obj;
        return (TarsUtil.equals(this.groupId, other.groupId))
                && (TarsUtil.equals(this.totalOrganizedNumber, other.totalOrganizedNumber))
                && (TarsUtil.equals(this.capacity, other.capacity))
                && (TarsUtil.equals(this.needNumber, other.needNumber));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.groupId, 0);
        _os.write(this.totalOrganizedNumber, 1);
        _os.write(this.capacity, 2);
        _os.write(this.needNumber, 3);
    }

    public void readFrom(TarsInputStream _is) {
        // All four reads are required, so decoding fails when any of tags 0 to 3 is absent instead
        // of keeping the constructor defaults of 0 or 4.
        this.groupId = (int) _is.read(this.groupId, 0, true);
        this.totalOrganizedNumber = (int) _is.read(this.totalOrganizedNumber, 1, true);
        this.capacity = (int) _is.read(this.capacity, 2, true);
        this.needNumber = (int) _is.read(this.needNumber, 3, true);
    }

}
