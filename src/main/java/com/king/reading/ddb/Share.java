/*
 * Describes a share request as a Tars struct with two required int fields (type and platform) and
 * four optional ones (text, image list, url, title). writeTo always emits tags 0 and 1 and skips
 * any optional field that is null. readFrom requires tags 0 and 1 and reads the rest only if they
 * are present. Through this pair, a null optional field travels as an absent tag. equals and
 * hashCode cover all six fields, including the image list.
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
public class Share {
    public Share(){
    }
    /**
     * Keeps the images list by reference, so later changes to the caller's list show up in this
     * object and in what writeTo sends.
     */
    public Share(int shareType,int platformType,String text,List<String> images,String url,String title){
        this.shareType = shareType;
        this.platformType = platformType;
        this.text = text;
        this.images = images;
        this.url = url;
        this.title = title;
    }
    @TarsStructProperty(order = 0, isRequire = true)
    public int shareType = 0;
    @TarsStructProperty(order = 1, isRequire = true)
    public int platformType = 0;
    @TarsStructProperty(order = 2, isRequire = false)
    public String text = "";
    /**
     * Starts as null rather than an empty list, so a default Share writes no tag 3 at all.
     */
    @TarsStructProperty(order = 3, isRequire = false)
    public List<String> images = null;
    @TarsStructProperty(order = 4, isRequire = false)
    public String url = "";
    @TarsStructProperty(order = 5, isRequire = false)
    public String title = "";
    public int getShareType(){
        return shareType;
    }
    public void  setShareType(int shareType){
        this.shareType = shareType;
    }
    public int getPlatformType(){
        return platformType;
    }
    public void setPlatformType(int platformType){
        this.platformType = platformType;
    }
    public String getText(){
        return  text;
    }
    public void setText(String text){
        this.text = text;
    }
    public List<String> getImages(){
        return images;
    }
    public void setImages(List<String> images){
        this.images = images;
    }
    public String getUrl(){
        return url;
    }
    public void setUrl(String url){
        this.url = url;
    }
    public String getTitle(){
        return title;
    }
    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(shareType);
        result = 31 * result + TarsUtil.hashCode(platformType);
        result = 31 * result + TarsUtil.hashCode(text);
        result = 31 * result + TarsUtil.hashCode(images);
        result = 31 * result + TarsUtil.hashCode(url);
        result = 31 * result + TarsUtil.hashCode(title);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Share))
            return false;

        Share other = (Share) obj;
        return (TarsUtil.equals(shareType, other.shareType)
                && TarsUtil.equals(platformType, other.platformType)
                && TarsUtil.equals(text, other.text)
                && TarsUtil.equals(images, other.images)
                && TarsUtil.equals(url, other.url)
                && TarsUtil.equals(title, other.title));
    }

    /**
     * The null checks matter because the optional fields can legitimately be null (images is null
     * by default), and a null field is sent by leaving its tag out.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(shareType, 0);
        _os.write(platformType, 1);
        if (null != this.text) {
            _os.write(text, 2);
        }
        if (null != this.images) {
            _os.write(images, 3);
        }
        if (null != this.url) {
            _os.write(url, 4);
        }
        if (null != this.title) {
            _os.write(title, 5);
        }
    }

    /**
     * Sample list handed to the stream when reading tag 3. Its single empty-string element tells
     * the decoder that the elements are strings. It is static, so every Share shares it.
     */
    static List<String> cacheImages = new ArrayList<String>();

    static {
        cacheImages.add("");
    }

    /**
     * Only tags 0 and 1 are required. Tags 2 to 5 may be missing without failing the decode, and
     * the untyped read of tag 3 is cast back to List<String>.
     */
    public void readFrom(TarsInputStream _is) {
        shareType = _is.read(shareType, 0, true);
        platformType = _is.read(platformType, 1, true);
        text = _is.readString(2, false);
        images = (List<String>) _is.read(cacheImages, 3, false);
        url = _is.readString(4, false);
        title = _is.readString(5, false);
    }


}
