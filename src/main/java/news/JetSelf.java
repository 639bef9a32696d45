package news;

/** The obfuscated name of what the bubble renderer asks of its chart. */
public interface JetSelf extends ad.JetSelf {

    primary.JetSelf getBubbleData();
}
