/*
 * Lets the user pick a photo for each side of a card, shows it, uploads both images and hands the
 * uploaded results to a submit callback. A click on either image area records the pending side in
 * currentSide and pendingImageView, then opens the picker. onActivityResult turns the chosen image
 * into a URI and runs it through image processing, and setCardImage then stores it for that side.
 * The submit button becomes clickable only once both sides have an image. Pressing it uploads both
 * files on background tasks, and each successful upload calls submit, which reaches the callback
 * only when both uploaded URLs are filled.
 */
package encourage.seem.slice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chairman.PhotoPicker;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import highly.RequestCallback;
import highly.SubmitCallback;

import hyh.ph.bn.R;

import java.io.File;
import java.util.ArrayList;

import monitor.BaseFragment;

import watch.bury.UploadResponse;
import watch.portrait.legal.testimony.FileInfo;

public class KycCardFragment extends monitor.PrimaryPan implements View.OnClickListener {
    public RelativeLayout backImageLayout, frontImageLayout;
    public ImageView textUpload4, textUpload2, textUpload3, textUpload1;
    public ImageView frontImageView;
    public ImageView backImageView;
    public View frontAlphaView;
    public View backAlphaView;
    public ImageView pendingImageView;
    public TextView signInButton;
    public ProgressBar signInProgress;
    public PhotoPicker picker;
    /**
     * Log tag used by startUpload when it logs the two chosen URI paths.
     */
    public static final String TAG_HAND = newly.StringDecoder.decode("", "");
    public ancient.FileUploader uploader;
    public SubmitCallback callback;
    /**
     * These flags are set to true only in setCardImage, and updateSubmitButton reads them to
     * decide whether the button is enabled.
     */
    public boolean frontReady = false;
    public boolean backReady = false;
    public Gson gson = new Gson();
    /**
     * Two-slot arrays where index 0 is the front side and index 1 the back, matching currentSide;
     * filePaths holds local absolute paths, uploadedUrls holds the data field of each upload
     * response.
     */
    public String[] filePaths = new String[2];
    public String[] uploadedUrls = new String[2];
    /**
     * Set in onClick before the picker opens and read in setCardImage after the result comes back,
     * so it tells which slot the picked image belongs to.
     */
    public int currentSide = 0;
    /**
     * Set only by setCardImage; startUpload does nothing while either of these is null.
     */
    public Uri frontUri = null;
    public Uri backUri = null;
    public boolean submitting = false;


    @Override
    public void initViews() {
        signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        signInProgress = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);
        frontImageView = (ImageView) rootView.findViewById(R.id.card_image_view);
        frontAlphaView = rootView.findViewById(R.id.card_image_alpha_1);
        frontImageLayout = (RelativeLayout) rootView.findViewById(R.id.ll_card_image_view);
        backImageView = (ImageView) rootView.findViewById(R.id.card_back_image_view);
        backAlphaView = rootView.findViewById(R.id.card_back_image_alpha_2);
        backImageLayout = (RelativeLayout) rootView.findViewById(R.id.ll_card_back_image_view);
        signInButton.setOnClickListener(this);
        frontImageLayout.setOnClickListener(this);
        backImageLayout.setOnClickListener(this);

        textUpload1 = (ImageView) rootView.findViewById(R.id.text_upload1);
        textUpload2 = (ImageView) rootView.findViewById(R.id.text_upload2);
        textUpload3 = (ImageView) rootView.findViewById(R.id.text_upload3);
        textUpload4 = (ImageView) rootView.findViewById(R.id.text_upload4);

        // Each of the six image views gets a bitmap loaded by key; the front and back card views
        // start with these placeholders until Glide replaces them in setCardImage.
        ImageView imageView = textUpload1;
        Bitmap bitmap = ah.BitmapLoader.load(suffer.AppUtils.getContext(), nervous.ImageKeys.TEXT_UPLOAD_1);
        imageView.setImageBitmap(bitmap);

        ImageView imageView2 = textUpload2;
        Bitmap bitmap2 = ah.BitmapLoader.load(suffer.AppUtils.getContext(), nervous.ImageKeys.TEXT_UPLOAD_2);
        imageView2.setImageBitmap(bitmap2);

        ImageView imageView3 = textUpload3;
        Bitmap bitmap3 = ah.BitmapLoader.load(suffer.AppUtils.getContext(), nervous.ImageKeys.TEXT_UPLOAD_3);
        imageView3.setImageBitmap(bitmap3);

        ImageView imageView4 = textUpload4;
        Bitmap bitmap4 = ah.BitmapLoader.load(suffer.AppUtils.getContext(), nervous.ImageKeys.TEXT_UPLOAD_4);
        imageView4.setImageBitmap(bitmap4);

        ImageView imageView5 = frontImageView;
        Bitmap bitmap5 = ah.BitmapLoader.load(suffer.AppUtils.getContext(), nervous.ImageKeys.CARD_FRONT);
        imageView5.setImageBitmap(bitmap5);

