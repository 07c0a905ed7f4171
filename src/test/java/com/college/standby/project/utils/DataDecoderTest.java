package com.college.standby.project.utils;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataDecoderTest {

    @Test
    public void notBase64GivesNull() {
        assertNull(DataDecoder.decode("%%% not base64 %%%"));
        assertNull(DataDecoder.decode(null));
    }
}
