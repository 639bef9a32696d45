package dead;

public interface StickDataView extends ad.BaseView{

    belong.StickData getStickData();
}
