/*
 * Holds one spoken line of a dialogue (speaker, text, audio location and audio length) and
 * converts it to and from the Tars binary form. writeTo emits each field under a numeric tag and
 * readFrom reads the same tags back, so the tag numbers in both methods and each
 * TarsStructProperty order must stay identical. equals and hashCode combine the same four fields,
 * which keeps equal objects on equal hashes.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class Dialogue {
    /**
     * 说话人
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public String talker = "";
    /**
     * 说话人对应的文本内容
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 1, isRequire = true)
    public String content = "";
    /**
     * 说话人语音地址
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 2, isRequire = true)
    public String encryptSoundURL = "";
    /**
     * 说话音频时长 
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 3, isRequire = false)
    public int duration = 0;

    /**
     * Leaves the strings empty and duration at zero, so an instance can be created first and then
     * filled through readFrom.
     */
    public Dialogue() {
    }

    public Dialogue(String talker, String content, String encryptSoundURL, int duration) {
        this.talker = talker;
        this.content = content;
        this.encryptSoundURL = encryptSoundURL;
        this.duration = duration;
    }

    public String getTalker() {
        return talker;
    }

    public void setTalker(String talker) {
        this.talker = talker;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEncryptSoundURL() {
        return encryptSoundURL;
    }

    public void setEncryptSoundURL(String encryptSoundURL) {
        this.encryptSoundURL = encryptSoundURL;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Folds each field into the result with the usual 31-multiplier scheme in declaration
        // order; two fields a and b would give 31*(31*1+h(a))+h(b) = 961+31*h(a)+h(b), so
        // reordering these lines changes every hash.
        int __result = 1;
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(talker);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(content);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(encryptSoundURL);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(duration);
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
        if (!(__o instanceof Dialogue)) {
            return false;
        }
        Dialogue __o1 = (Dialogue) __o;
        // Starting from true lets each field test join with &&; the first mismatching field ends
        // the comparison.
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(talker, __o1.talker)
                && com.qq.tars.protocol.util.TarsUtil.equals(content, __o1.content)
                && com.qq.tars.protocol.util.TarsUtil.equals(encryptSoundURL, __o1.encryptSoundURL)
                && com.qq.tars.protocol.util.TarsUtil.equals(duration, __o1.duration)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(talker, 0);
        _os.write(content, 1);
        _os.write(encryptSoundURL, 2);
        _os.write(duration, 3);
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {
        // Tags 0 to 2 are read as required, so input lacking any of them fails to decode; duration
        // at tag 3 is optional and keeps its current value when absent.
        this.talker = _is.readString(0, true);
        this.content = _is.readString(1, true);
        this.encryptSoundURL = _is.readString(2, true);
        this.duration = _is.read(duration, 3, false);
    }
}
