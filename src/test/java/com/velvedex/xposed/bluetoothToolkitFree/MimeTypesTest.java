package com.velvedex.xposed.bluetoothToolkitFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

public class MimeTypesTest {

    @Test
    public void allMimeTypesJoinTheSevenCategoriesAndTheExcludedOnesGo() {
        ArrayList all = MimeTypes.getAllMimeTypes();
        int count = 0;
        // The bounds assume seven categories; adding one makes the size check fail.
        for (int category = 0; category <= 6; category++) {
            count += MimeTypes.getMimeTypes(category).length;
        }
        assertEquals(count, all.size());
        assertEquals("application/*", all.get(0));
        assertEquals("x-epoc/x-sisx-app", all.get(all.size() - 1));

        ArrayList kept = MimeTypes.removeExcludedMimeTypes(all);
        for (Object type : kept) {
            assertFalse(((String) type).startsWith("application/") || ((String) type).startsWith("text/"));
        }
        assertTrue(kept.contains("model/mesh"));
        assertEquals(count - MimeTypes.getMimeTypes(0).length - MimeTypes.getMimeTypes(4).length, kept.size());
    }
}
