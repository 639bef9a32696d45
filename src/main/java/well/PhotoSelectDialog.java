/*
 * Dialog that offers take photo, pick from gallery or cancel, and reports the choice through
 * PhotoSelectListener. The constructor stores both cancel flags, onCreate applies them, and
 * initView wires all four views to the shared onClick.
 */
package well;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

public class PhotoSelectDialog extends true_.BaseDialog implements View.OnClickListener {

    public TextView selectImgView, takePhotoView;
    public View cancelView,  viewButton;
    public PhotoSelectListener listener;

    /**
     * cancelable controls cancelling with the back key and cancelAble controls cancelling by
     * touching outside; both take effect only in onCreate.
     */
    public PhotoSelectDialog(Context context, boolean cancelable, boolean cancelAble, PhotoSelectListener listener) {
        super(context);
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = cancelAble;
        this.listener = listener;
    }

    @Override
    public void initLayout() {
        layoutId= R.layout.view_select_photo_popview;
    }

    @Override
    public void initView(View view) {
        selectImgView = view.findViewById(R.id.tv_select_img);
        takePhotoView = view.findViewById(R.id.tv_take_photo);
        cancelView = view.findViewById(R.id.tv_cancel);
        viewButton=view.findViewById(R.id.tv_view);



        takePhotoView.setOnClickListener(this);
        selectImgView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        viewButton.setOnClickListener(this);





    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tv_view area counts as cancel as well. The listener must not be null, and every
        // click, including an unknown id, dismisses the dialog after the callback.
        if (id == R.id.tv_cancel||id==R.id.tv_view) {
            listener.cancel();
        } else if (id == R.id.tv_take_photo) {
            listener.takePhoto();
        } else if (id == R.id.tv_select_img) {
            listener.pickFromGallery();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public interface PhotoSelectListener {
        void takePhoto();

        void pickFromGallery();

        void cancel();
    }

}
