package factory;

public interface EntryFactory extends eight.ObjectFactory<nuclear.ChartEntry> {
}