        ImageView imageView6 = backImageView;
        Bitmap bitmap6 = ah.BitmapLoader.load(suffer.AppUtils.getContext(), nervous.ImageKeys.CARD_BACK);
        imageView6.setImageBitmap(bitmap6);

        // Both ready flags are still false here, so the button starts out disabled with the
        // inactive background.
        updateSubmitButton();
    }

    /**
     * Returns silently until both uploadedUrls slots are non-empty, so both upload callbacks can
     * call it and only the later one goes on. It restores the button before building the list;
     * with no callback set it shows an error instead.
     */
    public final void submit() {
        if (TextUtils.isEmpty(uploadedUrls[0]) || TextUtils.isEmpty(uploadedUrls[1])) return;
        resetSubmitButton();
        ArrayList<FileInfo> images = buildFileList();
        if (callback != null) {
            callback.onSubmit(images);
        } else {
            showError(newly.StringDecoder.decode("", ""));
        }
    }

    /**
     * Disables the button, shows the progress bar and clears the label; resetSubmitButton undoes
     * each of these.
     */
    public void lockSubmit() {
        submitting = true;

        signInButton.setClickable(false);
        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves all state unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4: {
                try {
                    Uri uri;
                    // From Android 10 on, the URI stored by the picker is used directly; older
                    // versions look for a file path, first from the result intent and then from
                    // the picker's own stored path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10 - use uri instead of image 's path
                        uri = picker.photoUri;
                    } else {
                        String picturePath = picker.getPicturePath(data);
                        if (TextUtils.isEmpty(picturePath)
                                || !new File(picturePath).exists()) {
                            picturePath = picker.picturePath;
                        }
                        // If neither path names an existing file, the stored path is cleared and
                        // the pick is ignored.
                        if (TextUtils.isEmpty(picturePath)
                                || !new File(picturePath).exists()) {
                            picker.picturePath = null;
                            return;
                        }
                        uri = Uri.fromFile(new File(picturePath));
                    }
                    // The success and error callbacks both pass their URI to onImageReady, so the
                    // image is still shown when processing fails.
                    late.ImageUtils.processImage(context,
                            uri, new church.ImageCallback() {

                                @Override
                                public void onSuccess(Uri uri) {
                                    onImageReady(KycCardFragment.this, uri);
                                }

                                @Override
                                public void onError(Throwable throwable, Uri uri) {
                                    onImageReady(KycCardFragment.this, uri);
                                }
                            });
                } catch (Exception e) {

                }
            }
            break;
            case 3: {
                try {
                    Uri uri;
                    // Request 3 prefers the URI carried by the result intent; only when data is
                    // null does it fall back to the same path lookup as request 4.
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        String picturePath = picker.getPicturePath(data);
                        if (TextUtils.isEmpty(picturePath)
                                || !new File(picturePath).exists()) {
                            picturePath = picker.picturePath;
                        }
                        if (TextUtils.isEmpty(picturePath)
                                || !new File(picturePath).exists()) {
                            picker.picturePath = null;
                            return;
                        }
                        uri = Uri.fromFile(new File(picturePath));
                    }

                    // A URI whose text contains this decoded marker is rejected with a tip message
                    // and never reaches setCardImage.
                    if (uri.toString().contains(newly.StringDecoder.decode("", ""))) {
                        showError(suffer.AppUtils.getString(R.string.kyc_userinfo_backinfo_tips2));
                        return;
                    }
                    late.ImageUtils.processImage(context,
                            uri, new church.ImageCallback() {

                                @Override
                                public void onSuccess(Uri uri) {
                                    onImageReady(KycCardFragment.this, uri);
                                }

                                @Override
                                public void onError(Throwable throwable, Uri uri) {
                                    onImageReady(KycCardFragment.this, uri);
                                }
                            });
                } catch (Exception e) {

                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The network check runs before the fast-click check, so an offline click always shows the
        // error.
        if (!composition.NetworkUtils.isConnected()) {
            showError(suffer.AppUtils.getString(R.string.no_network_error2));
            return;
        }

        if (recognize.ClickHelper.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.sign_in_button) {
            startUpload();
        } else if (id == R.id.ll_card_image_view) {
            // The target view and side must be recorded before the picker opens, because the
            // result arrives later and setCardImage uses them to place the image. With a null
            // picker the side is still recorded but nothing opens.
            pendingImageView = frontImageView;
            currentSide = 0;
            if (picker != null)
                picker.showPicker();
        } else if (id == R.id.ll_card_back_image_view) {
            pendingImageView = backImageView;
            currentSide = 1;
            if (picker != null)
                picker.showPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the picker can carry on after the user grants access.
        if (picker != null)
            picker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Example: with only the front picked, frontReady is true and backReady false, so the button
     * stays unclickable; after the back is picked both are true and it becomes clickable.
     */
    public void updateSubmitButton() {
        if (frontReady && backReady) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    public final void startUpload() {
        if (frontUri == null || backUri == null) {
            return;
        }

        Log.d(TAG_HAND, newly.StringDecoder.decode("", "") + frontUri.getPath());
        Log.d(TAG_HAND, newly.StringDecoder.decode("", "") + backUri.getPath());
        // If either URL is empty, both sides are uploaded again, even one that already has a URL;
        // since setCardImage clears a side's URL on each new pick, this path runs after any change
        // of image.
        if (TextUtils.isEmpty(uploadedUrls[0]) || TextUtils.isEmpty(uploadedUrls[1])) {
            lockSubmit();
            face.TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The URI is converted to a file on the executor thread; if there is no
                    // uploader or no file, this task makes no upload call.
                    File file = late.ImageUtils.toFile(getActivity(), frontUri);
                    if (uploader != null && null != file) {
                        filePaths[0] = file.getAbsolutePath();
                        uploader.upload(getActivity(), filePaths[0], new RequestCallback() {
                            @Override
                            public void onFailure(String code, String msg) {
                                // A failed upload shows the server message and puts the button
                                // back to its normal state.
                                showError(msg);
                                resetSubmitButton();
                            }

                            @Override
                            public void onSuccess(Object object) {
                                try {
                                    // The response text is parsed as UploadResponse and its data
                                    // field becomes this side's URL; a parse error is swallowed,
                                    // so the slot stays empty and submit is not called.
                                    UploadResponse responseModel = gson.fromJson(object.toString(), UploadResponse.class);
                                    uploadedUrls[0] = responseModel.data;
                                    // Example: if the front finishes first, uploadedUrls[0] is set
                                    // and submit returns because slot 1 is empty; when the back
                                    // finishes, both slots are set and submit builds the list.
                                    KycCardFragment.this.submit();
                                } catch (Exception ex) {
                                }
                            }
                        });
                    }
                }
            });
            face.TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    File file = late.ImageUtils.toFile(getActivity(), backUri);
                    if (uploader != null && null != file) {
                        filePaths[1] = file.getAbsolutePath();
                        uploader.upload(getActivity(), filePaths[1], new RequestCallback() {
                            @Override
                            public void onFailure(String code, String msg) {
                                showError(msg);
                                resetSubmitButton();
                            }

                            @Override
                            public void onSuccess(Object object) {
                                try {
                                    UploadResponse responseModel = gson.fromJson(object.toString(), UploadResponse.class);
                                    uploadedUrls[1] = responseModel.data;
                                    KycCardFragment.this.submit();
                                } catch (Exception ex) {
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // both sides are already uploaded
            lockSubmit();
            submit();
        }
    }

    /**
     * Builds one FileInfo per side in index order, 0 then 1: the name comes from the local file
     * path, the path field from the uploaded URL and the type from the index. It reads filePaths,
     * which are filled only by an earlier upload in startUpload.
     */
    public ArrayList<FileInfo> buildFileList() {
        ArrayList<FileInfo> files = new ArrayList<>();
        for (int i = 0; i < filePaths.length; i++) {
            File file = new File(filePaths[i]);
            FileInfo fileItem = new FileInfo();
            fileItem.fileName = file.getName();
            fileItem.filePath = uploadedUrls[i];
            if (i == 0) {
                fileItem.fileType = newly.StringDecoder.decode("", "");
            } else if (i == 1) {
                fileItem.fileType = newly.StringDecoder.decode("", "");
            }
            files.add(fileItem);
        }
        return files;
    }

    public void resetSubmitButton() {
        // Returns early when the views have not yet been bound by initViews.
        if (null == signInButton) {
            return;
        }

        submitting = false;
        signInButton.setClickable(true);
        signInProgress.setVisibility(View.INVISIBLE);
        signInButton.setText(suffer.AppUtils.getString(R.string.btn_submit));
    }

    /**
     * Glide loads the image into whichever view onClick marked as pending, and the rest of the
     * method updates the side chosen by currentSide.
     */
    public final void setCardImage(Uri uri) {
        if (uri == null || pendingImageView == null) {
            return;
        }

        Glide.with(getActivity()).load(uri).into(pendingImageView);
        // Clearing this side's uploaded URL makes startUpload upload again after the image
        // changes.
        uploadedUrls[currentSide] = null;
        if (currentSide == 0) {
            frontUri = uri;
            frontReady = true;
            frontAlphaView.setVisibility(View.VISIBLE);
        } else if (currentSide == 1) {
            backUri = uri;
            backReady = true;
            backAlphaView.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }

    /**
     * Static entry point that the anonymous image callbacks use to reach setCardImage on this
     * fragment.
     */
    public static void onImageReady(KycCardFragment kycCardFragment, Uri uri) {
        kycCardFragment.setCardImage(uri);
    }

    public static void onSubmitReady(KycCardFragment kycCardFragment) {
        kycCardFragment.submit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_card1;
    }


    public void setCallback(SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initPresenter() {
        // The picker is tied to this fragment and its activity; onClick and
        // onRequestPermissionsResult check it for null before using it.
        picker = new PhotoPicker(getActivity(), this);
    }

    public void setUploader(ancient.FileUploader uploader) {
        this.uploader = uploader;
    }
}
