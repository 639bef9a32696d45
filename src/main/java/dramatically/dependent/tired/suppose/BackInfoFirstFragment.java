/*
 * Collects a front and a back card image and uploads them. Tapping a slot sets targetImage and
 * currentIndex and opens the picker. onActivityResult turns the result into a URI and passes it
 * through ImageUtils.processImage to onImagePicked, which shows the image in that slot, and the
 * submit button becomes clickable only when both slots are filled. submitImages uploads both
 * images on background tasks; each success stores its remote path and calls submit, which passes
 * the file list to uploadCallback only once both paths are set. The host supplies the uploader,
 * callback and card type through the setters.
 */
package dramatically.dependent.tired.suppose;

import ah.BitmapUtils;

import ancient.ImageUploader;

import anger.UploadCallback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cancer.ApiClient;

import chairman.PhotoPicker;

import church.ImageCallback;

import com.bumptech.glide.Glide;

import composition.NetworkUtils;

import face.TaskExecutor;

import highly.RequestCallback;

import hyh.ph.bn.R;

import java.io.File;
import java.util.ArrayList;

import late.ImageUtils;

import monitor.BaseFragment;

import nervous.Placeholders;

import newly.Strings;


import suffer.ResUtils;

import watch.bury.UploadResponse;
import watch.portrait.sick.ban.FileInfo;

import recognize.ClickHelper;

