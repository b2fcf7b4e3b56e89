/*
 * Serializable task state: a finished flag with start and end times.
 */
package com.king.reading.model;

import java.io.Serializable;

public class TaskProgress implements Serializable {
    public boolean finished;
    public long startTime;
    public long endTime;
}
