/*
 * Lists dubbing missions, each a catalogue entry with its Dubbing items, as required tag 0 of a
 * Tars struct. Decoding is nested: this class's prototype names DubbingMission as the element
 * type, and each DubbingMission then decodes its own Dubbing list through its own prototype.
 * equals and hashCode reduce to the single list field.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class GetDubbingGameListResponse {
    /**
     * 教材目录下的配音任务信息
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public java.util.List<DubbingMission> dubbingsMissions = null;

    public GetDubbingGameListResponse() {
    }

    public GetDubbingGameListResponse(java.util.List<DubbingMission> dubbingsMissions) {
        this.dubbingsMissions = dubbingsMissions;
    }

    public java.util.List<DubbingMission> getDubbingsMissions() {
        return dubbingsMissions;
    }

    public void setDubbingsMissions(java.util.List<DubbingMission> dubbingsMissions) {
        this.dubbingsMissions = dubbingsMissions;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With one field the hash is 31 + h(dubbingsMissions).
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(dubbingsMissions);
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
        if (!(__o instanceof GetDubbingGameListResponse)) {
            return false;
        }
        GetDubbingGameListResponse __o1 = (GetDubbingGameListResponse) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(dubbingsMissions, __o1.dubbingsMissions)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(dubbingsMissions, 0);
    }

    /**
     * One default DubbingMission is enough to fix the element type for tag 0.
     */
    static java.util.List<DubbingMission> cache_dubbingsMissions;

    static {
        cache_dubbingsMissions = new java.util.ArrayList<>();
        DubbingMission mission = new DubbingMission();
        cache_dubbingsMissions.add(mission);
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {


        // The decoded list is cast without a check, and a missing tag 0 fails the read because the
        // tag is required.
        this.dubbingsMissions = (java.util.List<DubbingMission>) _is.read(cache_dubbingsMissions, 0, true);

    }
}
