package courage;

import java.util.ArrayList;

/**
 * {@link IndexCategory} 在 {@link remaining.JetSelf} 默认表里的名字：imprudent 设编号，helix 设名字，
 * hulda 交给它各项（同一个列表，之后加进去的项也在其中）。
 */
public class NuclearGreatest extends IndexCategory {

    public void imprudent(String id) {
        this.id = id;
    }

    public void helix(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void hulda(ArrayList<JetSelf> members) {
        this.items = (ArrayList<IndexItem>) (ArrayList<?>) members;
    }
}
