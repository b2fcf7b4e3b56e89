// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: compression settings
// (the stand-in's pictures are already small, so they are not compressed and the settings not kept).
package com.jph.takephoto.compress;

public class CompressConfig {

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
