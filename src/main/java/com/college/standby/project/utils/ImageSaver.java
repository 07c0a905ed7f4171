/*
 * saveImage drives the flow. It names the file from the current time, gets a Bitmap from toBitmap
 * and hands it to write. Either outcome ends in a toast, and a failure while writing becomes false
 * rather than an exception.
 */
package com.college.standby.project.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.college.standby.project.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;

/**
 * Saves the image an ImageView shows as a PNG in the app's Pictures folder and has the media
 * scanner index it, so the gallery can find it.
 */
public class ImageSaver {
    private final Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    /**
     * Saves the shown image under a name made from the current time and toasts the result.
     * Returns false when the view shows nothing or writing fails.
     */
    public boolean saveImage(ImageView imageView) throws ParseException {
        // The time text has whole seconds, so the number always ends in 000, e.g.
        // IMG_1715000000000.png. Text that cannot be parsed gives IMG_0.png.
        String name = "IMG_" + TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) + ".png";
        Bitmap bitmap = toBitmap(imageView);
        boolean saved = false;
        if (bitmap != null) {
            try {
                saved = write(bitmap, name);
            } catch (IOException | RuntimeException e) {
                saved = false;
            }
        }
        Toast.makeText(context, saved ? R.string.utils_image_saved : R.string.utils_image_save_failed, Toast.LENGTH_SHORT).show();
        return saved;
    }

    private static Bitmap toBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // A BitmapDrawable's own bitmap is returned as it is, without drawing a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables need a positive intrinsic size to be drawn. A ColorDrawable, for
        // example, reports -1 and gives null.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private boolean write(Bitmap bitmap, String name) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. mkdirs is tried
        // only when the directory does not exist yet.
        if (dir == null || !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, name);
        boolean written;
        // The stream is closed before scanning, so the scanner sees the finished file.
        try (OutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only a successful compress is handed to the media scanner.
        if (written) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        }
        return written;
    }
}
