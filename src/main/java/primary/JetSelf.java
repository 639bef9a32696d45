package primary;

public class JetSelf extends whatever.JetSelf<Object> {
}
