package tourist;

/** A notice shown in the scrolling notice bar: its title. */
public class Notice {
    public String title;

    public String getTitle() {
        return title;
    }
}
