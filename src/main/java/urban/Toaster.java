package urban;

/**
 * 短提示 {@link toast.ToastUtils} 在这些调用方的名字下。
 */
public class Toaster extends toast.ToastUtils {
}
