// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: crop settings (the
// stand-in's crop copies the picked picture, so the sizes are not kept).
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
