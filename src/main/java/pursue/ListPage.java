package pursue;

public class ListPage extends whatever.BasePage<ethics.PageEntry> {
}
