/*
 * Carries one line of text with its translation, a sound URL, a Rect frame and a duration, and
 * serializes them with Tars tags 0 to 4. Decoding requires the first four tags and treats only
 * duration as optional. readFrom uses one static Rect as the decoding template for the frame.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class Line {
	@TarsStructProperty(order = 0, isRequire = true)
	public String original = "";;

	@TarsStructProperty(order = 1, isRequire = true)
	public String translation = "";;

	@TarsStructProperty(order = 2, isRequire = true)
	public String encryptSoundURL = "";;

	@TarsStructProperty(order = 3, isRequire = true)
	public Rect frame = null;

	@TarsStructProperty(order = 4, isRequire = false)
	public int duration = 0;

	public Line() {
	}

	public Line(String original, String translation, String encryptSoundURL,
			Rect frame, int duration) {
		this.original = original;
		this.translation = translation;
		this.encryptSoundURL = encryptSoundURL;
		this.frame = frame;
		this.duration = duration;
	}

	public String getOriginal() {
		return this.original;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getTranslation() {
		return this.translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getEncryptSoundURL() {
		return this.encryptSoundURL;
	}

	public void setEncryptSoundURL(String encryptSoundURL) {
		this.encryptSoundURL = encryptSoundURL;
	}

	public Rect getFrame() {
		return this.frame;
	}

	public void setFrame(Rect frame) {
		this.frame = frame;
	}

	public int getDuration() {
		return this.duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		// Same 31-multiplier fold over all five fields in declaration order, with the nested frame
		// contributing its own hash.
		__result = 31 * __result + TarsUtil.hashCode(this.original);
		__result = 31 * __result + TarsUtil.hashCode(this.translation);
		__result = 31 * __result + TarsUtil.hashCode(this.encryptSoundURL);
		__result = 31 * __result + TarsUtil.hashCode(this.frame);
		__result = 31 * __result + TarsUtil.hashCode(this.duration);
		return __result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof Line)) {
			return false;
		}

		Line __o = (Line) obj;
		return TarsUtil.equals(this.original, __o.original)
				&& TarsUtil.equals(this.translation, __o.translation)
				&& TarsUtil.equals(this.encryptSoundURL, __o.encryptSoundURL)
				&& TarsUtil.equals(this.frame, __o.frame)
				&& TarsUtil.equals(this.duration, __o.duration);
	}

	/**
	 * Tags 0 to 4 here must stay in step with the tags read in readFrom and the annotation orders.
	 */
	public void writeTo(TarsOutputStream _os) {
		_os.write(original, 0);
		_os.write(translation, 1);
		_os.write(encryptSoundURL, 2);
		_os.write(frame, 3);
		_os.write(duration, 4);
	}

	/**
	 * A single static Rect shared by every Line, which readFrom hands to the stream to say which
	 * struct type to decode at tag 3.
	 */
	static Rect cache_frame = new Rect();

	public void readFrom(TarsInputStream _is) {

		// readString with true marks each of the three text tags as required by the decoder, and
		// it takes no fallback value.
		original = _is.readString(0, true);
		translation = _is.readString(1, true);
		encryptSoundURL = _is.readString(2, true);
		frame = (Rect) _is.read(cache_frame, 3, true);
		// duration is the only optional read: if tag 4 is absent the current value is kept, 0 on a
		// fresh Line.
		duration = _is.read(duration, 4, false);
	}
}
