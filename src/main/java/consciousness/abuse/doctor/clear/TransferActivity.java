/*
 * Hosts a transfer screen built around one TransferFragment, created for the wallet type that
 * parseIntent reads from the launching intent. loadPage reuses a fragment already registered under
 * the fragment tag and only builds a new one when none is found. The title bar's buttons close the
 * screen, fetch a record list and show it in a popup, or open another page. The back key and the
 * left button both go through onBack, which sets result 401 when the fragment reports a completed
 * transfer.
 */
package consciousness.abuse.doctor.clear;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import department.OnTitleClickListener;

import highly.RequestCallback;

import hyh.ph.bn.R;

import limit.TransferFragment;

import watch.delivery.service.worried.ModestCoffee;

public class TransferActivity extends point.BaseActivity
{
    public TransferFragment transferPage = null;
    /**
     * Starts as NONE, but parseIntent replaces it with the intent extra, which is null when that
     * extra is absent.
     */
    public ModestCoffee.WalletType user = ModestCoffee.WalletType.NONE;
    
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_transfer;
    }
    
    @Override
    public void initView()
    {
		titleBar.setAppTitle(R.string.transfer_inter_title4);
		titleBar.setRightResource2(R.mipmap.icon_transfer_image1, 0);
		titleBar.setRightResource(R.mipmap.icon_transfer_image2, 0);
        
        titleBar.setBtnClickListener(new OnTitleClickListener()
        {
            public void onTitleClick(int arg0)
            {
                if (arg0 == R.id.title_left_btn)
                {
                    onBack();
                }
                else if (arg0 == R.id.title_right_btn2)
                {
                	requestList(0);
                }
                else if (arg0 == R.id.title_right_btn)
                {
                	highly.PageRouter.open(TransferActivity.this, 10);
                }
            }
        });
    }
    
    public void loadPage()
    {
        fragmentTag = newly.Strings.decode("", "");
        // Looking the fragment up by tag first lets one the manager already holds be shown again
        // instead of stacking a second instance.
        transferPage = (TransferFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (transferPage == null)
        {
        	// newInstance captures user here, so parseIntent must have set it before loadPage
        	// runs.
        	transferPage = TransferFragment.newInstance(user);
        }
        
        showFragment(transferPage);
    }
    
    @Override
    public void parseIntent()
    {
		if (getIntent() != null)
		{
			user = (ModestCoffee.WalletType) getIntent().getSerializableExtra(newly.Strings.decode("", ""));
		}
    }

    @Override
    public void initData()
    {
        loadPage();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            onBack();
            // Returning true consumes the key, so the default back handling cannot finish the
            // screen without onBack's result code.
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        
        // The null check covers results arriving before loadPage has created the fragment.
        if (transferPage != null)
        	transferPage.onActivityResult(requestCode, resultCode, intent);
    }

	private void onBack()
    {
        // transferPage is dereferenced directly, so onBack requires loadPage to have run first.
        if (transferPage.isTransferred())
        {
            setResult(401);
        }
        
        finish();
    }

	private void requestList(long phone)
	{
        // The title button always passes 0 as phone; errors are dropped and a null result shows no
        // popup.
        new virus.JetSelf().biedermeier(this, beyond.Session.id, 15, phone, "", new RequestCallback()
        {
            public void onSuccess(Object arg0)
            {
            	demonstration.RecordList results = (demonstration.RecordList)arg0;
            	
            	if(results != null)
            	{
            		showListPopup(results);
            	}
            }
            
            public void onError(String errorCode, String errorMessage)
            {
            }
        });
	}
	
	private void showListPopup(final demonstration.RecordList results)
	{
    	int size = results.size();
    	final String[] list = new String[size];
    	// Strings are filled in the same order as results, so a popup position maps straight back
    	// to its record.
    	for(int i = 0; i < results.size(); i++)
    	{
    		father.JetSelf item = results.get(i);
    		list[i] = item.getValue(newly.Strings.decode("", ""));
    	}
    	
        final official.ListPopup popup = new official.ListPopup(context, titleBar.rootView, "", - 1, list,new typical.OnItemSelectListener()
        {
            @Override
            public void onItemSelect(int position, father.JetSelf v)
            {
            	father.JetSelf phone1 = results.get(position); 
            	String phone = phone1.getValue(newly.Strings.decode("", ""));
                highly.PageRouter.openDetail(TransferActivity.this.context, phone, phone1, beyond.Session.id+"");
            }
        });
        
        
    	// The popup gets a drawable with a null bitmap as its background, then is anchored to the
    	// title bar's root view.
    	BitmapDrawable d = new BitmapDrawable(suffer.ResUtils.getApplication().getResources(), (Bitmap)null);
    	popup.popupWindow.setBackgroundDrawable(d);
        popup.show(titleBar.rootView);
	}
}
