/*
 * Reports a reading result: a list of Part entries, a completed mission count, total and today's
 * star counts, and an appraisal string, all under required tags 0 to 4. writeTo encodes the fields
 * in ascending tag order, and readFrom decodes them in that same order, using a one-element Part
 * prototype for the list. equals and hashCode compare all five fields through TarsUtil.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读后测详情
 */
@TarsStruct
public class ReadAfterMe {

	/**
	 * 各部分占比
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public List<Part> parts = null;

	/**
	 * 完成任务数
	 */
	@TarsStructProperty(isRequire = true, order = 1)
	public int completedMission = 0;

	/**
	 * 该绘本总得星数
	 */
	@TarsStructProperty(isRequire = true, order = 2)
	public int totalStar = 0;

	/**
	 * 该绘本当日得星数
	 */
	@TarsStructProperty(isRequire = true, order = 3)
	public int todayStar = 0;

	/**
	 * 此次阅读评价
	 */
	@TarsStructProperty(isRequire = true, order = 4)
	public String appraise = "";

	public ReadAfterMe() {
	}

	public ReadAfterMe(List<Part> parts, int completedMission, int totalStar, int todayStar,
			String appraise) {
		this.parts = parts;
		this.completedMission = completedMission;
		this.totalStar = totalStar;
		this.todayStar = todayStar;
		this.appraise = appraise;
	}

	public List<Part> getParts() {
		return parts;
	}

	public void setParts(List<Part> parts) {
		this.parts = parts;
	}

	public int getCompletedMission() {
		return completedMission;
	}

	public void setCompletedMission(int completedMission) {
		this.completedMission = completedMission;
	}

	public int getTotalStar() {
		return totalStar;
	}

	public void setTotalStar(int totalStar) {
		this.totalStar = totalStar;
	}

	public int getTodayStar() {
		return todayStar;
	}

	public void setTodayStar(int todayStar) {
		this.todayStar = todayStar;
	}

	public String getAppraise() {
		return appraise;
	}

	public void setAppraise(String appraise) {
		this.appraise = appraise;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// The five field hashes fold from left to right as result = 31*result + hash, seeded with
		// hash(parts)+31. Int overflow wraps as Java defines, so the hash stays deterministic.
		__result = TarsUtil.hashCode(parts) + 31;
		__result = 31 * __result + TarsUtil.hashCode(completedMission);
		__result = 31 * __result + TarsUtil.hashCode(totalStar);
		__result = 31 * __result + TarsUtil.hashCode(todayStar);
		__result = 31 * __result + TarsUtil.hashCode(appraise);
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
		if (!(__o instanceof ReadAfterMe)) {
			return false;
		}
		ReadAfterMe __o2 = (ReadAfterMe) __o;
		return

		(TarsUtil.equals(this.parts, __o2.parts))

				&& (TarsUtil.equals(this.completedMission, __o2.completedMission))

				&& (TarsUtil.equals(this.totalStar, __o2.totalStar))

				&& (TarsUtil.equals(this.todayStar, __o2.todayStar))

				&& (TarsUtil.equals(this.appraise, __o2.appraise))

		;
	}

	/**
	 * The tag numbers here and in readFrom form the wire contract: tag 0 is the parts list, 1 the
	 * missions, 2 the total stars, 3 today's stars and 4 the appraisal.
	 */
	public void writeTo(TarsOutputStream _os) {
		_os.write(parts, 0);

		_os.write(completedMission, 1);

		_os.write(totalStar, 2);

		_os.write(todayStar, 3);

		_os.write(appraise, 4);

	}

	/**
	 * Prototype list holding one default Part, which tells the stream the element type for tag 0.
	 * All instances share it, and it is not changed after this static block.
	 */
	static List<Part> cache_parts = new ArrayList<Part>();
	static {
		Part part = new Part();

		cache_parts.add(part);
	}

	public void readFrom(TarsInputStream _is) {
		// Every read is required, so an encoding that lacks any of tags 0 to 4 fails to decode.
		// The current field values passed in only select the overload and do not act as fallbacks.
		this.parts = (List<Part>) _is.read(cache_parts, 0, true);

		this.completedMission = (int) _is.read(completedMission, 1, true);

		this.totalStar = (int) _is.read(totalStar, 2, true);

		this.todayStar = (int) _is.read(todayStar, 3, true);

		this.appraise = _is.readString(4, true);

	}
}
