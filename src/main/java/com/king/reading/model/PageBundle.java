/*
 * Pairs a list of pages with a key pair, keeping the references the constructor receives.
 */
package com.king.reading.model;

import com.king.reading.ddb.Page;
import com.king.reading.ddb.SecKeyPair;

import java.util.List;

public class PageBundle {
    public List<Page> pages;
    public SecKeyPair keyPair;

    public PageBundle(List<Page> pages, SecKeyPair keyPair) {
        this.pages = pages;
        this.keyPair = keyPair;
    }
}
