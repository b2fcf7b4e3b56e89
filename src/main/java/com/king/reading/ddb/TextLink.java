/*
 * Pairs a display text with a link URL as a Tars struct. Both fields are required and are written
 * and read under tags 0 and 1, and equals and hashCode cover both strings.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class TextLink {
    public TextLink(){
    }

    /**
     * Stores both values as given. writeTo has no null check, so both should be non-null before
     * the struct is sent.
     */
    public TextLink(String text,String linkURL){
        this.text = text;
        this.linkURL = linkURL;
    }

    @TarsStructProperty(order = 0, isRequire = true)
    public String text = "";
    @TarsStructProperty(order = 1, isRequire = true)
    public String linkURL = "";
    public String getText(){
        return text;
    }
    public void setText(String text){
        this.text = text;
    }
    public String getLinkURL(){
        return  linkURL;
    }
    public void setLinkURL(String linkURL){
        this.linkURL = linkURL;
    }
    @Override
    public int hashCode() {
        int result = 1;
        // Gives 961 + 31·h(text) + h(linkURL), with h as TarsUtil.hashCode, so the same text
        // paired with two different links will usually hash apart.
        result = 31 * result + TarsUtil.hashCode(text);
        result = 31 * result + TarsUtil.hashCode(linkURL);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TextLink))
            return false;

        TextLink other = (TextLink) obj;
        return (TarsUtil.equals(text, other.text  ) && TarsUtil.equals(linkURL, other.linkURL   ) );
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(text,0);
        _os.write(linkURL,1);
    }

    /**
     * Both reads are required, so a stream missing either tag fails to decode.
     */
    public void readFrom(TarsInputStream _is) {
        text = _is.readString( 0, true);
        linkURL = _is.readString( 1, true);
    }


}
