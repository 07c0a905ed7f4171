package com.college.standby.project.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through the platform's picker and hands back their local paths. A picked content
 * Uri has no path of its own, so its bytes are copied into the app's cache first. The result comes
 * back through a small fragment without a view added to the (Fragment)Activity.
 */
public class GalleryPicker {

    private static final String TAG = "gallery_picker";
    private static final int REQUEST_PICK = 0x671;

    private final Activity activity;
    private PickResultListener resultListener;

    /**
     * Receives the paths of the picked images; it is not called when the user cancels.
     */
    public interface PickResultListener {
        void onResult(List<String> paths);
    }

    private GalleryPicker(Activity activity) {
        this.activity = activity;
    }

    public static GalleryPicker getInstance(Activity activity) {
        return new GalleryPicker(activity);
    }

    /**
     * Opens ACTION_PICK on the image store for one image; the one caller never asks for several.
     * localOnly asks the picker to offer only images already on the device.
     */
    public GalleryPicker openPicker(Activity activity, boolean multiSelect, boolean localOnly) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, localOnly);
        ResultFragment fragment = new ResultFragment();
        fragment.picker = this;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.startActivityForResult(intent, REQUEST_PICK);
        return this;
    }

    public GalleryPicker setResultListener(PickResultListener listener) {
        this.resultListener = listener;
        return this;
    }

    private void deliver(Intent data) {
        String path = data.getData() != null ? toPath(data.getData()) : null;
        if (path != null && resultListener != null) {
            List<String> paths = new ArrayList<>();
            paths.add(path);
            resultListener.onResult(paths);
        }
    }

    /**
     * A file Uri is its own path; any other Uri is copied into the cache. Null if it can't be read.
     */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Receives the picker's result for one request and removes itself.
     */
    public static class ResultFragment extends Fragment {
        GalleryPicker picker;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && picker != null) {
                picker.deliver(data);
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
