package unnamed;

/**
 * 接受一个值的消费者。
 *
 * @param <T> 接受值的类型
 */
public interface ValueConsumer<T> {

    /**
     * 接受一个值
     *
     * @param value the input value
     */
    void accept(T value);

}
