package but;

import android.app.Activity;

import highly.ByMexican;

import java.util.ArrayList;

/**
 * The home banner: its items read from the banner answer (throughout.Parser, under the banner position) with their
 * image urls; an item opens its web page; update asks the server for the banner of the given type again.
 */
public class BannerHelper {

    public Activity activity;
    public demonstration.RecordList items = new demonstration.RecordList();
    public ArrayList<String> imageUrls = new ArrayList<>();

    public BannerHelper(Activity activity) {
        this.activity = activity;
    }

    public void parse(String answer) {
        items = throughout.Parser.parse(answer, bike.BannerConfig.bannerPosition);
        imageUrls.clear();
        for (int i = 0; i < items.size(); i++) {
            imageUrls.add(items.get(i).getString(newly.StringDecoder.decode("", "")));
        }
    }

    public void openItem(Activity activity, father.JetSelf item) {
        highly.Navigator.openWebItem(activity, item);
    }

    public void update(int type) {
        new virus.JetSelf().interrogator(activity, "" + type, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                parse(String.valueOf(result).trim());
            }

            @Override
            public void hula(String code, String message) {
            }
        });
    }
}
