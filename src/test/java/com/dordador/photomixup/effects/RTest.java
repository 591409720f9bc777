/*
 * Checks the generated R class through reflection. The first test reads every non-styleable nested
 * class and requires each id to carry package byte 0x7f and be unique within its class, all ids of
 * a class to share one type byte, and no two classes to share one. The second test resolves each
 * styleable index through its set array and compares the result against the matching R.attr id, or
 * requires package byte 0x01 for android_ attributes.
 */
package com.dordador.photomixup.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdIsAnAppIdWithOneTypeBytePerClassAndNoRepeat() throws Exception {
        Map<Integer, String> classOfTypeByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable fields hold arrays and indexes rather than ids, so the second test covers
            // that class.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // This picks the second-highest byte, so 0x7f030005 yields 0x03.
                typeBytes.add((id >> 16) & 0xff);
            }
            assertEquals(type.getSimpleName() + " type bytes", 1, typeBytes.size());
            // The map's put returns the class already holding this type byte, or null on its first
            // use.
            String other = classOfTypeByte.put(typeBytes.iterator().next(), type.getSimpleName());
            assertEquals(type.getSimpleName() + " shares its type byte", null, other);
        }
        // Each class adds one distinct type byte, so this count equals the number of classes
        // checked.
        assertEquals(12, classOfTypeByte.size());
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttributeInItsSet() throws Exception {
        int indexes = 0;
        for (Field field : R.styleable.class.getFields()) {
            // This skips the int[] set fields and keeps only the indexes.
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // The name is split at the first underscore, so a set name cannot contain one, while
            // an attribute part such as android_x may.
            int split = name.indexOf('_');
            int[] set = (int[]) R.styleable.class.getField(name.substring(0, split)).get(null);
            String attr = name.substring(split + 1);
            int id = set[field.getInt(null)];
            if (attr.startsWith("android_")) {
                assertEquals(name + " package byte", 0x01, id >>> 24);
            } else {
                assertEquals(name, R.attr.class.getField(attr).getInt(null), id);
            }
            indexes++;
        }
        // The fixed count makes an added or dropped index field fail the test.
        assertEquals(43, indexes);
    }
}
