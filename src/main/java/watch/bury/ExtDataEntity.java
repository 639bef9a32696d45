/*
 * Model carrying two strings, data and ext, on top of BaseModel.
 */
package watch.bury;

import diversity.talent.assistant.local.BaseModel;

public class ExtDataEntity extends BaseModel {
    public String data;
    public String ext;
}
