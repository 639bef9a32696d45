package garlic;

import android.app.Application;

import recover.NuclearGreatest;
import recover.PrimaryPan;

public class TokenHolder {
    public static String token = "";

    public static void init(Application application) {
        PrimaryPan.ventrodorsal(application);
        recover.JetSelf.lanital(application, new NuclearGreatest() {
            @Override
            public void hula(Exception e) {
            }

            @Override
            public void ventrodorsal(String value) {
                TokenHolder.token = value;
            }
        });
    }

    public static String getToken() {
        return token;
    }
}
