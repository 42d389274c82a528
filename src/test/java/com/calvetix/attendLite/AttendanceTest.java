/*
 * Tests the attendance flow end to end. Rows are seeded straight into the tables, and screens are
 * then reached from Main as a user would reach them: a course leads to its lectures, and a lecture
 * leads either to taking attendance or to its records. Checks cover what the screens show and what
 * lectureTable and attendTable hold afterwards. Literal ids rely on each table's ids starting at 1
 * in a fresh database.
 */
package com.calvetix.attendLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttendanceTest extends AppTest {
    /**
     * Ids returned by the inserts; group is read by lecture() and mark().
     */
    long group, math, art;

    /** A group of three students, another of one, and two courses of the first group. */
    void classes() {
        // Insert order fixes the student ids: Ann 1, Dan 2, Bob 3, Cid 4. mark() calls and
        // expected strings below use these as literals. Dan belongs to the other group, so no
        // screen of this group should show him.
        group = insert("groupTable", "_gname", "Class A");
        long other = insert("groupTable", "_gname", "Class B");
        insert("studentTable", "_sgid", group, "_sname", "Ann", "_snum", 11);
        insert("studentTable", "_sgid", other, "_sname", "Dan", "_snum", 14);
        insert("studentTable", "_sgid", group, "_sname", "Bob", "_snum", 12);
        insert("studentTable", "_sgid", group, "_sname", "Cid", "_snum", 13);
        math = insert("courseTable", "_cgid", group, "_cname", "Math");
        art = insert("courseTable", "_cgid", group, "_cname", "Art");
    }

    /**
     * checked goes into _lcheck. With 0 a tap opens attendance taking, and with 1 it opens the
     * records list.
     */
    long lecture(long course, String name, int checked) {
        return insert("lectureTable", "_lgid", group, "_lcid", course, "_lname", name, "_ltheme", "t", "_lcheck", checked);
    }

    void mark(long course, long lecture, long student, String status) {
        insert("attendTable", "_agid", group, "_acid", course, "_alid", lecture, "_asid", student, "_astatus", status);
    }

    /**
     * Courses are listed in insertion order, so position 0 is Math and 1 is Art after classes().
     */
    Lecture lectures(int course) {
        course courses = clickTo(launch(), R.id.btnChAttend);
        tap(courses, R.id.lvCourse, course);
        return follow(courses);
    }

    @Test
    public void takeAttendanceStoresEachStudentsMarkThenChecksTheLecture() {
        classes();
        long l1 = lecture(math, "L1", 0);
        Lecture lectures = lectures(0);
        tap(lectures, R.id.lvLectures, 0);
        AttendCheck check = follow(lectures);
        // Each button press stores a mark and shows the next student of the group; Dan never
        // appears between them.
        assertEquals("11 Ann", text(check, R.id.tvStuNum) + " " + text(check, R.id.tvStuName));
        click(check, R.id.ibGreen);
        assertEquals("12 Bob", text(check, R.id.tvStuNum) + " " + text(check, R.id.tvStuName));
        click(check, R.id.ibYello);
        assertEquals("13 Cid", text(check, R.id.tvStuNum) + " " + text(check, R.id.tvStuName));
        // The lecture stays unchecked until the last student is marked. The red press on Cid both
        // finishes the screen and sets _lcheck.
        assertEquals(0, count("lectureTable", "_lcheck = 1"));
        click(check, R.id.ibRed);
        assertTrue(check.isFinishing());
        assertEquals(1, count("lectureTable", "_lcheck = 1"));
        // Columns are joined without separators. With l1, math and group all 1, the rows read
        // 1P111, 3S111 and 4A111: Ann green P, Bob yellow S, Cid red A.
        String marked = "SELECT group_concat(_asid || _astatus || _alid || _acid || _agid, ' ') FROM attendTable";
        assertEquals(String.join(" ", "1P" + l1 + math + group, "3S" + l1 + math + group, "4A" + l1 + math + group),
                row(marked));

        // A checked lecture opens its list instead.
        back(lectures);
        // Back on the list, the same row now opens AttendList because its lecture is checked.
        tap(lectures, R.id.lvLectures, 0);
        assertTrue(follow(lectures) instanceof AttendList);
    }

    @Test
    public void takeAttendanceForAGroupWithoutStudentsClosesAtOnce() {
        group = insert("groupTable", "_gname", "Empty");
        math = insert("courseTable", "_cgid", group, "_cname", "Math");
        lecture(math, "L1", 0);
        Lecture lectures = lectures(0);
        tap(lectures, R.id.lvLectures, 0);
        // With no students, the screen finishes as soon as it opens, writes nothing and leaves the
        // lecture unchecked.
        assertTrue(follow(lectures).isFinishing());
        assertEquals(0, count("attendTable", null));
        assertEquals(0, count("lectureTable", "_lcheck = 1"));
    }

    @Test
    public void markingTheLastStudentPOrSClosesOnlyTheScreen() {
        group = insert("groupTable", "_gname", "One");
        insert("studentTable", "_sgid", group, "_sname", "Ann", "_snum", 11);
        math = insert("courseTable", "_cgid", group, "_cname", "Math");
        lecture(math, "L1", 0);
        lecture(math, "L2", 0);
        Lecture lectures = lectures(0);
        int position = 0;
        // The only student ends each lecture with a different button. This shows the last mark
        // closes the screen for either status and checks the lecture.
        for (int button : new int[] {R.id.ibGreen, R.id.ibYello}) {
            tap(lectures, R.id.lvLectures, position++);
            AttendCheck check = follow(lectures);
            click(check, button);
            assertTrue(check.isFinishing());
            back(lectures);
        }
        assertEquals("P S", row("SELECT group_concat(_astatus, ' ') FROM attendTable"));
        assertEquals(2, count("lectureTable", "_lcheck = 1"));
    }

    @Test
    public void attendListShowsTheLecturesRecords() {
        classes();
        long l1 = lecture(math, "L1", 1);
        long l2 = lecture(math, "L2", 1);
        mark(math, l1, 1, "P");
        mark(math, l1, 3, "A");
        mark(math, l2, 1, "S");
        Lecture lectures = lectures(0);
        tap(lectures, R.id.lvLectures, 0);
        Activity list = follow(lectures);
        // Only L1's records are listed. Cid has none and is absent, and L2's S for Ann is not
        // shown.
        assertEquals(Arrays.asList("11 Ann P", "12 Bob A"), rows(list, R.id.lvAttend, R.id.tv3_1, R.id.tv3_2, R.id.tv3_3));
    }

    @Test
    public void statisticsCountEachStudentsMarksOverTheCoursesLecturesOnly() {
        classes();
        long l1 = lecture(math, "L1", 1);
        long l2 = lecture(math, "L2", 1);
        long l3 = lecture(art, "L3", 1);
        mark(math, l1, 1, "P");
        mark(math, l1, 3, "A");
        mark(math, l2, 1, "P");
        mark(math, l2, 3, "S");
        // Over Math's two lectures: Ann P, P; Bob A, S; Cid S, S. Ann's A in Art must not reach
        // her counts, and the lecture count leaves L3 out.
        mark(math, l1, 4, "S");
        mark(math, l2, 4, "S");
        mark(art, l3, 1, "A");
        Activity statistics = clickTo(lectures(0), R.id.btnStatistics);
        assertEquals("Math (Statistics)", statistics.getTitle().toString());
        assertEquals("Lectures:  2", text(statistics, R.id.tvStatNumOfLect));
        ViewGroup table = statistics.findViewById(R.id.llStatistics);
        List<String> rows = new ArrayList<>();
        // Rows are read from the table's second child on, each giving name, green, red and yellow
        // counts.
        for (int i = 1; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            StringBuilder line = new StringBuilder();
            for (int id : new int[] {R.id.tvStatisticsName, R.id.tvStatisticsGreen, R.id.tvStatisticsRed, R.id.tvStatisticsYello})
                line.append(((TextView) row.findViewById(id)).getText()).append(' ');
            rows.add(line.toString().trim());
        }
        // Green counts P, red counts A and yellow counts S. Dan, of the other group, gets no row.
        assertEquals(Arrays.asList("Ann 2 0 0", "Bob 0 1 1", "Cid 0 0 2"), rows);
    }
}
