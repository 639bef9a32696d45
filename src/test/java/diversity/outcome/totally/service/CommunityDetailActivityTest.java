package diversity.outcome.totally.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Community post: tapped in the community list, it opens its detail, which shows that post; tapping its picture opens the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    @Test
    public void aTappedPostOpensItsDetailAndItsPicture() throws Exception {
        highway.JetSelf.aerie().updateOrAddItem(0, new JSONObject("{}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        util.ActivityStack.getInstance().push(host); // the screen in front, whose theme the list's colours come from
        native_.CommunityAdapter list = new native_.CommunityAdapter(host, "", (position, item) -> { });
        father.JetSelf tapped = new father.JetSelf();
        demonstration.RecordList posts = new demonstration.RecordList();
        posts.add(tapped);
        list.setData(posts);
        RecyclerView.ViewHolder row = list.onCreateViewHolder(new FrameLayout(host), 0);
        list.onBindViewHolder(row, 0);

        row.itemView.findViewById(R.id.item_layout).performClick();
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), open.getComponent().getClassName());
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class, open).setup().get();
        assertSame(tapped, post.newsData);

        post.iconView.performClick();
        Intent next = Shadows.shadowOf(post).getNextStartedActivity();
        assertEquals(distant.lay.minor.imagination.LineFacilityActivity.class.getName(), next.getComponent().getClassName());
    }
}
