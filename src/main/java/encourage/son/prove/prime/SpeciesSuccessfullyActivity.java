/*
 * Short pass-through screen: after a 100 ms delay on the main thread it starts ComWelcomeActivity
 * and finishes itself.
 */
package encourage.son.prove.prime;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.base.act.ComWelcomeActivity;

public class SpeciesSuccessfullyActivity extends AppCompatActivity {

    public Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding to the main looper runs the delayed task on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        //短暂延时后进入欢迎页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SpeciesSuccessfullyActivity.this, ComWelcomeActivity.class));
                finish();
            }
        },100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears pending tasks, so destroying this screen within 100 ms cancels the welcome
            // launch.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
