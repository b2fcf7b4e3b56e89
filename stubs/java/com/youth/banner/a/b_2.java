// Stand-in for the banner click listener of youth Banner 1.x (com.youth.banner), which no registry
// here serves, under the obfuscated name the app calls it by.
package com.youth.banner.a;

public interface b_2 {
    /** A click on the page at the given position of the image list. */
    void a(int position);
}
