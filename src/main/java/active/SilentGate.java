package active;

/** The pages of the calendar pager between two days: how many, the first day of a page (getItem), the page of a day (ventrodorsal). */
public interface SilentGate {
    int getCount();

    PrimaryPan getItem(int position);

    int ventrodorsal(PrimaryPan day);
}
