/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.king.reading.module.mvp;

public interface ViewMarker {
}
