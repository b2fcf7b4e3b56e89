package com.king.reading.model;

import com.king.reading.common.adapter.entity.AdapterItem;

/**
 * A row of the star ranking: the texts it shows and its row type (0 the user's own row, 1 to 3
 * the medal rows, 4 a plain row).
 */
public class RankItem implements AdapterItem {
    public String ranking;
    public String name;
    public String starCount;
    public String missionCount;
    private final int type;

    public RankItem(String ranking, String name, String starCount, String missionCount, int type) {
        this.ranking = ranking;
        this.name = name;
        this.starCount = starCount;
        this.missionCount = missionCount;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
