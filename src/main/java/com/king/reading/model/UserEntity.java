/*
 * App-side user profile that EntityMapper maps from a ddb User. EntityMapper leaves account and
 * courseIds unset.
 */
package com.king.reading.model;

public class UserEntity {
    public String account;
    public String nickName;
    public String avatar;
    public String schoolName;
    public String className;
    public long userId = 0;
    public long usingBook;
    public boolean firstLogin;
    public boolean vip;
    public String courseIds;
    public String vipStartTime;
    public String vipEndTime;
    public String vipDescription;

    /**
     * Hashes the toString text, so every field feeds the hash. Changing any field changes
     * hashCode, and an instance changed while it is in a hash-based collection is no longer found
     * under its old hash.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "UserEntity{" +
                "userId=" + userId +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", className='" + className + '\'' +
                ", usingBook=" + usingBook +
                ", firstLogin=" + firstLogin +
                ", vip=" + vip +
                ", courseIds='" + courseIds + '\'' +
                ", vipStartTime='" + vipStartTime + '\'' +
                ", vipEndTIme='" + vipEndTime + '\'' +
                ", vipDescription='" + vipDescription + '\'' +
                '}';
    }
}
