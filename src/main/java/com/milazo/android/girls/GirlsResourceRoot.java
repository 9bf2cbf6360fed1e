/*
 * Declares an empty final class that has no fields or methods.
 */
package com.milazo.android.girls;

public final class GirlsResourceRoot {
}
