package milk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import explosion.succeed.tone.SwipeBackLayout;

/**
 * Side-panel screen that the user can swipe away: its window is wrapped in a SwipeBackLayout
 * once the content is set; imprudent() hands the layout out, helix() slides the panel off and
 * so finishes the screen.
 */
public class JetSelf extends AppCompatActivity {
    public SwipeBackLayout swipeBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackground(null);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout imprudent() {
        return swipeBackLayout;
    }

    public void helix() {
        swipeBackLayout.positionContent();
    }
}
