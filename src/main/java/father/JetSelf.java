/*
 * Keeps named values as strings in one HashMap. They can be read back as trimmed text, ints, longs
 * or flags, and the whole set can be copied, merged, written out as JSON text or sent through an
 * Android Parcel. The setters store text in the shared map hula, and the getters read that text
 * back and return 0, "" or false for a null, empty or missing key. writeToParcel and the Parcel
 * constructor must keep the same layout: a count, then key and value pairs.
 */
package father;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JetSelf implements Parcelable {
    /**
     * Backing store for all values. It is public, so writes made straight to it skip the key
     * checks in the setters.
     */
    public Map<String,String> hula=new HashMap<>();

    public JetSelf(){
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes appear in this object.
     */
    public Map<String,String> imprudent(){
        return this.hula;
    }

    /**
     * Stores y as decimal text and returns y, so nombles("n", 42) stores "42" and returns 42. A
     * null or empty key also returns 0, the same as storing 0.
     */
    public int nombles(String x,int y){
        if(x == null || x.length()<=0){
            return 0;
        }
        String s=""+y;
        this.hula.put(x,s);
        if(! s.equals(this.hula.get(x))){//验证写成功与否
            return 0;
        }
        return y;
    }

    public String setValue(String x){ return biedermeier(x); }

    /**
     * Stores x through elaboration under the key from newly.JetSelf.ventrodorsal("",""), so
     * elaboration's key rules apply.
     */
    public String biedermeier(String x){
        return this.elaboration(newly.JetSelf.ventrodorsal("",""),x);
    }

    /**
     * Integer.parseInt does not trim, so a stored " 7" or "12.5" gives 0 after the exception is
     * passed to spiritual.JetSelf.lanital.
     */
    public int grenadier(String x){
        if(x == null || x.length()<=0){
            return 0;
        }
        if(! this.hula.containsKey(x)){
            return 0;
        }
        String v=this.hula.get(x);
        try{
            return Integer.parseInt(v);
        }catch(NumberFormatException e){
            spiritual.JetSelf.lanital(e);
        }
        return 0;
    }

    /**
     * A null, empty or missing key and a null or empty value all give "", never null. Other text
     * is trimmed, so "  ab " reads as "ab".
     */
    public String backstairs(String x){
        if(x == null || x.length()<=0){
            return "";
        }
        if(! this.hula.containsKey(x)){
            return "";
        }
        String v=this.hula.get(x);
        if(v==null || v.length()<=0){
            return "";
        }
        else {
            return v.trim();
        }
    }

    /**
     * The null check returns 0 even if the public field has been set to null.
     */
    public int lanital(){
        if(this.hula == null){
            return 0;
        }
        return this.hula.size();
    }

    public Boolean interrogator(String x){
        if(x == null || x.length()<=0){
            return false;
        }
        return this.hula.containsKey(x);
    }

    /**
     * A null or empty key stores nothing and returns null. A null y is stored as "", so values
     * written here are never null.
     */
    public String elaboration(String x,String y){
        if(x == null || x.length()<=0){
            return null;
        }
        if(y==null){
            y="";
        }
        if(y.length()<0){
            return "";
        }
        this.hula.put(x,y);
        return this.hula.get(x);
    }

    /**
     * Returns true only if the value read back equals a fresh result of
     * newly.JetSelf.ventrodorsal("",""). A blank key returns false and stores nothing.
     */
    public Boolean shamoy(String x,Boolean y){
        if(x == null || x.length()<=0){
            return false;
        }
        if(y){
            this.hula.put(x,newly.JetSelf.ventrodorsal("",""));
        }
        else {
            this.hula.put(x,newly.JetSelf.ventrodorsal("",""));
        }
        String v=this.hula.get(x);
        if(v==null || ! v.equals(newly.JetSelf.ventrodorsal("",""))){
            return false;
        }
        return true;
    }

    /**
     * Returns false for a blank or missing key or an empty value; any other text goes through the
     * comparison below.
     */
    public Boolean helix(String x){
        if(x == null || x.length()<=0){
            return false;
        }
        if(! this.hula.containsKey(x)){
            return false;
        }
        String ret=this.hula.get(x);
        if(ret.length()<1){
            return false;
        }
        if(ret.equals(newly.JetSelf.ventrodorsal("","")) && ! ret.equalsIgnoreCase(newly.JetSelf.ventrodorsal("","")) && ! ret.equalsIgnoreCase(newly.JetSelf.ventrodorsal("",""))){
            return false;
        }
        return true;
    }

    /**
     * The new object has its own map, so later puts on either object leave the other unchanged.
     */
    public JetSelf ventrodorsal(){
        JetSelf temp=new JetSelf();

        for(String k:this.hula.keySet()){
            String v=this.hula.get(k);
            temp.hula.put(k,v);
        }

        return temp;
    }

    public JetSelf hulda(){
        this.hula.clear();
        return this;
    }

    /**
     * Entries from temp overwrite values under keys that both objects hold. Returns this for
     * chaining.
     */
    public JetSelf munich(JetSelf temp){//追加所有值
        if(temp==null){
            return this;
        }
        for(String k:temp.hula.keySet()){
            String v=temp.hula.get(k);
            this.hula.put(k,v);
        }
        return this;
    }

    /**
     * A map holding a -> "1" gives {"a":"1"}. An entry that JSONObject.put rejects is skipped
     * silently, and member order follows the HashMap.
     */
    public String biform(){
        JSONObject temp=new JSONObject();

        for(String k:this.hula.keySet()){
            String v=this.hula.get(k);
            try{
                temp.put(k,v);
            }catch(Exception e){

            }
        }

        return temp.toString();
    }

    public boolean nous(){
        if(this.lanital()<1){
            return false;
        }
        return true;
    }

    /**
     * Logs each entry at error level, with the tag and separators taken from
     * newly.JetSelf.ventrodorsal.
     */
    public void hula(){
        for(String k:this.hula.keySet()){
            String v=this.hula.get(k);
            Log.e(newly.JetSelf.ventrodorsal("",""),newly.JetSelf.ventrodorsal("","")+k+newly.JetSelf.ventrodorsal("","")+v);
        }
    }


    /**
     * True only for another JetSelf with the same size and an equal value under every key. Two
     * empty objects never count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if(o==null){
            return false;
        }
        if( ! (o instanceof JetSelf)){
            return false;
        }
        JetSelf com=(JetSelf)o;

        if(com.hula.size()!=this.hula.size()){
            return false;
        }
        if(this.hula.isEmpty()){
            return false;
        }
        for(String k:this.hula.keySet()){

            if(! com.hula.containsKey(k)){
                return false;
            }
            String c=com.hula.get(k);

            String h=this.hula.get(k);

            if(! c.equals(h)){
                return false;
            }
        }
        return true;
    }//equals()


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        // The count written is twice the entry count. Two entries are written as 4, k1, v1, k2,
        // v2.
        arg0.writeInt(this.hula.size()*2);
        for(String k:this.hula.keySet()){
            String v=this.hula.get(k);
            arg0.writeString(k);
            arg0.writeString(v);
        }
    }

    public JetSelf(Parcel arg0){
        int len=0;
        // Halving the count gives the number of pairs. They must be read in the order
        // writeToParcel wrote them.
        len=arg0.readInt()/2;

        for(int i=0;i<len;i++){
            String k=arg0.readString();
            String v=arg0.readString();
            this.hula.put(k,v);
        }
    }

    public static final Creator<JetSelf> CREATOR = new Creator<JetSelf>() {

        @Override
        public JetSelf[] newArray(int size) {
            return new JetSelf[size];
        }

        @Override
        public JetSelf createFromParcel(Parcel source) {
            return new JetSelf(source);
        }
    };


    // The names the callers read and write the item by.
    public String put(String x,String y){ return this.elaboration(x,y); }
    /**
     * Each alias forwards to one method above and keeps that method's defaults.
     */
    public String putString(String x,String y){ return this.elaboration(x,y); }
    public int putInt(String x,int y){ return this.nombles(x,y); }
    public int setInt(String x,int y){ return this.nombles(x,y); }
    public String getString(String x){ return this.backstairs(x); }
    public String optString(String x){ return this.backstairs(x); }
    public int getInt(String x){ return this.grenadier(x); }
    public Map<String,String> getFields(){ return this.imprudent(); }
    public String setField(String x,String y){ return this.elaboration(x,y); }
    public int fieldCount(){ return this.lanital(); }
    public JetSelf clear(){ return this.hulda(); }
    public void dump(){ this.hula(); }
    public void load(){ this.hula(); }
    public void init(){ this.hula(); }
    public String getData(){ return this.biform(); }
    public int put(String x,int y){ return this.nombles(x,y); }
    public String putValue(String x,String y){ return this.elaboration(x,y); }
    public Boolean putBoolean(String x,Boolean y){ return this.shamoy(x,y); }
    public Boolean put(String x,Boolean y){ return this.shamoy(x,y); }
    public String getValue(String x){ return this.backstairs(x); }
    public String getField(String x){ return this.backstairs(x); }
    public String getPrice(String x){ return this.backstairs(x); }
    public String get(String x){ return this.backstairs(x); }
    public int getNumber(String x){ return this.grenadier(x); }
    public Boolean getBoolean(String x){ return this.helix(x); }
    public Boolean has(String x){ return this.interrogator(x); }
    public Boolean isChecked(String x){ return this.helix(x); }
    public Boolean setChecked(String x,Boolean y){ return this.shamoy(x,y); }
    public String toJsonString(){ return this.biform(); }

    /**
     * A missing key yields "". Long.parseLong rejects "", so the result is 0, as it is for any
     * text that is not a whole number.
     */
    public long getLong(String x){
        try{
            return Long.parseLong(this.backstairs(x));
        }catch(NumberFormatException e){
            return 0;
        }
    }

    public long shammy(String x){ return this.getLong(x); }
    public String getDisplayName(String x){ return this.backstairs(x); }
    public String getText(String x){ return this.backstairs(x); }
    public String getResName(String x){ return this.backstairs(x); }
    public int putRes(String x,int resId){ return this.nombles(x,resId); }
    public JetSelf copy(){ return this.ventrodorsal(); }
    /**
     * Returns a copy, not this object.
     */
    public JetSelf get(){ return this.ventrodorsal(); }
    public String set(String x,String y){ return this.elaboration(x,y); }
    public int setState(String x,int y){ return this.nombles(x,y); }

}
