/*
 * Lets the user take a photo or pick an image from the gallery, building on FileChooser's start.
 * carpus shows SelectPhotoDialog. The camera choice first requests the camera permission with code
 * 4 and opens the camera only from onGranted, while the gallery choice starts at once with code 3.
 * openCamera stores the output location before starting, so the caller reads nous or interrogator
 * when the result arrives. Permission results must be routed through shamoy so that
 * permissionHelper can reach the pending callback.
 */
package chairman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import apparent.SelectPhotoDialog;

import late.ImageUtils;

/**
 * 选一张图片：{@link media.FileChooser} 的另一个名字（同样的请求码与 start），这里底部弹出拍照或相册，拍照时才要相机权限；
 * 相册的结果以请求码 3、拍照的结果以请求码 4 回到调用方的 onActivityResult（给了 fragment 时回到它那里）。
 * 拍的照片在 nous（Android Q 起）或路径 interrogator 处。
 */
public class JetSelf extends media.FileChooser {
    /** 拍照输出的 Uri（Android Q 起）。 */
    public Uri nous;
    /** 拍照输出的文件路径。 */
    public String interrogator;
    /**
     * Holds the pending camera-permission callback until shamoy hands it the result.
     */
    public department.PermissionHelper permissionHelper = new department.PermissionHelper();

    public JetSelf(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    /** 弹出拍照/相册的选择。 */
    public void carpus() {
        new SelectPhotoDialog(activity).setOnPhotoSelectListener(new SelectPhotoDialog.OnPhotoSelectListener() {
            @Override
            public void onTakePhoto(SelectPhotoDialog dialog, View view) {
                permissionHelper.request(activity, Manifest.permission.CAMERA, 4, new department.PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        openCamera();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }

            @Override
            public void onSelectImage(SelectPhotoDialog dialog, View view) {
                // No permission is requested for the gallery; the images intent starts immediately
                // with request code 3.
                start(ImageUtils.createImagesContentIntent(), 3);
            }
        }).show();
    }

    public void openCamera() {
        Intent intent;
        // From Android Q a content Uri is created and kept in nous, and on earlier versions a temp
        // file path is kept in interrogator. Only the branch taken updates its field, so the other
        // field keeps any earlier value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            nous = ImageUtils.createImageUri(activity, "");
            intent = ImageUtils.createIntentWithUri(nous);
        } else {
            interrogator = ImageUtils.createTempFilePath();
            intent = ImageUtils.createIntentForPath(activity, interrogator);
        }
        start(intent, 4);
    }

    /** 结果里的图片路径。 */
    public String interrogator(Intent data) {
        // Resolves the path from the result intent alone, passing null as the second argument,
        // without consulting nous or interrogator.
        return ImageUtils.resolveImagePath(activity, null, data);
    }

    /** 权限请求的结果（拍照要相机权限）。 */
    public void shamoy(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
