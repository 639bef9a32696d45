package employee;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import encourage.son.courage.connect.QuoteView;

import especially.barrel.knock.SafetyAccompanyActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * The quote tab's recommended page lists the recommended products (the server's answer, asked as the home panel
 * asks) that the quote core has filed; when a product's quote moves, its row's product view ({@link QuoteView}) takes
 * the product's sell and buy prices, its high and low lines and the theme's trend colour for its price blocks, and
 * draws them. The product's fields pass hidden under the key "", so each reads as the empty value.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteListAdapterTest {

    @After
    public void forgetTheAnswer() {
        conflict.QuoteSelfFragmentTest.forgetRecommended("71");
    }

    @Test
    public void quoteRowShowsItsProductsPrices() throws Exception {
        SafetyAccompanyActivity main = conflict.QuoteSelfFragmentTest.openMainWithRecommended(71);

        // the quote tab's recommended page (its tabs come from the config, which names none here)
        professor.JetSelf page = professor.JetSelf.inebriate("", false);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        for (int i = 0; i < 100 && page.listView.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // its quote moves (the core's answer 5002); the page's hook for a moved quote rebinds the shown rows it names
        PossibilityIdentification.instance().onServerResponse(5002, 0, 0, 0, "[{\"\":71}]");
        page.onScrollStateChanged(0);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        father.JetSelf product = highway.JetSelf.aerie().needlestone(71);
        QuoteView row = (QuoteView) page.listView.getChildAt(0).findViewById(hyh.ph.bn.R.id.product_item);
        assertEquals(product.getString(""), row.sellPrice);
        assertEquals(product.getString(""), row.buyPrice);
        assertEquals(suffer.ResUtils.format(hyh.ph.bn.R.string.quote_title_high, product.getString("")), row.highPriceColor);
        assertEquals(suffer.ResUtils.format(hyh.ph.bn.R.string.quote_title_low, product.getString("")), row.lowPriceColor);
        assertEquals(String.format("#%08X", theme.ThemeManager.getInstance().getTrendColor(0)), row.sellPriceColor);
        // drawn, the row shows the sell price's block (the product reads as unavailable: its hidden status is 0)
        Bitmap shot = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(shot));
        int x = row.getWidth() * 163 / 375 + girl.DisplayUtil.dp(main, 45);
        assertEquals(main.getColor(hyh.ph.bn.R.color.color_chart_c), shot.getPixel(x, girl.DisplayUtil.dp(main, 27)));
    }
}
