/*
 * Tests the course and lecture screens. Courses are listed, added with a group picked from a list,
 * limited to two through the NC preference, renamed and deleted. Within a course, lectures are
 * listed, added, edited and deleted. Each test seeds tables directly or goes through the screens,
 * then checks the lists after back() resumes the caller and the rows left in the tables. A deleted
 * course or lecture must take the rows tied to it and nothing else.
 */
package com.calvetix.attendLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class CoursesTest extends AppTest {
    /**
     * Main's btnChAttend button leads to the course list.
     */
    course courses() {
        return clickTo(launch(), R.id.btnChAttend);
    }

    /** Adds a course of the group at the given place in the picker; returns the NewCourse screen. */
    Activity addCourse(course courses, String name, int group) {
        Activity newCourse = clickTo(courses, R.id.btnAddNewCourse);
        type(newCourse, R.id.edtxtCourseName, name);
        tap(newCourse, R.id.lvGselect, group);
        click(newCourse, R.id.btnCNok);
        back(courses);
        return newCourse;
    }

    List<String> courseRows(Activity courses) {
        // Course rows show their name in a view with the same id that group rows use.
        return rows(courses, R.id.lvCourse, R.id.tvItemGroup);
    }

    Lecture lectures(course courses, int position) {
        tap(courses, R.id.lvCourse, position);
        return follow(courses);
    }

    /**
     * Each lecture row reads as name then theme.
     */
    List<String> lectureRows(Activity lectures) {
        return rows(lectures, R.id.lvLectures, R.id.tv1, R.id.tv2);
    }

    @Test
    public void courseListsEveryCourse() {
        // Every course is listed in insertion order, although neither group id exists in
        // groupTable.
        insert("courseTable", "_cgid", 1, "_cname", "Math");
        insert("courseTable", "_cgid", 2, "_cname", "Art");
        assertEquals(Arrays.asList("Math", "Art"), courseRows(courses()));
    }

    @Test
    public void addCourseStoresThePickedGroupCountsItAndListsIt() {
        insert("groupTable", "_gname", "Class A");
        long b = insert("groupTable", "_gname", "Class B");
        course courses = courses();
        Activity newCourse = clickTo(courses, R.id.btnAddNewCourse);
        assertEquals("New Course", newCourse.getTitle().toString());
        // The picker lists groups in insertion order, so tapping row 1 picks Class B and b is
        // stored as _cgid.
        assertEquals(Arrays.asList("Class A", "Class B"), rows(newCourse, R.id.lvGselect, R.id.tvItemGroup));
        type(newCourse, R.id.edtxtCourseName, "Math");
        tap(newCourse, R.id.lvGselect, 1);
        click(newCourse, R.id.btnCNok);
        assertTrue(newCourse.isFinishing());
        assertEquals(b + " Math", row("SELECT _cgid, _cname FROM courseTable"));
        // NC counts stored courses; the limit test below checks it against the refused third save.
        assertEquals(1, pref("NC"));
        back(courses);
        assertEquals(Arrays.asList("Math"), courseRows(courses));
    }

    @Test
    public void courseOkNeedsANameAndAPickedGroupInEitherOrder() {
        insert("groupTable", "_gname", "Class A");
        course courses = courses();
        // Both orders are tried because typing a name and tapping a group each set their own flag.
        // OK enables only when both are set, and clearing the name disables it again even after a
        // group was picked.
        Activity nameFirst = clickTo(courses, R.id.btnAddNewCourse);
        type(nameFirst, R.id.edtxtCourseName, "Math");
        assertFalse(nameFirst.findViewById(R.id.btnCNok).isEnabled());
        tap(nameFirst, R.id.lvGselect, 0);
        assertTrue(nameFirst.findViewById(R.id.btnCNok).isEnabled());
        type(nameFirst, R.id.edtxtCourseName, "");
        assertFalse(nameFirst.findViewById(R.id.btnCNok).isEnabled());

        Activity groupFirst = clickTo(courses, R.id.btnAddNewCourse);
        tap(groupFirst, R.id.lvGselect, 0);
        assertFalse(groupFirst.findViewById(R.id.btnCNok).isEnabled());
        type(groupFirst, R.id.edtxtCourseName, "Math");
        assertTrue(groupFirst.findViewById(R.id.btnCNok).isEnabled());
    }

    @Test
    public void liteLimitRefusesAThirdCourse() {
        insert("groupTable", "_gname", "Class A");
        course courses = courses();
        addCourse(courses, "Math", 0);
        addCourse(courses, "Art", 0);
        // The third save is refused: the screen stays open with the full-version toast, and
        // neither the table nor NC grows past 2.
        Activity third = addCourse(courses, "Music", 0);
        assertFalse(third.isFinishing());
        assertEquals(third.getString(R.string.DowinloadFull), ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("courseTable", null));
        assertEquals(2, pref("NC"));
    }

    @Test
    public void renameCourseHidesTheGroupPicker() {
        insert("groupTable", "_gname", "Class A");
        course courses = courses();
        addCourse(courses, "Math", 0);
        // A long press opens DelUpd titled with the course name. Its Update button opens the same
        // editor in update mode, prefilled and with the group picker gone.
        longPress(courses, R.id.lvCourse, 0);
        DelUpd delUpd = follow(courses);
        assertEquals("Math", delUpd.getTitle().toString());
        Activity editor = clickTo(delUpd, R.id.btnUpd);
        assertEquals("Update", editor.getTitle().toString());
        assertEquals("Math", text(editor, R.id.edtxtCourseName));
        assertEquals(View.GONE, editor.findViewById(R.id.llCGID).getVisibility());
        type(editor, R.id.edtxtCourseName, "Algebra");
        click(editor, R.id.btnCNok);
        assertTrue(editor.isFinishing());
        back(courses);
        assertEquals(Arrays.asList("Algebra"), courseRows(courses));
        // Renaming keeps the group: _cgid stays 1, Class A's id in a fresh table.
        assertEquals("1 Algebra", row("SELECT _cgid, _cname FROM courseTable"));
    }

    @Test
    public void deleteCourseDeletesItsLecturesAndAttendance() {
        insert("groupTable", "_gname", "Class A");
        course courses = courses();
        // Math is the first course in a fresh table, so its id is 1, the literal the loop uses.
        // Each course gets one lecture and one attendance row.
        addCourse(courses, "Math", 0);
        long art = insert("courseTable", "_cgid", 1, "_cname", "Art");
        for (long course : new long[] {1, art}) {
            long lecture = insert("lectureTable", "_lgid", 1, "_lcid", course, "_lname", "L", "_lcheck", 1);
            insert("attendTable", "_agid", 1, "_asid", 1, "_acid", course, "_alid", lecture, "_astatus", "P");
        }
        // Row 0 is Math. Deleting it must remove its lecture and attendance, keep Art's rows, and
        // bring NC back to 0.
        longPress(courses, R.id.lvCourse, 0);
        DelUpd delUpd = follow(courses);
        click(delUpd, R.id.btnDel);
        assertTrue(delUpd.isFinishing());
        assertEquals(0, pref("NC"));
        back(courses);
        assertEquals(Arrays.asList("Art"), courseRows(courses));
        assertEquals(art + "", row("SELECT _lcid FROM lectureTable"));
        assertEquals(art + "", row("SELECT _acid FROM attendTable"));
        assertEquals(1, count("lectureTable", null));
        assertEquals(1, count("attendTable", null));
    }

    @Test
    public void lectureListsOnlyTheTappedCoursesLectures() {
        long math = insert("courseTable", "_cgid", 1, "_cname", "Math");
        long art = insert("courseTable", "_cgid", 1, "_cname", "Art");
        insert("lectureTable", "_lgid", 1, "_lcid", math, "_lname", "L1", "_ltheme", "Sums", "_lcheck", 0);
        insert("lectureTable", "_lgid", 1, "_lcid", art, "_lname", "L1", "_ltheme", "Colours", "_lcheck", 0);
        insert("lectureTable", "_lgid", 1, "_lcid", art, "_lname", "L2", "_ltheme", "Shapes", "_lcheck", 1);
        // Row 1 opens Art's lectures, and the title carries the course name. Both of Art's
        // lectures are listed whatever their checked flag, while Math's L1 is not.
        Lecture lectures = lectures(courses(), 1);
        assertEquals("Art (Lectures)", lectures.getTitle().toString());
        assertEquals(Arrays.asList("L1 Colours", "L2 Shapes"), lectureRows(lectures));
    }

    @Test
    public void addLectureStoresItUncheckedForTheCourseAndItsGroup() {
        // Group ids 5 and 7 differ, so the test can see that a new lecture takes its group from
        // the tapped course.
        insert("courseTable", "_cgid", 5, "_cname", "Math");
        long art = insert("courseTable", "_cgid", 7, "_cname", "Art");
        Lecture lectures = lectures(courses(), 1);
        Activity newLecture = clickTo(lectures, R.id.btnAddLecture);
        assertEquals("New Lecture", newLecture.getTitle().toString());
        // OK needs both name and theme. Typing the theme first and the name second enables it, and
        // clearing the theme disables it again.
        type(newLecture, R.id.edtxtNLTheme, "Colours");
        assertFalse(newLecture.findViewById(R.id.btnNLok).isEnabled());
        type(newLecture, R.id.edtxtNLname, "L1");
        assertTrue(newLecture.findViewById(R.id.btnNLok).isEnabled());
        type(newLecture, R.id.edtxtNLTheme, "");
        assertFalse(newLecture.findViewById(R.id.btnNLok).isEnabled());
        type(newLecture, R.id.edtxtNLTheme, "Colours");
        click(newLecture, R.id.btnNLok);
        assertTrue(newLecture.isFinishing());
        // The lecture is stored for Art with Art's group 7 and _lcheck 0, so a tap on it would
        // lead to taking attendance.
        assertEquals(art + " 7 0 L1 Colours", row("SELECT _lcid, _lgid, _lcheck, _lname, _ltheme FROM lectureTable"));
        back(lectures);
        assertEquals(Arrays.asList("L1 Colours"), lectureRows(lectures));
    }

    @Test
    public void editLectureChangesNameAndTheme() {
        long math = insert("courseTable", "_cgid", 1, "_cname", "Math");
        insert("lectureTable", "_lgid", 1, "_lcid", math, "_lname", "L1", "_ltheme", "Sums", "_lcheck", 0);
        Lecture lectures = lectures(courses(), 0);
        // A long press opens DelUpd titled with the lecture name. Its Update opens the lecture
        // editor prefilled with name and theme.
        longPress(lectures, R.id.lvLectures, 0);
        DelUpd delUpd = follow(lectures);
        assertEquals("L1", delUpd.getTitle().toString());
        Activity editor = clickTo(delUpd, R.id.btnUpd);
        assertEquals("Update", editor.getTitle().toString());
        assertEquals("L1", text(editor, R.id.edtxtNLname));
        assertEquals("Sums", text(editor, R.id.edtxtNLTheme));
        type(editor, R.id.edtxtNLname, "Lecture 1");
        type(editor, R.id.edtxtNLTheme, "Fractions");
        click(editor, R.id.btnNLok);
        assertTrue(editor.isFinishing());
        back(lectures);
        assertEquals(Arrays.asList("Lecture 1 Fractions"), lectureRows(lectures));
        // Editing changes only name and theme; the course and the unchecked flag stay as they
        // were.
        assertEquals(math + " 0", row("SELECT _lcid, _lcheck FROM lectureTable"));
    }

    @Test
    public void deleteLectureDeletesItsAttendance() {
        long math = insert("courseTable", "_cgid", 1, "_cname", "Math");
        long l1 = insert("lectureTable", "_lgid", 1, "_lcid", math, "_lname", "L1", "_ltheme", "Sums", "_lcheck", 1);
        long l2 = insert("lectureTable", "_lgid", 1, "_lcid", math, "_lname", "L2", "_ltheme", "Sets", "_lcheck", 1);
        insert("attendTable", "_agid", 1, "_asid", 1, "_acid", math, "_alid", l1, "_astatus", "P");
        insert("attendTable", "_agid", 1, "_asid", 1, "_acid", math, "_alid", l2, "_astatus", "A");
        Lecture lectures = lectures(courses(), 0);
        // Row 0 is L1. Deleting it must remove its attendance row and keep L2's.
        longPress(lectures, R.id.lvLectures, 0);
        DelUpd delUpd = follow(lectures);
        click(delUpd, R.id.btnDel);
        assertTrue(delUpd.isFinishing());
        back(lectures);
        assertEquals(Arrays.asList("L2 Sets"), lectureRows(lectures));
        assertEquals(l2 + " A", row("SELECT _alid, _astatus FROM attendTable"));
        assertEquals(1, count("attendTable", null));
    }
}
