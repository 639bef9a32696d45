package highly;

/**
 * 提交：证件照片上传完后把文件列表交给宿主页面。
 */
public interface SubmitCallback {
    void onSubmit(Object files);
}
