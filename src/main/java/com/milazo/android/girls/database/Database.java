/*
 * Declares a public class with no members.
 */
package com.milazo.android.girls.database;

public class Database {
}
