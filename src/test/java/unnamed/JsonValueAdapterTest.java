/*
 * Exercises JsonValueAdapter in both directions. Adapters built with 2 fill Bean's public fields
 * from a JSON object and turn a bean back into a map keyed by field name. Adapters built with 1
 * map a long to a Date and a Date back to its millis. One built with 0 turns an int array into a
 * list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/** The payment SDK's JSON converters: a bean from its JSON object and back, dates as millis. */
public class JsonValueAdapterTest {
    public static class Bean {
        public static final String KIND = "bean";
        public String name;
        public int count;
    }

    @Test
    public void beanAndDateRoundTrip() {
        Bean bean = (Bean) new JsonValueAdapter(2).a(
                new org.json.alipay.b("{\"name\":\"x\",\"count\":3}"), Bean.class);
        assertEquals("x", bean.name);
        assertEquals(3, bean.count);
        assertEquals("x", ((Map) new JsonValueAdapter(2).a(bean)).get("name"));
        assertEquals(new Date(5L), new JsonValueAdapter(1).a(5L, Date.class));
        assertEquals(5L, new JsonValueAdapter(1).a(new Date(5L)));
    }

    @Test
    public void encodesPrimitiveArraysAndLeavesStaticFieldsOut() {
        assertEquals(Arrays.asList(1, 2), new JsonValueAdapter(0).a(new int[]{1, 2}));
        // A fresh Bean has name null and count 0, so the single key count shows two things: the
        // static KIND and the null name are both left out, while a zero value stays.
        assertEquals(Collections.singleton("count"), ((Map) new JsonValueAdapter(2).a(new Bean())).keySet());
    }
}
