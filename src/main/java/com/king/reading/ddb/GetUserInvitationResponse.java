/*
 * Response summarising a user's invitations: how many users were invited, the VIP time earned, and
 * a nested ReceiveVIP struct. All three are required Tars fields at tags 0, 1 and 2. writeTo
 * writes them in tag order with no null checks, and readFrom decodes them in the same order,
 * taking the nested struct's type from a static template. equals and hashCode compare all three
 * fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetUserInvitationResponse {

	/**
	 * 已邀请用户数量
	 */
    @TarsStructProperty(order = 0, isRequire = true)
	public int invitedUsers = 0;

	/**
	 * 邀请获得VIP时长
	 */
    @TarsStructProperty(order = 1, isRequire = true)
	public int awardVIPDuration = 0;

	/**
	 * 限时领取VIP详情
	 */
    @TarsStructProperty(order = 2, isRequire = true)
	public com.king.reading.ddb.ReceiveVIP receiveVIP = null;

    public GetUserInvitationResponse() {
    }

    public GetUserInvitationResponse(int invitedUsers, int awardVIPDuration, com.king.reading.ddb.ReceiveVIP receiveVIP) {
        this.invitedUsers = invitedUsers;
        this.awardVIPDuration = awardVIPDuration;
        this.receiveVIP = receiveVIP;
    }

    public int getInvitedUsers() {
        return invitedUsers;
    }

    public void setInvitedUsers(int invitedUsers) {
        this.invitedUsers = invitedUsers;
    }

    public int getAwardVIPDuration() {
        return awardVIPDuration;
    }

    public void setAwardVIPDuration(int awardVIPDuration) {
        this.awardVIPDuration = awardVIPDuration;
    }

    public com.king.reading.ddb.ReceiveVIP getReceiveVIP() {
        return receiveVIP;
    }

    public void setReceiveVIP(com.king.reading.ddb.ReceiveVIP receiveVIP) {
        this.receiveVIP = receiveVIP;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(invitedUsers);
        __result = 31 * __result + TarsUtil.hashCode(awardVIPDuration);
        // Combines three field hashes as ((31 + a) * 31 + b) * 31 + c, which is 29791 + 961a + 31b
        // + c with int wraparound.
        __result = 31 * __result + TarsUtil.hashCode(receiveVIP);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(o instanceof com.king.reading.ddb.GetUserInvitationResponse)) return false;
        com.king.reading.ddb.GetUserInvitationResponse other = (com.king.reading.ddb.GetUserInvitationResponse)o;
        return true
			&& TarsUtil.equals(this.invitedUsers, other.invitedUsers)
			&& TarsUtil.equals(this.awardVIPDuration, other.awardVIPDuration)
			&& TarsUtil.equals(this.receiveVIP, other.receiveVIP)
        ;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(invitedUsers, 0);
        _os.write(awardVIPDuration, 1);
        _os.write(receiveVIP, 2);
    }

    /**
     * Template instance shared by all responses; it is passed to the reader so that tag 2 is
     * decoded as a ReceiveVIP.
     */
    static com.king.reading.ddb.ReceiveVIP cache_receiveVIP;

    static {
        cache_receiveVIP = new com.king.reading.ddb.ReceiveVIP();
    }
    public void readFrom(TarsInputStream _is) {
        this.invitedUsers = (int)_is.read(invitedUsers, 0, true);
        this.awardVIPDuration = (int)_is.read(awardVIPDuration, 1, true);
        this.receiveVIP = (com.king.reading.ddb.ReceiveVIP)_is.read(cache_receiveVIP, 2, true);
    }

}
