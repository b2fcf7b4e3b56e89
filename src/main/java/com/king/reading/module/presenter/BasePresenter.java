/*
 * Lifecycle contract for presenters: attach a view, then receive start, stop and destroy calls.
 */
package com.king.reading.module.presenter;

public interface BasePresenter<T> {

  void attachView(T view);

  void onStart();

  void onStop();

  void onDestroy();
}
