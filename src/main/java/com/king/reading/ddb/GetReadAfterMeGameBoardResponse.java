/*
 * Carries the ranking rows as a Player list at required Tars tag 0; writeTo and readFrom use the
 * same tag, so bytes written by one can be read by the other.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-after-me ranking. It is also stored as bytes, so writeTo and readFrom must agree.
 */
@TarsStruct
public class GetReadAfterMeGameBoardResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<Player> players = new ArrayList<>();

    public GetReadAfterMeGameBoardResponse() {
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(players, 0);
    }

    /**
     * Its single blank Player only shows the decoder which element type tag 0 holds.
     */
    static List<Player> cache_players = new ArrayList<>();

    static {
        cache_players.add(new Player());
    }

    public void readFrom(TarsInputStream _is) {
        this.players = (List<Player>) _is.read(cache_players, 0, true);
    }
}
