/*
 * Collects a feedback report made of a type chosen from a cached server config, up to 200
 * characters of text and up to three images, then uploads it through FeedbackApi. initView wires
 * the views, title bar, character counter, image picker callbacks and keyboard spacer, and starts
 * a config refresh and badge update; initData then attaches an image passed in the launching
 * intent. Images come back from gallery, camera and preview screens through onActivityResult,
 * where they are compressed, or re-encoded on failure, into file paths kept in imagePaths and
 * shown by photoView. submit validates network, type and text, blocks a second upload while one is
 * running, and on success shows a dialog that opens the feedback record screen and closes this
 * one; onResume refetches the unread count behind the title-bar badge.
 */
package encourage.son.concerned.literature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import consciousness.editor.box.ImageSelectLayout;

import dramatically.cake.trouble.ImageItemView;

import especially.profession.anticipate.watch.MinisterConnectActivity;

import highly.RequestCallback;
import highly.LocalStore;

import hyh.ph.bn.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import obviously.ListSelectDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ContainerHighlyActivity extends point.BaseActivity implements TextWatcher {
    public final String logTag = newly.StringDecoder.decode("", "");

    public static final String EXTRA_TAG = newly.StringDecoder.decode("", "");

    /**
     * Local paths of attached images, kept in step with photoView: every add in this class goes to
     * both, and removals come from the layout's remove callback or the preview result. The limit
     * of 3 matches setMaxCount(3) and the size checks in onActivityResult.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>(3);
    public ImageSelectLayout photoView;
    public EditText contentEdit;
    public TextView wordCountView;
    public TextView typeView;
    public View paddingView;
    public highly.TipDialog successDialog;

    public TextView submitView;
    public ScrollView scrollView;
    /**
     * Set just before the upload starts and cleared in both upload callbacks, so taps while a
     * request is in flight are logged and ignored.
     */
    public boolean submitting = false;
    public infection.FeedbackApi feedbackApi = new infection.FeedbackApi();

    public View badgeView;
    /**
     * Starts from an intent extra and is replaced by each fetchUnreadCount result; only a value
     * above zero shows the badge.
     */
    public int badgeCount = 0;
    public demonstration.RecordList typeList = new demonstration.RecordList();
    /**
     * Id of the chosen feedback type; empty means none chosen, which blocks submit. It is parsed
     * as an int when the report is sent.
     */
    public String typeId = "";

    /**
     * Content Uri the camera writes into on Android Q and later; onActivityResult reads it back
     * for request 23.
     */
    public Uri photoUri;
    public department.PermissionHelper permissionHelper;

  @Override
  public int getLayoutId() {
    return R.layout.activity_feedback;
  }

    @Override
    public void initView() {
        // Defaults to 0, so the badge stays hidden until the intent or a later refresh reports
        // unread items.
        badgeCount = getIntent().getIntExtra(newly.StringDecoder.decode("", ""), 0);
        photoView = findViewById(R.id.piv_add_photo);
        contentEdit = findViewById(R.id.et_content);
        wordCountView = findViewById(R.id.tv_word_count);
        typeView = findViewById(R.id.tv_select_type);
        submitView = findViewById(R.id.tv_submit);
        paddingView = findViewById(R.id.tv_padding);
        // Clicks on the submit view reach onClick(View), which forwards to submit.
        submitView.setOnClickListener(this);
        scrollView = findViewById(R.id.feedback_scroll_view);
        titleBar.setAppTitle(R.string.feedback_title);
        titleBar.setRightResource(R.string.feedback_record);
        titleBar.rightButton.setTextColorValue(getResources().getColor(R.color.color_k),
                getResources().getColor(R.color.color_l));
        titleBar.setBtnClickListener(new department.OnViewClickListener(){
            @Override
            public void onViewClick(int viewId) {
                if(viewId == R.id.title_left_btn) {
                    ContainerHighlyActivity.this.onBackPressed();
                } else if(viewId == R.id.title_right_btn) {
                    highly.Navigator.openFeedbackRecord(ContainerHighlyActivity.this, 0);
                }
            }
        });
        badgeView = titleBar.getRootView().findViewById(R.id.badge);
        // The filter caps input at 200 characters, and the same 200 is passed to the counter
        // format, so typing 37 characters formats the counter with 37 and 200.
        contentEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(200)});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = s.toString().length();
                String info = String.format(Locale.getDefault(), newly.StringDecoder.decode("", ""),  count, 200);
                wordCountView.setText(info);
            }
        });
        photoView.setMaxCount(3);
        photoView.setOnPickImageListener(new ImageSelectLayout.PickListener(){
            @Override
            public void onAddClick(ImageSelectLayout photoView) {
                // The add tile opens the camera or gallery chooser.
                showPhotoSourceDialog();
            }

            @Override
            public void onItemClick(ImageSelectLayout photoView, int position) {
                Intent intent = new Intent(ContainerHighlyActivity.this, MinisterConnectActivity.class);
                // The preview screen gets a copy of the current paths plus the tapped position,
                // under request code 24; its result lists paths to drop.
                intent.putStringArrayListExtra(newly.StringDecoder.decode("", ""), new ArrayList<String>(imagePaths));
                intent.putExtra(newly.StringDecoder.decode("", ""), position);
                startActivityForResult(intent, 24);
            }

            @Override
            public void onItemRemoved(ImageSelectLayout photoView, ImageItemView addItem, String path) {
                // Keeps imagePaths in step when the layout removes an item; remove(Object) drops
                // only the first equal path.
                imagePaths.remove(path);
            }
        });
        // Besides the type click, this starts the config download, so the cache can be refreshed
        // before the user first taps the type view.
        setupTypeClick();
        updateBadge();
        // The spacer view is shown while the keyboard is up and hidden when it closes; the height
        // argument is not used.
        game.KeyboardWatcher.watch(this, new game.KeyboardWatcher.Listener() {
            @Override
            public void onHide(int keyBroadHeight) {
                paddingView.setVisibility(View.GONE);
            }
            @Override
            public void onShow(int keyBroadHeight) {
                paddingView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rebuilds the type list from the cached JSON on every tap, so a config stored later by
     * loadConfig below is picked up on the next tap.
     */
    public final void setupTypeClick() {
        typeView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String cfgJson = LocalStore.getInstance().getString(newly.StringDecoder.decode("", ""));
                // A cached value that is not valid JSON raises JSONException, which is swallowed,
                // so that tap opens no dialog.
                try {
                    JSONObject jsonObject = new JSONObject(cfgJson);
                    // Cleared first so reopening the dialog does not duplicate entries.
                    typeList.clear();
                    Iterator<String> keys = jsonObject.keys();
                    while(keys.hasNext()) {
                        String id = keys.next();
                        father.JetSelf info = new father.JetSelf();
                        // Each JSON key becomes an entry with a selected flag, set when the key
                        // equals typeId ignoring case, the key as id and its value as label;
                        // config {"3":"Bug"} with typeId "3" gives one checked entry with id "3"
                        // and label "Bug".
                        info.putBoolean(newly.StringDecoder.decode("", ""), typeId.equalsIgnoreCase(id));
                        info.putString(newly.StringDecoder.decode("", ""), id);
                        info.putString(newly.StringDecoder.decode("", ""), jsonObject.optString(id));
                        typeList.add(info);
                    }
                    ListSelectDialog almPd = new ListSelectDialog(ContainerHighlyActivity.this, suffer.ResUtils.getString(R.string.feedback_select_type), typeList, new typical.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int selPos, father.JetSelf aml) {
                            // Stores the picked id for submit and shows its label in the type
                            // view.
                            typeId = aml.getString(newly.StringDecoder.decode("", "")) ;
                            typeView.setText(aml.getString(newly.StringDecoder.decode("", "")));
                        }
                    });
                    almPd.show();
                } catch (JSONException ignore) {
                }
            }
        });
        // Refresh the cached feedback type config when the server sends a different one
        feedbackApi.loadConfig(this, new RequestCallback<JSONObject>(){
            @Override
            public void onSuccess(JSONObject value) {
                JSONObject jsonObject = value.optJSONObject(newly.StringDecoder.decode("", ""));
                String cfgJson = LocalStore.getInstance().getString(newly.StringDecoder.decode("", ""));
                // The comparison is on the serialized text ignoring case, so a change only in
                // letter case is not written.
                if(cfgJson == null || !cfgJson.equalsIgnoreCase(jsonObject.toString())) {
                    spiritual.Logger.log(newly.StringDecoder.decode("", ""));
                    LocalStore.getInstance().putString(newly.StringDecoder.decode("", ""), jsonObject.toString());
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    @Override
    public void initData() {
        // The launching intent may carry one image path to pre-attach; an absent or empty value
        // attaches nothing.
        String imagePath  = getIntent().getStringExtra(EXTRA_TAG);
        if(!TextUtils.isEmpty(imagePath)) {
            imagePaths.add(imagePath);
            photoView.addImage(imagePath);
        }
        // Registers the activity as a second text watcher, after the counter watcher from
        // initView, to drive the submit view's selected state.
        contentEdit.addTextChangedListener(this);
    }

    /**
     * Taking a photo goes through the permission check before the camera; selecting an image goes
     * straight to pickFromGallery.
     */
    public final void showPhotoSourceDialog() {
        new apparent.SelectPhotoDialog(this).setOnPhotoSelectListener(new apparent.SelectPhotoDialog.OnPhotoSelectListener() {
            @Override
            public void onTakePhoto(apparent.SelectPhotoDialog dialog, View view) {
                checkStoragePermission();
            }

            @Override
            public void onSelectImage(apparent.SelectPhotoDialog dialog, View view) {
                pickFromGallery();
            }
        }).show();
    }

    public final void pickFromGallery() {
        // On Android 13 and later the gallery intent starts with no runtime check; older versions
        // check a permission first and request it with code 5 if missing, doing nothing on denial.
        // Every branch launches with request code 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = late.ImageUtils.createImagesContentIntent();
            activeActivity.startActivityForResult(intent, 22);
        } else {
            if (!advice.PermissionUtils.checkPermission(this, newly.StringDecoder.decode("", ""))) {
                if (permissionHelper == null) {
                    // Created once and reused, so onRequestPermissionsResult has an instance to
                    // forward results to.
                    permissionHelper = new department.PermissionHelper();
                }
                permissionHelper.request(this, newly.StringDecoder.decode("", ""), 5, new department.PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        Intent intent = late.ImageUtils.createImagesContentIntent();
                        activeActivity.startActivityForResult(intent, 22);
                    }
                    @Override
                    public void onDenied() {
                    }
                });
            } else {
                Intent intent = late.ImageUtils.createImagesContentIntent();
                activeActivity.startActivityForResult(intent, 22);
            }
        }
    }

    public final void launchCamera() {
        Intent cameraIntent = null;
        try {
            // On Q and later the camera writes into a content Uri kept in photoUri; before Q a
            // temp file path is kept in photoPath instead. Any exception while building or
            // starting the intent is swallowed, so the tap then has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = late.ImageUtils.createImageUri(this, "");
                cameraIntent = late.ImageUtils.createIntentWithUri(photoUri);
            } else {
                photoPath = late.ImageUtils.createTempFilePath();
                cameraIntent = late.ImageUtils.createIntentForPath(this, photoPath);
            }
            startActivityForResult(cameraIntent, 23);
        } catch (Exception ignore) {
        }
    }

    /**
     * Gates launchCamera behind a runtime permission, using request code 5 as the gallery branch
     * does; denial does nothing.
     */
    public final void checkStoragePermission() {
        if (!advice.PermissionUtils.checkPermission(this, newly.StringDecoder.decode("", ""))) {
            if (permissionHelper == null) {
                permissionHelper = new department.PermissionHelper();
            }
            permissionHelper.request(this, newly.StringDecoder.decode("", ""), 5, new department.PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    launchCamera();
                }
                @Override
                public void onDenied() {
                }
            });
        } else {
            launchCamera();
        }
    }

    /**
     * Both buttons finish the activity; the positive one opens the app's system settings first.
     */
    public final void showSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(newly.StringDecoder.decode("", ""))
                .setPositiveButton(suffer.ResUtils.getString(R.string.dialog_btn_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        department.PermissionHelper.openAppSettings(ContainerHighlyActivity.this);
                        finish();
                    }
                })
                .setNegativeButton(suffer.ResUtils.getString(R.string.str_btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Returns null, not an empty list, for null or empty input, so submitFeedback receives null
     * when no image is attached; blank paths are skipped.
     */
    public final List<File> toFiles(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            files.add(new File(path));
        }
        return files;
    }

    // Request codes: 22 gallery, 23 camera, 24 photo preview
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 22) {
            if (data == null) {
                return;
            }
            // Rejects a fourth image; the check runs when the result arrives, before compression
            // starts.
            if (imagePaths.size() >= 3) {
                return;
            }
            Uri mSelectedUri = data.getData();
            if (mSelectedUri != null) {
                // A Uri whose text contains a fixed marker is rejected with a toast and not
                // attached.
                if(mSelectedUri.toString().contains(newly.StringDecoder.decode("", ""))) {
                    showToast(suffer.ResUtils.getString(R.string.kyc_userinfo_backinfo_tips2));
                    return;
                }
                 late.ImageUtils.compressImageAsync(this, mSelectedUri,  new church.CompressCallback() {
                    @Override
                    public void onSuccess(Uri resultUri) {
                        String path = resultUri.getPath();
                        imagePaths.add(path);
                        photoView.addImage(path);
                    }
                    @Override
                    public void onError(Throwable error, Uri uri) {
                        // If compression fails, the original image is decoded and re-encoded to a
                        // temp JPEG, and that path is attached instead.
                        String path = saveBitmap(mSelectedUri);
                        imagePaths.add(path);
                        photoView.addImage(path);
                    }
                });
            }
        } else if(requestCode == 23) {
            if (imagePaths.size() >= 3) {
                return;
            }
            // Camera results are handled only when photoUri is non-null, which launchCamera sets
            // on Q and later.
            if(photoUri != null) {
                 late.ImageUtils.compressImageAsync(this, photoUri, new church.CompressCallback() {
                     @Override
                     public void onSuccess(Uri resultUri) {
                         photoPath = resultUri.getPath();
                         // An empty result path ends the handler without attaching anything.
                         if (TextUtils.isEmpty(photoPath)) {
                             return;
                         }
                         imagePaths.add(photoPath);
                         photoView.addImage(photoPath);
                         // Cleared after attaching, so photoPath holds a value only between a
                         // capture and its attachment.
                         photoPath = null;
                     }
                     @Override
                     public void onError(Throwable error, Uri uri) {
                         photoPath = saveBitmap(photoUri);
                         if (TextUtils.isEmpty(photoPath)) {
                             return;
                         }
                         imagePaths.add(photoPath);
                         photoView.addImage(photoPath);
                         photoPath = null;
                     }
                });
            }
        } else if(requestCode == 24) {
            if (data == null) {
                return;
            }
            ArrayList<String> paths = data.getStringArrayListExtra(newly.StringDecoder.decode("", ""));
            if (paths == null || paths.isEmpty()) {
                return;
            }
            // The preview returns paths the user removed there; both the list and the layout drop
            // them.
            imagePaths.removeAll(paths);
            photoView.removeImages(paths);
        }
    }

    /**
     * Temp file path for the camera before Q, and briefly the path being attached after a camera
     * result.
     */
    public String photoPath;

    /**
     * Decodes the image behind the Uri and writes it as JPEG at quality 100 to a new temp path. A
     * FileNotFoundException is only logged, and the path is returned either way.
     */
    public final String saveBitmap(Uri uri) {
        Bitmap bitmap =  late.ImageUtils.decodeBitmap(this, uri);
        File file = new File( late.ImageUtils.createTempFilePath());
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (FileNotFoundException e) {
            spiritual.Logger.error(logTag, e);
        }
        return file.getPath();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so the helper can run the granted or denied callback given to
        // request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the record screen refreshes the badge.
        refreshBadgeCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The selected state only marks the button as ready when text is present; submit still
        // validates on its own.
        if (s.length() > 0) {
            submitView.setSelected(true);
        } else {
            submitView.setSelected(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        submit(v);
    }

     public void submit(View v) {
        spiritual.Logger.debug(logTag, newly.StringDecoder.decode("", ""));
        // Checks run in this order: network, type, content, then the in-flight guard. Each failure
        // returns before submitting is set, and all but the guard show a toast.
        if(!composition.NetworkUtils.isConnected()) {
            showToast(suffer.ResUtils.getString(R.string.feedback_network_error));
            return;
        }
        if(TextUtils.isEmpty(typeId)) {
            showToast(suffer.ResUtils.getString(R.string.feedback_select_type));
            return;
        }
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(suffer.ResUtils.getString(R.string.feedback_content_empty));
            return;
        }
        if (submitting) {
            spiritual.Logger.debug(logTag, newly.StringDecoder.decode("", ""));
            return;
        }
        submitting = true;
        // Copies the paths so later changes to imagePaths do not alter the files being sent.
        List<String> paths = new ArrayList<>(imagePaths);
        List<File> files = toFiles(paths);
        spiritual.Logger.debug(logTag, newly.StringDecoder.decode("", ""));
        showLoading();
        // typeId is parsed as an int here, and an empty string is passed for the fourth argument.
        feedbackApi.submitFeedback(this, content, Integer.parseInt(typeId), "", files, new RequestCallback(){
            @Override
            public void onSuccess(Object response) {
                hideLoading();
                highly.TipDialog.Builder pd =  new highly.TipDialog.Builder();
                pd.setIcon(R.mipmap.theme_dialog_success);
                pd.setShowSecondButton(false);
                pd.setTitle(suffer.ResUtils.getString(R.string.feedback_submit_success));
                pd.setMessage(suffer.ResUtils.getString(R.string.feedback_tips));
                pd.setButtonText(suffer.ResUtils.getString(R.string.btn_ok));
                successDialog = pd.build(ContainerHighlyActivity.this);
                // The success button dismisses the dialog, opens the record screen with 1 where
                // the title bar passes 0, and finishes this activity.
                successDialog.setOnButtonClickListener(new department.OnViewClickListener() {
                    @Override
                    public void onViewClick(int viewId) {
                        if(viewId  == R.id.tv_dialog_btn1) {
                            successDialog.dismiss();
                            highly.Navigator.openFeedbackRecord(ContainerHighlyActivity.this,1);
                            finish();
                        }
                    }
                });
                // Not cancelable, so the dialog closes only through its button, which also leaves
                // this screen.
                successDialog.setCancelable(false);
                successDialog.show();
                submitting = false;
            }
            @Override
            public void onError(String code, String message) {
                hideLoading();
                // Shows the message from the error callback and clears the flag so the user can
                // retry.
                showToast(message);
                submitting = false;
            }
        });
    }

    /**
     * A failed request leaves the previous count and badge unchanged.
     */
    public final void refreshBadgeCount() {
        feedbackApi.fetchUnreadCount(this, new RequestCallback<JSONObject>(){
            @Override
            public void onSuccess(JSONObject jsonObject) {
                badgeCount = jsonObject.optInt(newly.StringDecoder.decode("", ""));
                updateBadge();
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    /**
     * A count of zero or below hides the badge.
     */
    public final void updateBadge() {
        if (badgeCount > 0) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }
}
