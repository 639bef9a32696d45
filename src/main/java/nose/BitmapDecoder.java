/*
 * Turns Base64 text into a Bitmap; any exception, such as bad Base64, leaves the result null, as
 * do bytes BitmapFactory cannot read.
 */
package nose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapDecoder{

    public static Bitmap decodeBitmap(String content){
        byte[] bytes = null;
        Bitmap bitmap = null;
        try{
            bytes = Base64.decode(content, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }catch(Exception e){
            // 解码失败时返回null
        }
        return bitmap;
    }
}
