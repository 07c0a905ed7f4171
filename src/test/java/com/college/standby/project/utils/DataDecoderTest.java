package com.college.standby.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.entitty.VideoTokenData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class DataDecoderTest {

    @Test
    public void decodesBase64JsonIntoTheToken() {
        String json = "{\"userId\":\"u1\",\"secretkey\":\"密钥\",\"readtoken\":\"r\",\"writetoken\":\"w\"}";
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(json, DataDecoder.decode(encoded));
        VideoTokenData token = JSON.parseObject(DataDecoder.decode(encoded + "\n"), VideoTokenData.class);
        assertEquals("u1", token.getUserId());
        assertEquals("密钥", token.getSecretkey());
    }

    @Test
    public void notBase64GivesNull() {
        assertNull(DataDecoder.decode("%%% not base64 %%%"));
        assertNull(DataDecoder.decode(null));
    }
}