public class BackInfoFirstFragment extends BaseFragment implements View.OnClickListener {
    public ImageView frontImage;
    public View frontMaskView;
    public RelativeLayout frontLayout;
    public TextView submitButton;
    public ProgressBar progressBar;
    public ImageView backImage;
    public View backMaskView;
    public RelativeLayout backLayout;
    public ImageView targetImage;
    /**
     * Receives the built file list and cardType from submit; when it is null, submit shows a
     * message instead.
     */
    public UploadCallback uploadCallback;
    /**
     * updateSubmitButton enables the button only when both flags are true.
     */
    public boolean frontSelected = false;
    public boolean backSelected = false;
    /**
     * Created in initData; the null checks before each use cover clicks and results that arrive
     * before then.
     */
    public PhotoPicker photoPicker;
    public ImageUploader imageUploader;
    public int cardType = 0;
    /**
     * Index 0 is the front image and index 1 the back. localPaths are the files sent for upload,
     * remotePaths the paths returned by the server, and a null remote entry means that side still
     * has to be uploaded.
     */
    public String[] localPaths = new String[2];
    public String[] remotePaths = new String[2];
    /**
     * Which slot the next picked image fills, 0 for front and 1 for back; onClick sets it before
     * the picker opens.
     */
    public int currentIndex = 0;
    /**
     * The chosen images; submitImages does nothing until both are set.
     */
    public Uri frontUri = null;
    public Uri backUri = null;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_backinfo1;
    }

    @Override
    public void initView() {
        submitButton = rootView.findViewById(R.id.sign_in_button);
        progressBar = rootView.findViewById(R.id.sign_in_progress);
        frontImage = rootView.findViewById(R.id.backinfo_image_view);
        frontMaskView = rootView.findViewById(R.id.backinfo_image_alpha_1);
        frontLayout = rootView.findViewById(R.id.ll_backinfo_image_view);
        backImage = rootView.findViewById(R.id.backinfo_back_image_view);
        backMaskView = rootView.findViewById(R.id.backinfo_back_image_alpha_2);
        backLayout = rootView.findViewById(R.id.ll_backinfo_back_image_view);

        // Placeholders stay until an image is picked; reset puts them back.
        frontImage.setImageBitmap(BitmapUtils.decodeResource(ResUtils.getContext(), Placeholders.frontPlaceholder));
        backImage.setImageBitmap(BitmapUtils.decodeResource(ResUtils.getContext(), Placeholders.backPlaceholder));
        submitButton.setOnClickListener(this);
        frontLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        photoPicker = new PhotoPicker(getActivity(), this);
        updateSubmitButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The URI comes from the result intent; without an intent, it falls back to a path
            // from the intent, then to the picker's camera path, and gives up (clearing
            // cameraPath) if neither file exists.
            case 3:
                try {
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        String path = photoPicker.getPathFromIntent(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = photoPicker.cameraPath;
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                photoPicker.cameraPath = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    }
                    if (uri.toString().contains(Strings.decrypt("", ""))) {
                        showMessage(ResUtils.getString(R.string.kyc_userinfo_backinfo_tips2));
                        return;
                    }
                    // Success and error both end in onImagePicked, so the URI passed to onError is
                    // still shown in the slot.
                    ImageUtils.processImage(context, uri, new ImageCallback() {
                        @Override
                        public void onSuccess(Uri uri) {
                            onImagePicked(uri);
                        }

                        @Override
                        public void onError(Throwable throwable, Uri uri) {
                            onImagePicked(uri);
                        }
                    });
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    Uri uri = null;
                    // On Android 10 (Q) and later the picker's cameraUri is used directly; earlier
                    // versions use the intent's path or the camera path, with the same
                    // missing-file fallback as the other request code.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (photoPicker.cameraUri != null) {
                            uri = photoPicker.cameraUri;
                        }
                    } else {
                        String path = photoPicker.getPathFromIntent(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = photoPicker.cameraPath;
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                photoPicker.cameraPath = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    }
                    ImageUtils.processImage(context, uri, new ImageCallback() {
                        @Override
                        public void onSuccess(Uri uri) {
                            onImagePicked(uri);
                        }

                        @Override
                        public void onError(Throwable throwable, Uri uri) {
                            onImagePicked(uri);
                        }
                    });
                } catch (Exception e) {
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Every click, including choosing a slot, needs a network connection; without one a
        // message is shown and nothing else happens.
        if (!NetworkUtils.isNetworkAvailable()) {
            showMessage(ResUtils.getString(R.string.no_network_error2));
            return;
        } else {
            // Fast repeated taps are dropped, so one tap opens one picker or starts one submit.
            if (ClickHelper.isFastClick()) {
                return;
            }
            int vId = v.getId();
            if (vId == R.id.sign_in_button) {
                try {
                    // Exceptions from submitImages are swallowed, so the screen stays as it was.
                    submitImages();
                } catch (Exception e) {
                }
            } else if (vId == R.id.ll_backinfo_image_view) {
                // The slot must be chosen here, before the picker opens, because onImagePicked
                // reads targetImage and currentIndex when the result arrives.
                targetImage = frontImage;
                currentIndex = 0;
                if (null != photoPicker) {
                    photoPicker.openPicker();
                }
            } else if (vId == R.id.ll_backinfo_back_image_view) {
                targetImage = backImage;
                currentIndex = 1;
                if (null != photoPicker) {
                    photoPicker.openPicker();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the picker can go on once the user grants access.
        if (null != photoPicker) photoPicker.handlePermissionResult(requestCode, permissions, grantResults);
    }

    public final void onImagePicked(Uri uri) {
        // A result with no URI, or one that arrives before any slot was chosen, is ignored.
        if (null == uri || null == targetImage) return;
        Glide.with(getActivity()).load(uri).into(targetImage);
        // A new image makes any earlier upload for this slot out of date, so the next submit
        // uploads it again.
        remotePaths[currentIndex] = null;
        if (currentIndex == 0) {
            frontUri = uri;
            frontSelected = true;
            frontMaskView.setVisibility(View.VISIBLE);
        } else if (currentIndex == 1) {
            backUri = uri;
            backSelected = true;
            backMaskView.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }


    /**
     * Returns both slots to their placeholders and clears the flags and paths; frontUri and
     * backUri keep their values, and the button state is not recomputed here.
     */
    public void reset() {
        frontSelected = false;
        backSelected = false;
        frontImage.setImageBitmap(BitmapUtils.decodeResource(ResUtils.getContext(), Placeholders.frontPlaceholder));
        backImage.setImageBitmap(BitmapUtils.decodeResource(ResUtils.getContext(), Placeholders.backPlaceholder));
        frontMaskView.setVisibility(View.GONE);
        backMaskView.setVisibility(View.GONE);
        this.localPaths[0] = null;
        this.localPaths[1] = null;
        this.remotePaths[0] = null;
        this.remotePaths[1] = null;
    }

    public void updateSubmitButton() {
        if (frontSelected && backSelected) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    public final void submit() {
        // Called after each upload; it returns until both remote paths exist, so the first upload
        // to finish waits for the second.
        if (TextUtils.isEmpty(remotePaths[0])) return;
        if (TextUtils.isEmpty(remotePaths[1])) return;
        // Restores the button before the callback runs.
        hideLoading();
        ArrayList<FileInfo> model = buildImageList();
        if (null != uploadCallback) {
            uploadCallback.submit(model, cardType);
        } else {
            showMessage(Strings.decrypt("", ""));
        }
    }

    public final void submitImages() {
        if (null == this.frontUri) return;
        if (null == this.backUri) return;
        // When both remote paths already exist because nothing changed since the last upload,
        // nothing is uploaded again and submit runs at once.
        if (TextUtils.isEmpty(remotePaths[0]) || TextUtils.isEmpty(remotePaths[1])) {
            spiritual.LogUtil.log(logTag, Strings.decrypt("", "") + localPaths[0]);
            spiritual.LogUtil.log(logTag, Strings.decrypt("", "") + localPaths[1]);
            showLoading();
            // Both sides are uploaded in parallel; submit() proceeds once both remote paths are set
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Copies the URI's content to a file so it can be uploaded by path; with no
                    // uploader or no file, this side is not uploaded.
                    File file = ImageUtils.toFile(getActivity(), frontUri);
                    if (null != imageUploader && null != file) {
                        localPaths[0] = file.getAbsolutePath();
                        imageUploader.upload(getActivity(), localPaths[0], new RequestCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                try {
                                    UploadResponse model = ApiClient.gson.fromJson(data.toString(), UploadResponse.class);
                                    // model.data is the server path of the front image.
                                    remotePaths[0] = model.data;
                                    submit();
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                // If either side fails, loading ends and the server's message is
                                // shown; the other upload may still finish.
                                hideLoading();
                                showMessage(errorMessage);
                            }
                        });
                    }
                }
            });
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    File file = ImageUtils.toFile(getActivity(), backUri);
                    if (null != imageUploader && null != file) {
                        localPaths[1] = file.getAbsolutePath();
                        imageUploader.upload(getActivity(), localPaths[1], new RequestCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                try {
                                    UploadResponse model = ApiClient.gson.fromJson(data.toString(), UploadResponse.class);
                                    remotePaths[1] = model.data;
                                    submit();
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                hideLoading();
                                showMessage(errorMessage);
                            }
                        });
                    }
                }
            });
        } else {
            showLoading();
            submit();
        }
    }

    public ArrayList<FileInfo> buildImageList() {
        ArrayList<FileInfo> imgs = new ArrayList<>();
        // One entry per slot, front then back, pairing the local file name with the remote path;
        // fileType is built around cardType, with different text for each side.
        for (int i = 0; i < localPaths.length; i++) {
            File imgFile = new File(localPaths[i]);
            FileInfo model = new FileInfo();
            model.fileName = imgFile.getName();
            model.filePath = remotePaths[i];
            if (i == 0) {
                model.fileType = Strings.decrypt("", "") + cardType + Strings.decrypt("", "");
            } else if (i == 1) {
                model.fileType = Strings.decrypt("", "") + cardType + Strings.decrypt("", "");
            }
            imgs.add(model);
        }
        return imgs;
    }

    public void setUploadCallback(UploadCallback<ArrayList<FileInfo>> uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void hideLoading() {
        // The null check lets this run before initView has found the button.
        if (null != submitButton) {
            submitButton.setClickable(true);
            progressBar.setVisibility(View.INVISIBLE);
            submitButton.setText(ResUtils.getString(R.string.btn_next));
        }
    }

    /**
     * While uploads run, the button stays disabled and its text is cleared, with the progress bar
     * showing in its place.
     */
    public void showLoading() {
        submitButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("");
    }

    public void setImageUploader(ImageUploader imageUploader) {
        this.imageUploader = imageUploader;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

}
