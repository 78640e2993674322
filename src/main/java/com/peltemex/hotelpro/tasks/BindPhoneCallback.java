/*
 * Implemented by the receiver of BindPhoneTask's result, a SimpleMsg delivered as Object.
 */
package com.peltemex.hotelpro.tasks;

/**
 * Single-method result hook; the value arrives as Object and the receiver casts it.
 */
public interface BindPhoneCallback {
    void onResult(Object msg);
}
