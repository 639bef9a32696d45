package sake;

public class IdentityTranslator implements stomach.Translator {
    @Override
    public String translate(String key, int i, committee.TranslationContext params) {
        return key;
    }
}
