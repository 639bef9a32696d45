/*
 * Adapts a list of BankInfo entries to single-choice rows. Each row shows the bank name, the last
 * four characters of the card number, a bank icon and a radio mark. The adapter keeps the chosen
 * row's position in selected. The constructor presets it from baseBank, and selectItem updates it
 * on a tap, then redraws every row so that only one radio shows as selected. getIconType maps a
 * bank id to an icon type name, which AssetBitmapLoader turns into a bitmap.
 */
package regard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import especially.profession.deputy.shortly.BankInfo;

import hyh.ph.bn.R;

import java.util.List;

public class CareerAdapter extends corporation.JetSelf<BankInfo, assure.CachingViewHolder> {
    public Context context;
    /**
     * Adapter position of the chosen row; -1 means no row is chosen, so every radio shows
     * unselected.
     */
    public int selected = -1;

    public CareerAdapter(Context context, List<BankInfo> data, BankInfo baseBank) {
        super(R.layout.item_bank_list, data);
        this.context = context;
        if(data != null && baseBank != null){
            // The loop does not stop at a match, so if several entries share baseBank's id the
            // last one wins; matches at indexes 1 and 3 leave selected at 3.
            for(int i = 0;i<data.size();i++){
                // equals is called on the list entry's id, so a null id in data throws
                // NullPointerException, while a null id on baseBank just fails to match.
                if(data.get(i).getBankId().equals(baseBank.getBankId())){
                    selected = i;
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void convert(final assure.CachingViewHolder helper, BankInfo item) {
        // Any exception while binding is swallowed, and whatever this row's views were not yet
        // given keeps its previous content.
        try{
            TextView  tvTitle = helper.getView(R.id.tv_title);
            TextView  tvSub = helper.getView(R.id.tv_sub);
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ImageView ivRadio = helper.getView(R.id.iv_radio);
            final ConstraintLayout incomeWithdrawal = helper.getView(R.id.cl_main);
            tvTitle.setText(item.getBankName());
            // Keeps only the last four characters, so a card number ending in 12345678 shows 5678.
            // A number shorter than four characters makes substring throw, and the catch absorbs
            // it before the radio, icon and click listener are set.
            tvSub.setText(String.format(newly.StringCipher.decrypt("","")
                    ,item.getCardNo().substring(item.getCardNo().length()-4)));
            // The mark is tied to the row's layout position, not to the BankInfo object, so it
            // follows whatever item sits at that position.
            if(helper.getLayoutPosition() == selected){
                ivRadio.setImageResource(R.mipmap.a_icon_selected);
            }else{
                ivRadio.setImageResource(R.mipmap.a_icon_unselected);
            }

            String idBank = item.getBankId();
            String type  = getIconType(idBank);
            Bitmap bitmap = ah.AssetBitmapLoader.loadBitmap(suffer.ResUtils.get(),type);
            ivIcon.setImageBitmap(bitmap);
            // The listener is set again on every bind and reads the holder's position only when
            // the row is tapped.
            incomeWithdrawal.setOnClickListener(view -> selectItem(helper, incomeWithdrawal, view));
        }catch (Exception ignored){

        }

    }

    private void selectItem(assure.CachingViewHolder helper, ConstraintLayout incomeWithdrawal, View view) {
        // notifyDataSetChanged redraws every row so the old radio is cleared before the item click
        // listener receives the new position.
        selected = helper.getLayoutPosition();
        notifyDataSetChanged();
        if(getOnItemClickListener() != null){
            getOnItemClickListener().onItemClick(this,incomeWithdrawal,selected);
        }
    }

    /**
     * 根据不同的类型从匹配出一个银行图标
     * @param bankId 银行的idBank
     * @return mType 银行对应的图标类型
     */
    public static String getIconType(String bankId) {
        // Falls back to DEFAULT when no id matches. Ids are compared in order and the first match
        // wins, and a null bankId throws NullPointerException at the first equals.
        String mType = nervous.BankIconType.DEFAULT;
        if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_1;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_2;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_3;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_4;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_5;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_6;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_7;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_8;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_9;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_10;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_11;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_12;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_13;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_14;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_15;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_16;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_17;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_18;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_19;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_20;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_21;
        } else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_22;
        }else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_23;
        }else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_24;
        }else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_25;
        }else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_26;
        }else if (bankId.equals(newly.StringCipher.decrypt("", ""))) {
            mType = nervous.BankIconType.BANK_27;
        }
        return mType;
    }

    /**
     * Returns -1 while no row is selected.
     */
    public int getSelected() {
        return selected;
    }
}
