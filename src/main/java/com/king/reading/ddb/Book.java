/*
 * Tars struct of five required tags. writeTo writes base, key pair, page range, module list and
 * hasReadAfterMe under tags 0 to 4, and readFrom reads them back in the same order. The nested
 * structs and the list are decoded through the static cache_ templates, which all Book instances
 * share.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A book with its key pair, page range and modules. Nested in GetBookResponse, so it is
 * read and written through the annotations.
 */
@TarsStruct
public class Book {

    @TarsStructProperty(order = 0, isRequire = true)
    public BookBase base = null;

    @TarsStructProperty(order = 1, isRequire = true)
    public SecKeyPair secKeyPair = null;

    @TarsStructProperty(order = 2, isRequire = true)
    public PageRange pageRange = null;

    @TarsStructProperty(order = 3, isRequire = true)
    public List<Module> modules = new ArrayList<>();

    /**
     * Written and read as an int at tag 4; no getter exposes it.
     */
    @TarsStructProperty(order = 4, isRequire = true)
    public int hasReadAfterMe = 0;

    public Book() {
    }

    public BookBase getBase() {
        return base;
    }

    public SecKeyPair getSecKeyPair() {
        return secKeyPair;
    }

    public List<Module> getModules() {
        return modules;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(base, 0);
        _os.write(secKeyPair, 1);
        _os.write(pageRange, 2);
        _os.write(modules, 3);
        _os.write(hasReadAfterMe, 4);
    }

    /**
     * Template telling the stream which struct type to decode at tag 0; being static, one instance
     * serves every Book.
     */
    static BookBase cache_base = new BookBase();

    static SecKeyPair cache_secKeyPair = new SecKeyPair();

    static PageRange cache_pageRange = new PageRange();

    static List<Module> cache_modules = new ArrayList<>();

    static {
        // The list holds one sample Module so the stream knows the element type to decode the
        // list's items as.
        cache_modules.add(new Module());
    }

    public void readFrom(TarsInputStream _is) {
        this.base = (BookBase) _is.read(cache_base, 0, true);
        this.secKeyPair = (SecKeyPair) _is.read(cache_secKeyPair, 1, true);
        this.pageRange = (PageRange) _is.read(cache_pageRange, 2, true);
        this.modules = (List<Module>) _is.read(cache_modules, 3, true);
        this.hasReadAfterMe = _is.read(hasReadAfterMe, 4, true);
    }
}
