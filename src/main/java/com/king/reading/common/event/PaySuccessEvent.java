package com.king.reading.common.event;

/**
 * A payment went through; screens showing the user's VIP state reload it.
 */
public class PaySuccessEvent {
}
