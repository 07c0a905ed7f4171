/*
 * Pins small helper behaviours under Robolectric: the lowercase-letters-and-digits password rule,
 * phone masking, per-call signing, the coloured question title, the round bordered Fresco image
 * and recursive delete on missing input.
 */
package com.college.standby.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void passwordRuleNeedsLowerLettersAndDigitsOnly() {
        // A lowercase letter and a digit are both required; uppercase, only one character class,
        // or a space each fails.
        assertTrue(CommonUtils.isLowerAlphanumericMixed("abc123"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("ABC123"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("abcdef"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("123456"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("abc 123"));
    }

    @Test
    public void phoneMaskHidesMiddleFourDigits() {
        // Eleven digits keep the first three and the last four. A five-digit string comes back
        // unchanged, and null becomes empty.
        assertEquals("138****5678", CommonUtils.maskPhoneNumber("13812345678"));
        assertEquals("12345", CommonUtils.maskPhoneNumber("12345"));
        assertEquals("", CommonUtils.maskPhoneNumber(null));
    }

    @Test
    public void eachSignatureTakesAFreshNonce() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        ApiRequestHelper helper = new ApiRequestHelper();
        // Signing the same params twice gives different results, so each call mixes in a new
        // value.
        assertNotEquals(helper.signParams(params), helper.signParams(params));
    }

    @Test
    public void questionTitleColoursAllOfItsContentAndTakesAnEmptyOne() {
        Context c = RuntimeEnvironment.getApplication();
        // With empty content the text is just (12题), which takes offsets 0 to 4. So with content
        // ab, offsets 5 to 6 are the content, and exactly one colour span covers them.
        assertEquals(1, CommonUtils.buildHighlightedQuestionTitle(c, "12", "ab").getSpans(5, 6, ForegroundColorSpan.class).length);
        assertEquals("(12题)", CommonUtils.buildHighlightedQuestionTitle(c, "12", "").toString());
    }

    @Test
    public void borderedImageIsLoadedRound() {
        SimpleDraweeView view = new SimpleDraweeView(RuntimeEnvironment.getApplication(), null);
        // The border is 2 pixels wide and white. The controller must keep the given URI and the
        // hierarchy must round as a circle.
        FrescoUtils.displayImageWithBorder("file:///data/head.jpg", view, 2f, Color.WHITE);
        assertEquals("file:///data/head.jpg", view.getController().getImageRequest().getSourceUri().toString());
        assertTrue(view.getHierarchy().getRoundingParams().getRoundAsCircle());
    }

    @Test
    public void deletingNothingGivesFalse() {
        // Both null and a path that does not exist return false rather than throwing.
        assertFalse(FileUtils.deleteRecursively(null));
        assertFalse(FileUtils.deleteRecursively(new File("/no/such/dir")));
    }
}
