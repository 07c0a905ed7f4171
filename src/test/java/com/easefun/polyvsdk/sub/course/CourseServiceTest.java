/*
 * Exercises CourseService's asynchronous course-list and paging calls against the ServerTestBase
 * server, and calls the courses parser directly. Result keeps either the data or the throwable and
 * opens its latch once. Each test waits on the latch, then requires that no error arrived before
 * reading the data.
 */
package com.easefun.polyvsdk.sub.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.college.standby.project.ServerTestBase;
import com.easefun.polyvsdk.sub.callback.EntityParsers;
import com.easefun.polyvsdk.sub.callback.ResultCallback;
import com.easefun.polyvsdk.sub.vlms.entity.CourseItem;
import com.easefun.polyvsdk.sub.vlms.entity.CourseVideo;
import com.easefun.polyvsdk.sub.vlms.entity.PageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CourseServiceTest extends ServerTestBase {

    private static class Result<T> implements ResultCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        volatile T data;
        volatile Throwable error;

        public void onSuccess(T d) {
            data = d;
            done.countDown();
        }

        public void onFailed(Throwable t) {
            error = t;
            done.countDown();
        }
    }

    @Test
    public void loadsACourseListAndAPage() throws Exception {
        CourseService service = new CourseService(RuntimeEnvironment.getApplication());
        Result<List<CourseVideo>> list = new Result<>();
        // Course ck1 returns two videos, and the second one carries vid a1b2c3d4e6_a and its
        // title.
        service.loadCourseList("ck1", list);
        waitFor(() -> list.done.getCount() == 0);
        assertNull(list.error);
        assertEquals(2, list.data.size());
        assertEquals("a1b2c3d4e6_a", list.data.get(1).getVideo().getVid());
        assertEquals("学生观", list.data.get(1).getVideo().getTitle());

        Result<PageData<CourseItem>> page = new Result<>();
        // Page 2 with a page size of 2, out of 3 courses in total, leaves only ck3, so the page
        // holds a single item.
        service.loadPage(2, 2, page);
        waitFor(() -> page.done.getCount() == 0);
        assertNull(page.error);
        assertEquals(3, page.data.getTotal());
        assertEquals("ck3", page.data.getContents().get(0).getCourseId());
        assertEquals(1, page.data.getContents().size());
    }

    @Test
    public void theParserReadsTheCourses() throws Exception {
        // The parser is built with null and called synchronously on a code 200 envelope that holds
        // one course.
        EntityParsers.CoursesInfoParser parser = new EntityParsers.CoursesInfoParser(null);
        assertEquals("普通话", parser.parseResponse("{\"code\":200,\"data\":{\"courses\":[{\"courseId\":\"ck3\",\"title\":\"普通话\"}]}}")
                .getCourses().get(0).getTitle());
    }
}
