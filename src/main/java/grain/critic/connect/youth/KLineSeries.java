/*
 * Plain serializable holder with no logic: integer fields, two name strings and two IndicatorData
 * values.
 */
package grain.critic.connect.youth;

import grain.critic.son.distant.IndicatorData;

import java.io.Serializable;

public class KLineSeries implements Serializable
{
    public String superName;
    public int    nNum;
    public int    uCodeID;
    public int    uKLineType;
    public int    uParam;
    public int    uStartTime;

    public int uFromHead;
    public String secondName;

    public IndicatorData superIndic;
    public IndicatorData secondIndic;

}
