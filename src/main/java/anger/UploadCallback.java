package anger;

/**
 * 名称：上传完成的回调（图片上传后把文件信息与证件类型交给宿主）
 */
public interface UploadCallback<T> {

    /**
     * 提交
     * @param t 上传好的数据
     * @param type 证件类型
     */
    void submit(T t, int type);
}
