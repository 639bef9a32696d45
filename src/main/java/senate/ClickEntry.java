package senate;

/**
 * 文字里一处可点部分的记录：SpannableTextBuilder 重置时把用过的记录收回来再用。
 */
public class ClickEntry {
}
