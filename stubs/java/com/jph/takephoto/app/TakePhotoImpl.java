// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: there is no camera,
// gallery or crop screen here, so every pick answers with a small solid-colour PNG that it writes
// to the cache directory; the crop copies it to the requested output file.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int SIZE = 64;
    private static final int COLOR = 0x2FDFBD;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Nothing is kept here; TakePhoto's implementation saves its crop and compress settings and
     * output URI in the bundle, and onCreate restores them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty in this stub, since no camera, gallery or crop screen is ever started; TakePhoto's own
     * implementation reads those screens' results here and only then answers the listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pickAndCrop(outPutUri);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        pickAndCrop(outPutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    /** Answers later on the main thread, as the real picker answers after its own screen. */
    private void pickAndCrop(final Uri outPutUri) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    File picked = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".png");
                    writePng(picked);
                    File cropped = picked;
                    if (outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
                        cropped = new File(outPutUri.getPath());
                        cropped.getParentFile().mkdirs();
                        writePng(cropped);
                    }
                    // The compress path is the cropped file itself whenever compression is on;
                    // TakePhoto writes a separate compressed copy and gives that copy's path.
                    TImage image = new TImage(cropped.getAbsolutePath(), compressConfig != null ? cropped.getAbsolutePath() : null);
                    listener.takeSuccess(TResult.of(image));
                } catch (IOException e) {
                    listener.takeFail(null, e.getMessage());
                }
            }
        });
    }

    /** A SIZE x SIZE PNG of one colour (8-bit RGB, no filter). */
    private static void writePng(File file) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
        for (int y = 0; y < SIZE; y++) {
            deflater.write(0);
            for (int x = 0; x < SIZE; x++) {
                deflater.write(COLOR >> 16);
                deflater.write(COLOR >> 8 & 0xFF);
                deflater.write(COLOR & 0xFF);
            }
        }
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(SIZE);
        ihdr.writeInt(SIZE);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
