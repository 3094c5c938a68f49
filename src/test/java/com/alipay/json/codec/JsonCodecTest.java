/*
 * Round-trips values through ValueConverter.toJson and Mapper.parse. The bean test fills every
 * kind of field, checks the text only where its order is fixed, then compares each field after
 * parsing it back. Later tests cover bare values, lists, arrays and maps, and pin the exceptions
 * for a raw collection target and for malformed text.
 */
package com.alipay.json.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.alipay.JSONException;
import org.junit.Test;

/** Java objects to JSON text with ValueConverter and back with Mapper. */
public class JsonCodecTest {
    public enum Kind { PLOW, SPRAY }

    public static class Item {
        public String name;
    }

    public static class Order {
        public String title;
        public int count;
        public Kind kind;
        public Date when;
        public List<String> tags;
        public Set<String> areas;
        public Map<String, Integer> prices;
        public Item item;
        public String note;
    }

    @Test
    public void beanRoundTrip() {
        Order o = new Order();
        // Embedded quotes and a non-ASCII character check that escaping survives the round trip.
        o.title = "田 \"a\"";
        o.count = 3;
        o.kind = Kind.SPRAY;
        o.when = new Date(1700000000000L);
        o.tags = Arrays.asList("x", "y");
        // A HashSet has no fixed order, so the text check only asserts that the areas array opens
        // the object; the set is compared as a whole after parsing.
        o.areas = new HashSet<String>(Arrays.asList("n", "s"));
        o.prices = new LinkedHashMap<String, Integer>();
        o.prices.put("a", 5);
        o.item = new Item();
        o.item.name = "seed";

        // Sorted keys come out as areas, count, item, kind, prices, tags, title, when; note is
        // null and left out, so count, item and kind sit side by side in the text.
        String json = ValueConverter.toJson(o);
        // keys sorted, null fields left out
        assertTrue(json, json.startsWith("{\"areas\":[") && json.contains("\"count\":3,\"item\":{\"name\":\"seed\"},\"kind\":\"SPRAY\"")
                && !json.contains("note"));

        Order back = (Order) Mapper.parse(json, Order.class);
        assertEquals(o.title, back.title);
        assertEquals(3, back.count);
        assertEquals(Kind.SPRAY, back.kind);
        assertEquals(o.when, back.when);
        assertEquals(o.tags, back.tags);
        assertEquals(o.areas, back.areas);
        assertEquals(o.prices, back.prices);
        assertEquals("seed", back.item.name);
        assertNull(back.note);
    }

    @Test
    public void primitivesArraysAndMaps() {
        // a primitive result is quoted
        assertEquals("\"5\"", ValueConverter.toJson(5));
        assertEquals("[\"a\",1]", ValueConverter.toJson(Arrays.asList("a", 1)));
        assertEquals("{\"k\":[true]}", ValueConverter.toJson(Collections.singletonMap("k", new Boolean[] {true})));
        // Whitespace around the array text is ignored when parsing.
        assertArrayEquals(new String[] {"a", "b"}, (String[]) Mapper.parse(" [\"a\",\"b\"] ", String[].class));
        assertArrayEquals(new int[] {1, -2}, (int[]) Mapper.parse("[1,-2]", int[].class));
        // text without outer brackets is decoded as a plain string
        assertEquals("abc", Mapper.parse("abc", String.class));
        assertNull(Mapper.parse("", String.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rawCollectionIsRejected() {
        Mapper.parse("[1]", List.class);
    }

    @Test(expected = JSONException.class)
    public void malformedTextThrowsUnchecked() {
        Mapper.parse("{\"a\" 1}", Order.class);
    }
}
