package ad;

/** The obfuscated name of what a highlighter asks of its chart: the data and the transformer of an axis side. */
public interface JetSelf {

    different.JetSelf getData();

    theme.JetSelf hulda(conclusion.JetSelf.JetSelf_2 side);
}
