package whether;

import department.ContentView;

import elementary.pound.generally.train.ListItem;

import grain.critic.son.distant.ViewDecoration;

import java.util.ArrayList;

public interface PullStateView {

    void reset();

    void bindHeader(miss.PullView header);

    void bindFooter(miss.PullView footer);

    void setBackground(ViewDecoration background);

    void setPadding(int left, int top, int right);

    void setItems(ArrayList<ListItem> items);

    void setEnabled(boolean enabled);

    void clear();

    void setIndicator(ViewDecoration header);

    void attach(ContentView contentView);

    void setProgress(int progress);
}
