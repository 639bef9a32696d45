/*
 * Broadcast receiver that, on each broadcast matching its filter, checks connectivity with
 * NetworkUtil and passes the result to one stored callback. register attaches it to a context and
 * stores the callback.
 */
package depending.honey.soup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import effort.NetworkUtil;

import newly.Decoder;

/**
 * 网络是否变化广播接收器
 * 
 */
public class CertainlyBankReceiver extends BroadcastReceiver {

	public IntentFilter intentFilter = new IntentFilter(Decoder.decode("", ""));
	public Callback callback;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isConnected = NetworkUtil.isNetworkAvailable(context);
		if (callback != null) {
			callback.onResult(isConnected);
		}
	}
	
	public void register(Context context, Callback receiverCallback){
		if (intentFilter != null){
			context.registerReceiver(this, intentFilter);
		}
		callback = receiverCallback;
	};
	
	public void unregister(Context context){
		try{
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is ignored here, so repeated calls are harmless.
			context.unregisterReceiver(this);
		}catch(IllegalArgumentException e){}
	}
	
	public interface Callback{
		void onResult(boolean isConnected);
	}

}
