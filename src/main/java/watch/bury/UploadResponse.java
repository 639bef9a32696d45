/*
 * Adds one string field, data, to BaseResponse to hold the uploaded file's address.
 */
package watch.bury;

/**
 * 上传图片的应答：data 是上传后文件的地址。
 */
public class UploadResponse extends diversity.talent.assistant.local.BaseResponse {
    public String data;
}
