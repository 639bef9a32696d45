package watch.bury;

import diversity.talent.assistant.local.BaseEntity;

public class ExtDataEntity extends BaseEntity {
    public String data;
    public String ext;
}
