// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: one picked image.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Path of the compressed copy; null when compression is off. */
    public String getCompressPath() {
        return compressPath;
    }
}
