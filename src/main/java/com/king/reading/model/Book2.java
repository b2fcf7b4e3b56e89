/*
 * Holds one book's title, cover string, page counts and three flags (downloaded, favorite,
 * locked), all readable and writable through paired accessors. It implements Serializable so a
 * whole instance can go through Java serialization. The constructor sets every field except
 * downloaded, which starts false.
 */
package com.king.reading.model;

import java.io.Serializable;

public class Book2 implements Serializable {

  public String title;

  /**
   * Not a constructor argument, so each new instance reads false until setDownloaded(true) is
   * called.
   */
  boolean downloaded;
  boolean favorite;
  boolean locked;
  public String cover;

  public int pageCount;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  public int getPageCount() {
    return pageCount;
  }

  public boolean isDownloaded() {
    return downloaded;
  }

  public void setDownloaded(boolean downloaded) {
    this.downloaded = downloaded;
  }

  public void setPageCount(int pageCount) {
    this.pageCount = pageCount;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public int currentPage;

  /**
   * Values are stored as given; nothing checks that currentPage falls within pageCount.
   */
  public Book2(boolean favorite, boolean locked, String title, String cover, int pageCount,
      int currentPage) {
    this.favorite = favorite;
    this.locked = locked;
    this.title = title;
    this.cover = cover;
    this.pageCount = pageCount;
    this.currentPage = currentPage;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }
}
