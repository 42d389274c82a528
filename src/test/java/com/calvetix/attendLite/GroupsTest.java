/*
 * Tests the group and student screens reached from Main's btnGroups. Groups are listed, added by
 * name with a two-group limit tracked in the NG preference, renamed and deleted. A group's
 * students are listed, added, edited and deleted. Checks read back the lists after back() and the
 * rows in the database. Deleting a group must take its students, courses, lectures and attendance
 * with it and leave other groups' rows alone.
 */
package com.calvetix.attendLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class GroupsTest extends AppTest {
    Groups groups() {
        return clickTo(launch(), R.id.btnGroups);
    }

    /** Adds a group through GroupName and comes back; returns the GroupName screen. */
    Activity addGroup(Groups groups, String name) {
        Activity groupName = clickTo(groups, R.id.btnAddNewGroup);
        type(groupName, R.id.edtxtGName, name);
        click(groupName, R.id.btnSaveGName);
        back(groups);
        return groupName;
    }

    List<String> groupRows(Activity groups) {
        return rows(groups, R.id.lvGroup, R.id.tvItemGroup);
    }

    /**
     * Tapping a group opens the Student screen for that group.
     */
    Student students(Groups groups, int position) {
        tap(groups, R.id.lvGroup, position);
        return follow(groups);
    }

    @Test
    public void groupsListsEveryGroup() {
        // Groups are listed in insertion order.
        insert("groupTable", "_gname", "Class A");
        insert("groupTable", "_gname", "Class B");
        assertEquals(Arrays.asList("Class A", "Class B"), groupRows(groups()));
    }

    @Test
    public void addGroupStoresItCountsItAndListsIt() {
        Groups groups = groups();
        Activity groupName = clickTo(groups, R.id.btnAddNewGroup);
        // This title is read from the action bar, while the other editors are checked through
        // getTitle.
        assertEquals("New Group", groupName.getActionBar().getTitle().toString());
        // Save starts disabled while the name is empty.
        assertFalse(groupName.findViewById(R.id.btnSaveGName).isEnabled());
        type(groupName, R.id.edtxtGName, "Class A");
        click(groupName, R.id.btnSaveGName);
        assertTrue(groupName.isFinishing());
        back(groups);
        assertEquals(Arrays.asList("Class A"), groupRows(groups));
        assertEquals(1, pref("NG"));
    }

    @Test
    public void groupSaveIsEnabledOnlyWithAName() {
        Activity groupName = clickTo(groups(), R.id.btnAddNewGroup);
        // A single character is enough to enable Save, and emptying the field disables it again.
        type(groupName, R.id.edtxtGName, "x");
        assertTrue(groupName.findViewById(R.id.btnSaveGName).isEnabled());
        type(groupName, R.id.edtxtGName, "");
        assertFalse(groupName.findViewById(R.id.btnSaveGName).isEnabled());
    }

    @Test
    public void liteLimitRefusesAThirdGroupUntilOneIsDeleted() {
        Groups groups = groups();
        addGroup(groups, "Class A");
        addGroup(groups, "Class B");
        Activity third = addGroup(groups, "Class C");
        // The third add is refused: the full-version toast shows and the screen stays open.
        assertFalse(third.isFinishing());
        assertEquals(third.getString(R.string.DowinloadFull), ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("groupTable", null));

        // Deleting Class A lowers NG to 1, which lets Class C in; the list keeps insertion order.
        longPress(groups, R.id.lvGroup, 0);
        click(follow(groups), R.id.btnDel);
        back(groups);
        assertEquals(1, pref("NG"));
        addGroup(groups, "Class C");
        assertEquals(Arrays.asList("Class B", "Class C"), groupRows(groups));
    }

    @Test
    public void renameGroupOpensTheEditorInUpdateMode() {
        Groups groups = groups();
        addGroup(groups, "Class A");
        longPress(groups, R.id.lvGroup, 0);
        // DelUpd is titled with the group name and finishes once Update opens the editor.
        DelUpd delUpd = follow(groups);
        assertEquals("Class A", delUpd.getTitle().toString());
        Activity editor = clickTo(delUpd, R.id.btnUpd);
        assertTrue(delUpd.isFinishing());
        assertEquals("Update", editor.getTitle().toString());
        assertEquals("Class A", text(editor, R.id.edtxtGName));
        type(editor, R.id.edtxtGName, "Class Z");
        click(editor, R.id.btnSaveGName);
        assertTrue(editor.isFinishing());
        back(groups);
        assertEquals(Arrays.asList("Class Z"), groupRows(groups));
        // Renaming goes through the editor in update mode without counting a new group, so NG
        // stays 1.
        assertEquals(1, pref("NG"));
    }

    @Test
    public void deleteGroupDeletesWhatBelongsToIt() {
        Groups groups = groups();
        // Class A, added first, has id 1, the literal the loop uses. Each group gets one student,
        // course, lecture and attendance row tied to it.
        addGroup(groups, "Class A");
        long other = insert("groupTable", "_gname", "Class B");
        for (long group : new long[] {1, other}) {
            long student = insert("studentTable", "_sgid", group, "_sname", "Ann", "_snum", 1);
            long course = insert("courseTable", "_cgid", group, "_cname", "Math");
            long lecture = insert("lectureTable", "_lgid", group, "_lcid", course, "_lname", "L1", "_lcheck", 1);
            insert("attendTable", "_agid", group, "_asid", student, "_acid", course, "_alid", lecture, "_astatus", "P");
        }
        longPress(groups, R.id.lvGroup, 0);
        DelUpd delUpd = follow(groups);
        click(delUpd, R.id.btnDel);
        assertTrue(delUpd.isFinishing());
        assertEquals(0, pref("NG"));
        // Exactly one row per table remains, and the name and _agid checks show it belongs to
        // Class B.
        for (String table : new String[] {"groupTable", "studentTable", "courseTable", "lectureTable", "attendTable"})
            assertEquals(table, 1, count(table, null));
        assertEquals("Class B", row("SELECT _gname FROM groupTable"));
        assertEquals(other + "", row("SELECT _agid FROM attendTable"));
    }

    @Test
    public void studentListsOnlyTheTappedGroupsStudents() {
        long a = insert("groupTable", "_gname", "Class A");
        long b = insert("groupTable", "_gname", "Class B");
        insert("studentTable", "_sgid", a, "_sname", "Ann", "_snum", 11);
        insert("studentTable", "_sgid", b, "_sname", "Bob", "_snum", 12);
        insert("studentTable", "_sgid", b, "_sname", "Cid", "_snum", 13);
        // Row 1 is Class B. The title carries its name, and only its two students are listed, each
        // as name then number.
        Student students = students(groups(), 1);
        assertEquals("Class B (Students)", students.getTitle().toString());
        assertEquals(Arrays.asList("Bob 12", "Cid 13"), rows(students, R.id.lvStudent, R.id.tvText, R.id.tvNumber));
    }

    @Test
    public void addStudentJoinsTheGroupOnceNameAndNumberAreFilled() {
        insert("groupTable", "_gname", "Class A");
        long b = insert("groupTable", "_gname", "Class B");
        Student students = students(groups(), 1);
        Activity newStudent = clickTo(students, R.id.btnAddNewStudent);
        assertEquals("New Student", newStudent.getTitle().toString());
        // Save needs both fields. A name alone keeps it disabled, an 11-digit number also keeps it
        // disabled, and 42 enables it. Clearing the name disables it again.
        type(newStudent, R.id.edtxtSName, "Ann");
        assertFalse(newStudent.findViewById(R.id.btnSaveSName).isEnabled());
        type(newStudent, R.id.edtxtSNum, "12345678901");
        assertFalse(newStudent.findViewById(R.id.btnSaveSName).isEnabled());
        type(newStudent, R.id.edtxtSNum, "42");
        assertTrue(newStudent.findViewById(R.id.btnSaveSName).isEnabled());
        type(newStudent, R.id.edtxtSName, "");
        assertFalse(newStudent.findViewById(R.id.btnSaveSName).isEnabled());
        type(newStudent, R.id.edtxtSName, "Ann");
        click(newStudent, R.id.btnSaveSName);
        assertTrue(newStudent.isFinishing());
        // The student is stored under the tapped group b with the typed number and name.
        assertEquals(b + " 42 Ann", row("SELECT _sgid, _snum, _sname FROM studentTable"));
        back(students);
        assertEquals(Arrays.asList("Ann 42"), rows(students, R.id.lvStudent, R.id.tvText, R.id.tvNumber));
    }

    @Test
    public void editStudentChangesNameAndNumber() {
        long a = insert("groupTable", "_gname", "Class A");
        insert("studentTable", "_sgid", a, "_sname", "Ann", "_snum", 11);
        Student students = students(groups(), 0);
        longPress(students, R.id.lvStudent, 0);
        // The editor opens prefilled with name and number. A number containing a letter keeps Save
        // disabled until it is replaced by 12.
        Activity editor = clickTo(follow(students), R.id.btnUpd);
        assertEquals("Update", editor.getTitle().toString());
        assertEquals("Ann", text(editor, R.id.edtxtSName));
        assertEquals("11", text(editor, R.id.edtxtSNum));
        type(editor, R.id.edtxtSName, "Anna");
        type(editor, R.id.edtxtSNum, "4a");
        assertFalse(editor.findViewById(R.id.btnSaveSName).isEnabled());
        type(editor, R.id.edtxtSNum, "12");
        click(editor, R.id.btnSaveSName);
        assertTrue(editor.isFinishing());
        back(students);
        assertEquals(Arrays.asList("Anna 12"), rows(students, R.id.lvStudent, R.id.tvText, R.id.tvNumber));
    }

    @Test
    public void deleteStudentDeletesTheirAttendance() {
        long a = insert("groupTable", "_gname", "Class A");
        long ann = insert("studentTable", "_sgid", a, "_sname", "Ann", "_snum", 11);
        long bob = insert("studentTable", "_sgid", a, "_sname", "Bob", "_snum", 12);
        // These attendance rows carry only group, student, lecture and status. Deleting Ann must
        // remove hers and keep Bob's.
        insert("attendTable", "_agid", a, "_asid", ann, "_alid", 1, "_astatus", "P");
        insert("attendTable", "_agid", a, "_asid", bob, "_alid", 1, "_astatus", "A");
        Student students = students(groups(), 0);
        longPress(students, R.id.lvStudent, 0);
        DelUpd delUpd = follow(students);
        assertEquals("Ann", delUpd.getTitle().toString());
        click(delUpd, R.id.btnDel);
        assertTrue(delUpd.isFinishing());
        back(students);
        assertEquals(Arrays.asList("Bob 12"), rows(students, R.id.lvStudent, R.id.tvText, R.id.tvNumber));
        assertEquals(bob + " A", row("SELECT _asid, _astatus FROM attendTable"));
        assertEquals(1, count("attendTable", null));
    }

    @Test
    public void excelImportOnlyShowsItsToast() {
        long a = insert("groupTable", "_gname", "Class A");
        insert("studentTable", "_sgid", a, "_sname", "Ann", "_snum", 11);
        Student students = students(groups(), 0);
        // The Excel button only shows its toast, and the student count stays at 1.
        click(students, R.id.btnAddNewStudentExcel);
        assertEquals(students.getString(R.string.ExcelFeatures), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("studentTable", null));
    }
}
