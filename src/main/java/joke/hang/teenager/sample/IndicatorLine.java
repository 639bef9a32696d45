package joke.hang.teenager.sample;

/** An indicator line under the indicator data's name ({@link AnyPotato}). */
public class IndicatorLine extends AnyPotato {
}
