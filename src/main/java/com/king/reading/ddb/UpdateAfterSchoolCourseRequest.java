/*
 * Request carrying a type code and a course identifier, encoded by writeTo as required Tars tags 0
 * and 1 and decoded by readFrom from the same tags, so both must be present for a read to succeed.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class UpdateAfterSchoolCourseRequest {
	public UpdateAfterSchoolCourseRequest() {
	}	
	public UpdateAfterSchoolCourseRequest(int type, long courseID) {
		this.type = type;
		this.courseID = courseID;
	}
	
	@TarsStructProperty (order = 0,  isRequire = true)
	public int type = 0;

	@TarsStructProperty (order = 1,  isRequire = true)
	public long courseID = 0L;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getCourseID() {
		return courseID;
	}

	public void setCourseID(long courseID) {
		this.courseID = courseID;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		// Combines the two fields as (31 + hash of type) * 31 + hash of courseID, matching equals,
		// which compares exactly these two fields.
		__result = __result * 31 + TarsUtil.hashCode(type);
		__result = __result * 31 + TarsUtil.hashCode(courseID);
		return __result;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof UpdateAfterSchoolCourseRequest))
			return false;
		UpdateAfterSchoolCourseRequest other = (UpdateAfterSchoolCourseRequest) o;
		return (TarsUtil.equals(this.type, other.type) && TarsUtil.equals(
					this.courseID, other.courseID));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(type, 0);
		_os.write(courseID, 1);
	}

	public void readFrom(TarsInputStream _is) {
		this.type = (int) _is.read(this.type, 0, true);
		this.courseID = (long) _is.read(this.courseID, 1, true);
	}
}
