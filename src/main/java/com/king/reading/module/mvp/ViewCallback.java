/*
 * Callbacks a view exposes for loading, error messages and the empty state.
 */
package com.king.reading.module.mvp;

public interface ViewCallback {

  void showLoading(boolean show);

  void showError(String error);

  void showEmpty(boolean show);
}
