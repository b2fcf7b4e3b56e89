/*
 * Represents a module with a numeric ID, a title, a name, a list of Unit objects and a PageRange,
 * and converts it to and from Tars tags 0 to 4. All five tags are required. moduleID is a long
 * here and is written and read as one. Two static templates, cacheUnits and cachePageRange, are
 * used by readFrom to tell the stream which nested types to decode into; the decoded objects then
 * replace the fields.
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
public class Module {
    @TarsStructProperty(order = 0, isRequire = true)
    public long moduleID = 0L;
    @TarsStructProperty(order = 1, isRequire = true)
    public String title = "";
    @TarsStructProperty(order = 2, isRequire = true)
    public String name = "";
    /**
     * units and pageRange start as null on a new instance, even though both tags are marked
     * required.
     */
    @TarsStructProperty(order = 3, isRequire = true)
    public List<Unit> units = null;
    @TarsStructProperty(order = 4, isRequire = true)
    public PageRange pageRange = null;

    public Module (){
    }

    /**
     * Stores the list and PageRange references directly, so they are shared with the caller.
     */
    public Module(long moduleID, String title, String name, List<Unit> units, PageRange pageRange){
        this.moduleID = moduleID;
        this.title = title;
        this.name = name;
        this.units = units;
        this.pageRange = pageRange;
    }

    public long getModuleID() {
        return moduleID;
    }

    public void setModuleID(long moduleID) {
        this.moduleID = moduleID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
    }

    public PageRange getPageRange() {
        return pageRange;
    }

    public void setPageRange(PageRange pageRange) {
        this.pageRange = pageRange;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hash folds the five fields in equals order; the nested Unit list and PageRange
        // contribute through their own hashes.
        result = 31 * result + TarsUtil.hashCode(moduleID);
        result = 31 * result + TarsUtil.hashCode(title);
        result = 31 * result + TarsUtil.hashCode(name);
        result = 31 * result + TarsUtil.hashCode(units);
        result = 31 * result + TarsUtil.hashCode(pageRange);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Module)) {
            return false;
        }
        Module other = (Module) obj;
        return (
            TarsUtil.equals(moduleID, other.moduleID) &&
            TarsUtil.equals(title, other.title) &&
            TarsUtil.equals(name, other.name) &&
            TarsUtil.equals(units, other.units) &&
            TarsUtil.equals(pageRange, other.pageRange)
        );
    }

    /**
     * Writes tags 0 to 4 in order with no null checks, matching the required reads in readFrom.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(moduleID, 0);
        _os.write(title, 1);
        _os.write(name, 2);
        _os.write(units, 3);
        _os.write(pageRange, 4);
    }

    /**
     * Shared templates for decoding; cacheUnits holds one Unit to name the element type and must
     * not be changed by callers.
     */
    static List<Unit> cacheUnits;
    static PageRange cachePageRange;

    static {
        cacheUnits = new ArrayList<>();
        Unit t0 = new Unit();
        cacheUnits.add(t0);
        cachePageRange = new PageRange();
    }

    public void readFrom(TarsInputStream _is) {
        this.moduleID = _is.read(moduleID, 0, true);
        this.title = _is.readString(1, true);
        this.name = _is.readString(2, true);
        // Returns a new list of Unit decoded from tag 3; the unchecked cast relies on the template
        // element.
        this.units = (List<Unit>) _is.read(cacheUnits, 3, true);
        // Tag 4 is required, so a payload without a page range fails to decode instead of leaving
        // pageRange null.
        this.pageRange = (PageRange) _is.read(cachePageRange, 4, true);
    }
}
