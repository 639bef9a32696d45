package news;

public interface BubbleSource extends ad.BaseSource {
    primary.BubbleData getBubbleData();
}
