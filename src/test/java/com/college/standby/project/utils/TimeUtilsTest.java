package com.college.standby.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void parsesServerTimesToMillis() {
        // The live list's "starts within five minutes" rule compares such differences with 300000.
        assertEquals(300000L, TimeUtils.toTimestamp("2024-05-06 08:30:00") - TimeUtils.toTimestamp("2024-05-06 08:25:00"));
        assertEquals(TimeUtils.toTimestamp("2024-05-06 00:00:00"), TimeUtils.toTimestamp("2024-05-06"));
        assertEquals(TimeUtils.toTimestamp("2024-05-06 08:30:00"), TimeUtils.parseToMillis("2024-05-06 08:30:00"));
        assertEquals(0L, TimeUtils.toTimestamp(null));
        assertEquals(0L, TimeUtils.toTimestamp("soon"));
    }

    @Test
    public void currentTimeReadsBackAsNow() {
        long now = System.currentTimeMillis();
        assertTrue(Math.abs(TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) - now) < 2000);
    }

    @Test
    public void dayNumbersOrderDatesAndIgnoreTheClock() {
        assertEquals(20240506L, TimeUtils.toDayNumber("2024-05-06 23:59:59"));
        assertEquals(TimeUtils.toDayNumber("2024-05-06"), TimeUtils.toDayNumber("2024-05-06 08:00:00"));
        assertTrue(TimeUtils.toDayNumber("2024-05-07") > TimeUtils.toDayNumber("2024-05-06 23:59:59"));
        // A course that ended in the past counts as expired against today.
        assertTrue(TimeUtils.toDayNumber(TimeUtils.getCurrentDate()) > TimeUtils.toDayNumber("2000-01-01 00:00:00"));
    }
}
