/*
 * Holds a name, a declared parameter count and a list of IndicatorParam objects. The constructor
 * creates the list empty, so ventrodorsal can read its size at once. ventrodorsal logs the name,
 * mParamNum and the list's real size, which are kept separately, then calls describe() on each
 * element in list order.
 */
package elementary.watch.athlete.security;

import grain.fourth.barrel.generally.IndicatorParam;

import java.io.Serializable;
import java.util.ArrayList;

import newly.JetSelf;

public class DeviceBench implements Serializable{

    public String mName;
    public int mParamNum;
    public ArrayList<IndicatorParam> mParamList;

    public DeviceBench(){
        mParamList = new ArrayList<>();
    };

    public void hula(){

    }

    public void ventrodorsal(){
        is.Logger.debug(JetSelf.ventrodorsal("", "") + mName +
                JetSelf.ventrodorsal("", "")+ mParamNum +
                JetSelf.ventrodorsal("", "")+mParamList.size());

        for(int i = 0;i< mParamList.size();i++){
           mParamList.get(i).describe();
        }
    }
}
