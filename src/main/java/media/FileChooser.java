/*
 * Gets a picture for an activity or fragment host. show checks the camera and storage permissions
 * and requests them when any is missing; otherwise it opens a dialog that offers the camera or the
 * gallery. The host must forward onRequestPermissionsResult here, so that a full grant goes on to
 * choose. The host's onActivityResult then receives the camera or gallery request code. The
 * listener passed to show is kept and hears onGranted, onDenied and onCancel. photoPath and
 * photoUri are set just before the camera starts, so the host can read them when the photo comes
 * back.
 */
package media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import apparent.SelectPhotoDialog;

import late.ImageUtils;

/**
 * A picture for a page: asks for the camera and storage permissions, then offers the camera or the gallery; the
 * host's onActivityResult gets {@link #REQUEST_GALLERY} (the picked image in the intent) or {@link #REQUEST_CAMERA}
 * (the photo at {@link #photoPath} / {@link #photoUri}).
 */
public class FileChooser {

    /**
     * These distinct codes let the host tell gallery, camera and permission results apart.
     */
    public static final int REQUEST_GALLERY = 3;
    public static final int REQUEST_CAMERA = 4;
    public static final int REQUEST_PERMISSIONS = 5;

    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public Activity activity;
    public Fragment fragment;
    public ChooserEvents.Listener listener;
    public String photoPath;
    public Uri photoUri;

    public FileChooser(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The listener is stored before the permission check because a permission request answers
     * later, in onRequestPermissionsResult, which reports to it.
     */
    public void show(ChooserEvents.Listener listener) {
        this.listener = listener;
        // The first missing permission triggers one request for both. It goes through the fragment
        // when there is one, so the answer reaches the fragment's callback. choose runs here only
        // when every permission is already granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (fragment != null) {
                    fragment.requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSIONS);
                }
                return;
            }
        }
        choose();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // A single refusal is enough to end the flow.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onDenied();
                    // A refusal reports onDenied and then onCancel, so a listener that only
                    // watches onCancel still sees the flow end.
                    listener.onCancel();
                }
                return;
            }
        }
        choose();
    }

    /** The picked image's file path ("" when there is none). */
    public String getPath(Intent data) {
        // Gives an empty string rather than null when there is no result intent or it carries no
        // data Uri.
        if (data == null || data.getData() == null) {
            return "";
        }
        return ImageUtils.getPathFromUri(activity, data.getData());
    }

    /**
     * onGranted fires before the dialog opens, so it is reported even if the user then picks
     * nothing.
     */
    public final void choose() {
        if (listener != null) {
            listener.onGranted();
        }
        // A one-element array lets the anonymous listener and the dismiss lambda share a mutable
        // flag. It records that an option was picked, so the dismissal that follows is not
        // reported as a cancel.
        final boolean[] chosen = {false};
        SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
        dialog.setOnPhotoSelectListener(new SelectPhotoDialog.OnPhotoSelectListener() {
            @Override
            public void onTakePhoto(SelectPhotoDialog actionSheetDialog, View view) {
                chosen[0] = true;
                // Each camera pick gets a fresh temp path and its Uri. Both are kept in fields so
                // the host can read them when REQUEST_CAMERA returns.
                photoPath = ImageUtils.createTempFilePath();
                photoUri = ImageUtils.createImageUri(activity, photoPath);
                start(ImageUtils.createIntentWithUri(photoUri), REQUEST_CAMERA);
            }

            @Override
            public void onSelectImage(SelectPhotoDialog actionSheetDialog, View view) {
                chosen[0] = true;
                start(ImageUtils.createImagesContentIntent(), REQUEST_GALLERY);
            }
        });
        // If the dialog closes before either option was picked, onCancel is reported.
        dialog.dialog.setOnDismissListener(d -> {
            if (!chosen[0] && listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
    }

    /**
     * With a fragment, the result arrives at the fragment's onActivityResult; otherwise it arrives
     * at the activity's.
     */
    public final void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
