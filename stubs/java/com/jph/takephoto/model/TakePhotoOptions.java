// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: picker settings (the
// stand-in has no picker screen, so they are not kept).
package com.jph.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
