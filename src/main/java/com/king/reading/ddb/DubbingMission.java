/*
 * Groups the dubbing items under one textbook catalogue entry: the catalogue id, its title and a
 * list of Dubbing structs, carried as Tars tags 0, 1 and 2. Writing hands the whole list to the
 * stream. Reading uses a static one-element prototype list so the decoder knows the list holds
 * Dubbing structs. equals and hashCode include the list, so its contents affect both.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class DubbingMission {
    /**
     * 教程目录ID
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public int catalogueID = 0;
    /**
     * 教程目录标题
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 1, isRequire = true)
    public String title = "";
    /**
     * 教程下的配音
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 2, isRequire = true)
    public java.util.List<Dubbing> dubbings = null;

    public DubbingMission() {
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up in this object.
     */
    public DubbingMission(int catalogueID, String title, java.util.List<Dubbing> dubbings) {
        this.catalogueID = catalogueID;
        this.title = title;
        this.dubbings = dubbings;
    }

    public int getCatalogueID() {
        return catalogueID;
    }

    public void setCatalogueID(int catalogueID) {
        this.catalogueID = catalogueID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.List<Dubbing> getDubbings() {
        return dubbings;
    }

    public void setDubbings(java.util.List<Dubbing> dubbings) {
        this.dubbings = dubbings;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(catalogueID);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(title);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(dubbings);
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
        if (!(__o instanceof DubbingMission)) {
            return false;
        }
        DubbingMission __o1 = (DubbingMission) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(catalogueID, __o1.catalogueID)
                && com.qq.tars.protocol.util.TarsUtil.equals(title, __o1.title)
                && com.qq.tars.protocol.util.TarsUtil.equals(dubbings, __o1.dubbings)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(catalogueID, 0);
        _os.write(title, 1);
        _os.write(dubbings, 2);
    }

    /**
     * Prototype for decoding tag 2; it is static, so every instance shares it, and it is built
     * once when the class loads.
     */
    static java.util.List<Dubbing> cache_dubbings;

    static {
        cache_dubbings = new java.util.ArrayList<>();
        // A single default Dubbing is enough, because its type is what tells the reader how to
        // decode each list entry.
        Dubbing dubbing = new Dubbing();
        cache_dubbings.add(dubbing);
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {
        this.catalogueID = _is.read(catalogueID, 0, true);
        this.title = _is.readString(1, true);

        // The cast is unchecked; the entries come from the stream, and the prototype only selects
        // their element type.
        this.dubbings = (java.util.List<Dubbing>) _is.read(cache_dubbings, 2, true);
    }
}
