package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

/**
 * 被选取出来的带读的句子或则单词的模型实体类
 */

public class WordEntity extends b_2 {

    // 单词或句子的服务端ID
    public String id;

    // 单词或句子的含义
    public String mean;

    // 单词或句子
    public String word;

    // 加密的单词或句子读音的下载地址
    public String encryptSoundURL;


}
