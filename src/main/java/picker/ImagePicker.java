package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pickresult.ImagePickEvent;

/**
 * Opens the system picture chooser and posts the chosen pictures, copied to local files, as an
 * {@link ImagePickEvent} carrying the request code, once, to the screens open now (not sticky: a screen opened later
 * gets no old pick).
 */
public class ImagePicker {

    private static final String TAG = "picker.ImagePicker";

    /**
     * Lets the user choose pictures: one when {@code single}, else up to {@code max} (extra ones are dropped).
     * The activity must be a FragmentActivity: a headless fragment receives the chooser's result.
     */
    public static void pick(Activity activity, int requestCode, boolean single, int max) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        PickFragment fragment = new PickFragment();
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putBoolean("single", single);
        args.putInt("max", single ? 1 : Math.max(1, max));
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Starts the chooser once it is attached, and removes itself after the result. */
    public static class PickFragment extends Fragment {

        private static final int CHOOSER = 0x7f01;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !requireArguments().getBoolean("single"));
                startActivityForResult(Intent.createChooser(intent, null), CHOOSER);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != CHOOSER) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = requireArguments().getInt("max");
                List<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    if (paths.size() >= max) {
                        break;
                    }
                    String path = copyToCache(requireContext(), uri, paths.size());
                    if (path != null) {
                        paths.add(path);
                    }
                }
                if (!paths.isEmpty()) {
                    EventBus.getDefault().post(new ImagePickEvent(requireArguments().getInt("requestCode"), paths));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Copies a chosen picture into the app cache; its path, or null when it can't be read. */
    static String copyToCache(Context context, Uri uri, int index) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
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
        } catch (Exception e) {
            return null;
        }
    }
}
