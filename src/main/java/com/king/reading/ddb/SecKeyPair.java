/*
 * Binds an int resource id to a string key as a Tars struct, written and read under tags 0 and 1.
 * equals and hashCode cover both fields, so pairs can be compared or used as map keys.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class SecKeyPair {
    public SecKeyPair(){
    }
    /**
     * Stores the key as given, so a null secKey would reach writeTo, which writes it without a
     * check.
     */
    public SecKeyPair(int resourceID,String secKey){
        this.resourceID = resourceID;
        this.secKey = secKey;
    }
    @TarsStructProperty(order = 0, isRequire = true)
    public int resourceID = 0;
    @TarsStructProperty(order = 1, isRequire = true)
    public String secKey = "";
    public int getResourceID(){
        return resourceID;
    }
    public void  setResourceID(int resourceID){
        this.resourceID = resourceID;
    }
    public String getSecKey(){
        return secKey;
    }
    public void setSecKey(String secKey){
        this.secKey = secKey;
    }
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(resourceID);
        result = 31 * result + TarsUtil.hashCode(secKey);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof SecKeyPair))
            return false;

        SecKeyPair other = (SecKeyPair) obj;
        return (TarsUtil.equals(resourceID, other.resourceID)
                && TarsUtil.equals(secKey, other.secKey));
    }

    /**
     * Writes resourceID before secKey so the tags go out in ascending order, which is the order
     * readFrom expects.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(resourceID,0);
        _os.write(secKey,1);
    }

    /**
     * Both tags are required, so a stream that lacks either the id or the key fails to decode.
     */
    public void readFrom(TarsInputStream _is) {
        resourceID = _is.read(resourceID, 0, true);
        secKey = _is.readString(1, true);
    }


}
