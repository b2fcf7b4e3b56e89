package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Asks for one page of activities. pageContext is null for the first page, so tag 0 is optional
 * and left out of the body when null.
 */
@TarsStruct
public class GetActivitiesRequest {

    @TarsStructProperty(order = 0, isRequire = false)
    public PageContext pageContext = null;

    public GetActivitiesRequest() {
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public void writeTo(TarsOutputStream _os) {
        if (pageContext != null) {
            _os.write(pageContext, 0);
        }
    }

    static PageContext cache_pageContext = new PageContext();

    public void readFrom(TarsInputStream _is) {
        this.pageContext = (PageContext) _is.read(cache_pageContext, 0, false);
    }
}
