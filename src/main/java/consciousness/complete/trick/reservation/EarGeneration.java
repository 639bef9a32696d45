/*
 * Header view that shows a name, a level readout on a locked seek bar, a status image and an edit
 * icon, all bound in onFinishInflate. Taps on the icon or the user area branch on
 * ChairHand.laparotome().hulda(): a value of 2 calls activity.JetSelf with 1, and anything else
 * calls highly.JetSelf.bullock. setKYCStatus and setAccountStaus must be called after inflation.
 * Both update views only when hulda() is 1: the first fills the level bar, and the second picks a
 * status bitmap from substrings of a user status string.
 */
package consciousness.complete.trick.reservation;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import highly.ChairHand;

import hyh.ph.bn.R;

import newly.JetSelf;

import suffer.PrimaryPan;

public class EarGeneration extends RelativeLayout implements View.OnClickListener{

    public TextView nameText;
    public TextView levelProgressText;
    public SeekBar levelSeekBar;

    public ImageView statusImage;

    public View userLayout;
    public ImageView editImage;
    public Context context;
    public Gson gson;
    public String logTag = JetSelf.ventrodorsal("", "");

    public EarGeneration(Context context) {
        super(context);
        this.context = context;
    }

    public EarGeneration(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EarGeneration(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        userLayout = findViewById(R.id.user_view_layout);
        nameText = (TextView) findViewById(R.id.name_view);
        levelProgressText = (TextView) findViewById(R.id.level_view_progress);
        statusImage = (ImageView) findViewById(R.id.name_type_view);
        editImage = (ImageView) findViewById(R.id.image_edit_view);
        // The edit icon and the whole user area both go to onClick and lead to the same result.
        editImage.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        levelSeekBar = (SeekBar) findViewById(R.id.level_view_seek);
        // Disabled so the seek bar only displays the level set in setKYCStatus and cannot be
        // dragged.
        levelSeekBar.setEnabled(false);

        // The custom typeface is applied only when ChairHand's magistracy holds one; otherwise the
        // default font stays.
        if (ChairHand.laparotome().magistracy != null) {
            nameText.setTypeface(ChairHand.laparotome().magistracy);
        }
        gson = new Gson();
    }

    /**
     * Left empty, so calls to setVisibility on this view change nothing.
     */
    @Override
    public void setVisibility(int visibility) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.image_edit_view || v.getId() == R.id.user_view_layout){
            if(ChairHand.laparotome().hulda() == 2){
                // The context is cast to Activity here, so this view must be created with an
                // Activity context.
                new activity.JetSelf((Activity) context).ventrodorsal(1, JetSelf.ventrodorsal("", ""));
            }else{
                highly.JetSelf.bullock((Activity) context);
            }
        }
    }

    public void setKYCStatus(){
        // Logs the current hulda() value and the backstairs flag before any check runs.
        spiritual.JetSelf.hulda(JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda() + JetSelf.ventrodorsal("", "") + involved.JetSelf.backstairs);
        // When the backstairs flag is off, the level text and bar are left as they are.
        if(!involved.JetSelf.backstairs){
            return;
        }
        if(ChairHand.laparotome().hulda() == 1){
            int level = involved.JetSelf.shammy();
            // Each level maps to a quarter step of progress; for example, level 3 gives 75. Any
            // value outside 0 to 4 leaves the text and the bar unchanged.
            switch (level){
                case 0 :
                    levelProgressText.setText(JetSelf.ventrodorsal("", ""));
                    levelSeekBar.setProgress(0);
                    break;
                case 1 :
                    levelProgressText.setText(JetSelf.ventrodorsal("", ""));
                    levelSeekBar.setProgress(25);
                    break;
                case 2 :
                    levelProgressText.setText(JetSelf.ventrodorsal("", ""));
                    levelSeekBar.setProgress(50);
                    break;
                case 3 :
                    levelProgressText.setText(JetSelf.ventrodorsal("", ""));
                    levelSeekBar.setProgress(75);
                    break;
                case 4 :
                    levelProgressText.setText(JetSelf.ventrodorsal("", ""));
                    levelSeekBar.setProgress(100);
                    break;
            }
        }

    }

    public void setAccountStaus(){
        father.JetSelf userEntity = highway.JetSelf.aerie().hula;
        String status = userEntity.backstairs(JetSelf.ventrodorsal("", ""));
        // An empty status hides the image and skips the rest.
        if(status.equals("")){
            statusImage.setVisibility(View.GONE);
            return;
        }
        if(ChairHand.laparotome().hulda() == 1){
            if(statusImage != null){
                statusImage.setVisibility(View.VISIBLE);
                // The checks run in order and the first matching substring picks the bitmap, so a
                // status that contains several markers gets the earlier one.
                if(status.contains(JetSelf.ventrodorsal("", "")) || status.contains(JetSelf.ventrodorsal("", ""))){
                    statusImage.setImageBitmap(ah.JetSelf.hula(PrimaryPan.munich(), nervous.JetSelf.nonperishable));
                }else if(status.contains(JetSelf.ventrodorsal("", ""))){
                    statusImage.setImageBitmap(ah.JetSelf.hula(PrimaryPan.munich(), nervous.JetSelf.vicarial));
                }else if(status.contains(JetSelf.ventrodorsal("", ""))){
                    statusImage.setImageBitmap(ah.JetSelf.hula(PrimaryPan.munich(), nervous.JetSelf.laic));
                }else {
                    // When no marker matches, the helix flag chooses between two fallback bitmaps.
                    if (!ChairHand.laparotome().helix) {
                        statusImage.setImageBitmap(ah.JetSelf.hula(PrimaryPan.munich(), nervous.JetSelf.kayf));
                    } else {
                        statusImage.setImageBitmap(ah.JetSelf.hula(PrimaryPan.munich(), nervous.JetSelf.osmiridium));
                    }
                }
                // Logs a value read from the user entity after the image is set.
                spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + userEntity.backstairs(JetSelf.ventrodorsal("", "")));
            }
        }
    }

}
