/*
 * Member-less marker type; LocationOverlay holds a field of this type.
 */
package com.peltemex.map.overlay;

public interface OverlayTag {}
