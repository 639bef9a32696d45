/*
 * Gives the photo picker the names its calling pages use. showPicker and openPicker both show the
 * choice dialog. getPicturePath and getPathFromIntent resolve a result's path, and both
 * permission-result methods go through shamoy.
 */
package chairman;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * 选图片的 {@link JetSelf} 在证件页里的名字：showPicker（openPicker）弹出选择，拍的照片在 photoUri 或
 * picturePath（cameraUri、cameraPath），getPicturePath（getPathFromIntent）取结果里的路径，权限结果交给
 * onRequestPermissionsResult（handlePermissionResult）。
 */
public class PhotoPicker extends JetSelf {
    public Uri photoUri;
    public String picturePath;
    /** The same two under the names the bank-info page reads. */
    public Uri cameraUri;
    public String cameraPath;

    public PhotoPicker(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    public void showPicker() {
        carpus();
    }

    @Override
    public void openCamera() {
        super.openCamera();
        // These copies are taken right after super.openCamera stores nous and interrogator, so
        // they mirror them. On any one Android version only one of the pair is newly set, and the
        // other keeps its earlier value.
        photoUri = cameraUri = nous;
        picturePath = cameraPath = interrogator;
    }

    public String getPicturePath(Intent data) {
        return interrogator(data);
    }

    public void openPicker() {
        carpus();
    }

    public String getPathFromIntent(Intent data) {
        return interrogator(data);
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        shamoy(requestCode, permissions, grantResults);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        shamoy(requestCode, permissions, grantResults);
    }
}
