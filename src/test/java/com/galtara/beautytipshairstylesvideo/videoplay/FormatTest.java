/*
 * Checks that a Format built from "141/47" reports id 141 and equals Format(141), and that VideoId
 * returns its given id.
 */
package com.galtara.beautytipshairstylesvideo.videoplay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatTest {

    @Test
    public void formatAndIdsKeepTheirIds() {
        assertEquals(141, new Format("141/47").getId());
        assertEquals(new Format(141), new Format("141/47"));
        assertEquals("dQw4w9WgXcQ", new VideoId("dQw4w9WgXcQ").getId());
    }
}
