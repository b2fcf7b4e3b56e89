package com.king.reading.widget.crop.options;

import com.jph.takephoto.model.CropOptions;

/**
 * Crop settings for a picked photo.
 */
public final class CropOptionsFactory {

    private CropOptionsFactory() {
    }

    /** Crops to the given output size in pixels. */
    public static CropOptions create(int width, int height) {
        return new CropOptions.Builder()
                .setOutputX(width)
                .setOutputY(height)
                .create();
    }
}
