/*
 * Holds a long id, a title string, a PageRange and a list of Line objects, and encodes them with
 * the Tars codec under tags 0 to 3, all required. readFrom decodes the tags in the same ascending
 * order that writeTo emits them. It uses static template objects to tell the reader which struct
 * type and which list element type to build. equals and hashCode run over the same four fields in
 * tag order.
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
public class MiniUnit {

    static PageRange cache_pageRange = new PageRange();

    /**
     * Shared by every instance. The placeholder Line added in the static block is the element type
     * template for tag 3.
     */
    static List<Line> cache_lines = new ArrayList<Line>();

    static {
        Line tmp = new Line();
        cache_lines.add(tmp);
    }

    @TarsStructProperty(order = 0, isRequire = true)
    public long unitID = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public String title = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public PageRange pageRange = null;

    @TarsStructProperty(order = 3, isRequire = true)
    public List<Line> lines = null;

    public MiniUnit() {
    }

    public MiniUnit(long unitID, String title, PageRange pageRange, List<Line> lines) {
        this.unitID = unitID;
        this.title = title;
        this.pageRange = pageRange;
        this.lines = lines;
    }

    public long getUnitID() {
        return unitID;
    }

    public void setUnitID(long unitID) {
        this.unitID = unitID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PageRange getPageRange() {
        return pageRange;
    }

    public void setPageRange(PageRange pageRange) {
        this.pageRange = pageRange;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + TarsUtil.hashCode(unitID);
        result = prime * result + TarsUtil.hashCode(title);
        result = prime * result + TarsUtil.hashCode(pageRange);
        result = prime * result + TarsUtil.hashCode(lines);
        return result;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof MiniUnit)) {
            return false;
        }

        MiniUnit otherObj = (MiniUnit) o;

        return TarsUtil.equals(unitID, otherObj.unitID)
            && TarsUtil.equals(title, otherObj.title)
            && TarsUtil.equals(pageRange, otherObj.pageRange)
            && TarsUtil.equals(lines, otherObj.lines);
    }

    public void writeTo(TarsOutputStream _os) {
        // unitID is a long, so the output stream's long overload is chosen. All four fields are
        // written without null checks because all four tags are required.
        _os.write(unitID, 0);
        _os.write(title, 1);
        _os.write(pageRange, 2);
        _os.write(lines, 3);
    }

    public void readFrom(TarsInputStream _is) {
        // The long default argument selects the long overload of read, and the cast matches it. If
        // tag 0 is missing, the reader errors because isRequire is true.
        unitID = (long) _is.read(unitID, 0, true);

        // readString takes no default value, so the title is always replaced by what the reader
        // returns.
        title = _is.readString(1, true);

        pageRange = (PageRange) _is.read(cache_pageRange, 2, true);

        lines = (List<Line>) _is.read(cache_lines, 3, true);
    }
}
