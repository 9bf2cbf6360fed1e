/*
 * Marker type for column definitions, which Table renders via toString.
 */
package com.milazo.android.girls.database;

interface Column {
}
