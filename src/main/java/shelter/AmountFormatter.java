package shelter;

public interface AmountFormatter {
    String format(float value, nuclear.AmountType type, int precision, committee.CurrencyInfo currency);
}
