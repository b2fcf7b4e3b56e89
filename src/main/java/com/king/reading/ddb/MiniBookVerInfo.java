/*
 * Groups a required MiniKeyPair grade with up to two MiniVolumeBooks and encodes them with Tars at
 * tags 0, 1 and 2. Only the grade is required: either volume field may be null, and writeTo leaves
 * its tag out in that case. Three static template objects, one per nested field, tell readFrom
 * which struct to decode at each tag.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MiniBookVerInfo {
	@TarsStructProperty(order = 0, isRequire = true)
	public MiniKeyPair grade = null;

	@TarsStructProperty(order = 1, isRequire = false)
	public MiniVolumeBooks volumeBooks1 = null;

	@TarsStructProperty(order = 2, isRequire = false)
	public MiniVolumeBooks volumeBooks2 = null;

	public MiniBookVerInfo() {
	}

	public MiniBookVerInfo(MiniKeyPair grade, MiniVolumeBooks volumeBooks1,
			MiniVolumeBooks volumeBooks2) {
		this.grade = grade;
		this.volumeBooks1 = volumeBooks1;
		this.volumeBooks2 = volumeBooks2;
	}

	public MiniKeyPair getGrade() {
		return this.grade;
	}

	public void setGrade(MiniKeyPair grade) {
		this.grade = grade;
	}

	public MiniVolumeBooks getVolumeBooks1() {
		return this.volumeBooks1;
	}

	public void setVolumeBooks1(MiniVolumeBooks volumeBooks1) {
		this.volumeBooks1 = volumeBooks1;
	}

	public MiniVolumeBooks getVolumeBooks2() {
		return this.volumeBooks2;
	}

	public void setVolumeBooks2(MiniVolumeBooks volumeBooks2) {
		this.volumeBooks2 = volumeBooks2;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		__result = 31 * __result + TarsUtil.hashCode(this.grade);
		__result = 31 * __result + TarsUtil.hashCode(this.volumeBooks1);
		__result = 31 * __result + TarsUtil.hashCode(this.volumeBooks2);
		return __result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof MiniBookVerInfo)) {
			return false;
		}

		MiniBookVerInfo __o = (MiniBookVerInfo) obj;
		return TarsUtil.equals(this.grade, __o.grade)
				&& TarsUtil.equals(this.volumeBooks1, __o.volumeBooks1)
				&& TarsUtil.equals(this.volumeBooks2, __o.volumeBooks2);
	}

	/**
	 * grade is written every time because it is required. The two volume entries are written only
	 * when non-null, so a null field produces no tag 1 or tag 2 in the output.
	 */
	public void writeTo(TarsOutputStream _os) {
		_os.write(grade, 0);
		if (null != volumeBooks1) {
			_os.write(volumeBooks1, 1);
		}
		if (null != volumeBooks2) {
			_os.write(volumeBooks2, 2);
		}
	}

	/**
	 * Static templates shared by every instance. Each one tells the stream which struct type to
	 * build for its tag.
	 */
	static MiniKeyPair cache_grade = new MiniKeyPair();
	static MiniVolumeBooks cache_volumeBooks1 = new MiniVolumeBooks();
	static MiniVolumeBooks cache_volumeBooks2 = new MiniVolumeBooks();

	public void readFrom(TarsInputStream _is) {

		grade = (MiniKeyPair) _is.read(cache_grade, 0, true);
		// These reads of tags 1 and 2 are optional, so a message without either volume entry still
		// decodes.
		volumeBooks1 = (MiniVolumeBooks) _is
				.read(cache_volumeBooks1, 1, false);
		volumeBooks2 = (MiniVolumeBooks) _is
				.read(cache_volumeBooks2, 2, false);
	}
}
