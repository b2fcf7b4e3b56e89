// Stand-in for the banner click listener of youth Banner 1.x (com.youth.banner), which no registry
// here serves.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A click on the page at the given position of the image list. */
    void OnBannerClick(int position);
}
