package app.cache;

/**
 * 缓存管理
 **/

public interface AppComponent {
    /**
     * 缓存 工厂
     */
    public interface Factory {
        //创建一个缓存对象
        AppComponent create(final ComponentKeys type);
    }

    //清除缓存
    void clear();

    //是否包含的key
    boolean containsKey(Object key);

    //获取
    Object get(Object key);

    //添加并放入缓存
    Object put(Object key, Object value);

    //移除缓存
    Object remove(Object key);
}
