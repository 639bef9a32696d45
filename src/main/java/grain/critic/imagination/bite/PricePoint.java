/*
 * Serializable chart point holding a timestamp, a price and an average price, which toString joins
 * behind decoded labels.
 */
package grain.critic.imagination.bite;

import java.io.Serializable;

import newly.StringDecoder;

public class PricePoint implements Serializable
{
    public  long mTime;
    public  float mPrice;
    public  float mAvgPrice;

    @Override
    public String toString()
    {
        return StringDecoder.decode("", "") + mTime + StringDecoder.decode("", "") + mPrice
                + StringDecoder.decode("", "") + mAvgPrice;
    }
}
