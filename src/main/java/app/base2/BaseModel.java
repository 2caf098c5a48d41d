/*
 * Empty serializable base class for data entities, with a fixed serialVersionUID.
 */
package app.base2;

import java.io.Serializable;

/**
 * 数据实体的统一基本类超类。
 * 默认都实现 Serializable 接口实现序列化反序列化。
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 5614282168431056806L;
}
