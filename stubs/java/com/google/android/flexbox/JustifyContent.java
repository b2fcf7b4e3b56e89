// Stand-in for flexbox's JustifyContent (com.google.android.flexbox: no support-library build is
// served here): how FlexboxLayoutManager spreads the free space of a row.
package com.google.android.flexbox;

public @interface JustifyContent {
    /** Items packed at the row's start. */
    int FLEX_START = 0;
    /** Free space split evenly around each item (half a share at both ends). */
    int SPACE_AROUND = 4;
}
