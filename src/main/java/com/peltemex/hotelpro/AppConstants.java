/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.peltemex.hotelpro;

public final class AppConstants {
}
