/*
 * Checks Section and its MergeCell: alternate and omitted JSON values, parsing of the merge-cell
 * string, Parcel round trips, the helpers that create and remove items and images, and clone
 * together with equals and hashCode. The JSON here is lenient, with unquoted names and single
 * quotes, which Gson's fromJson reads. Results are compared as parsed JSON trees, as toString
 * texts stripped of hashes, or by identity.
 */
package com.welrirel.fxc.taitumhome.core.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.welrirel.fxc.taitumhome.parse.section.MergeCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {
    private static final Gson GSON = new Gson();
    /**
     * Gives values to a broad set of MergeCell fields, including lists of several lengths, so that
     * a Parcel round trip that drops or misorders one shows up in the field text.
     */
    private static final String MERGE = "{snapOffset:12,imageTitleHeight:3,switchCell:{},snapType:5,imageTitle:'i',"
            + "dynamicList:[{},{}],itemType:'t',actionType:'a',newsPosts:{},FunctionCheck:{},dynamicGrid:{},"
            + "textTitleColor:'#fff',textTitleSize:20,textAlgin:1,eventBtnList:[{}],queryAPI:{},medalsQuota:'q',"
            + "titleTextList:[],captionTextList:[{},{},{}]}";

    private static CustomItem item(String json) {
        return GSON.fromJson(json, CustomItem.class);
    }

    private static <T> T parcel(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Without this rewind, reading would begin after the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** All of a MergeCell's fields; fieldless parts only by class, as their hashes differ. */
    private static String fields(MergeCell m) {
        // For example, "a.B@1f2e" becomes "a.B".
        return m.toString().replaceAll("@\\w+", "");
    }

    @Test
    public void sectionJsonReadsAlternatesAndSkipsIgnoredValues() {
        // listType and listTypeName are read into sectionType and sectionTypeName; bTitle:false,
        // marginLeft:0 and useRow:null are accepted but do not appear in the output below.
        Section s = GSON.fromJson("{listType:5,listTypeName:'grid',isVideoGroup:true,bTitle:false,marginTop:3,"
                + "marginLeft:0,useRow:null,mergeHeight:1}", Section.class);
        assertEquals(5, s.getSectionType());
        assertEquals("grid", s.getSectionTypeName());
        assertTrue(s.isVideoGroup());
        assertEquals(1, s.getMergeHeight());
        String out = "{isVideoGroup:true,marginTop:3,sectionType:5,pageLevel:0,sectionTypeName:'grid',customItemList:[]";
        // Compared as JSON trees, so key order in Gson's output does not matter.
        assertEquals(JsonParser.parseString(out + "}"), JsonParser.parseString(GSON.toJson(s)));
        // A mergeHeight of 1 is read but left out of the output, while 2 is written.
        s.setMergeHeight(2);
        assertEquals(JsonParser.parseString(out + ",mergeHeight:2}"), JsonParser.parseString(GSON.toJson(s)));
    }

    @Test
    public void mergeCellStringParsesKeepsOnNAndOnBadJson() {
        Section s = new Section();
        // snapType is absent here and comes back as 2; the capitalised FunctionCheck key is read.
        s.setMergeCellString("{snapOffset:12,FunctionCheck:{}}");
        MergeCell m = s.getMergeCell();
        assertEquals(12, m.getSnapOffset());
        assertEquals(2, m.getSnapType());
        assertNotNull(m.getFunctionCheck());
        // "n" and "N" are ignored: both the cell and the stored string stay as they were.
        s.setMergeCellString("n");
        s.setMergeCellString("N");
        assertSame(m, s.getMergeCell());
        assertEquals("{snapOffset:12,FunctionCheck:{}}", s.getMergeCellString());
        // Unparsable JSON is still stored as the string, but the previous cell is kept.
        s.setMergeCellString("{bad");
        assertEquals("{bad", s.getMergeCellString());
        assertSame(m, s.getMergeCell());

        // An explicit snapType of 0 stays 0, so 2 applies only when the value is absent; the
        // lower-case functionCheck key is read as well.
        m = GSON.fromJson("{snapType:0,functionCheck:{}}", MergeCell.class);
        assertEquals(0, m.getSnapType());
        assertNotNull(m.getFunctionCheck());
    }

    @Test
    public void sectionAndMergeCellSurviveParcel() {
        // The last constructor argument, 7, is the section type checked after the round trip.
        Section s = new Section(true, 4, 1, 2, 3, 5, "t", 7);
        s.setListSEQ(9);
        s.setCellJsonCheck(true);
        s.setTimeLineString("tl");
        s.setSectionTitle(new Section(3));
        Section list = GSON.fromJson("{customItemList:[{itemImgList:[{PIC:'x'}]}]}", Section.class);
        s.setSectionList(list);
        s.getCustomItemList().add(item("{itemImgList:[{PIC:'a',imgAnimList:[{},{}]},{PIC:'b'}]}"));
        s.getCustomItemList().add(item("{itemImgList:[]}"));
        s.setMergeCellString(MERGE);

        Section copy = parcel(s, Section.CREATOR);
        assertEquals(7, copy.getSectionType());
        // MergeCell is compared by its field text rather than by equals.
        assertEquals(fields(s.getMergeCell()), fields(copy.getMergeCell()));
        // The nested section list comes back as a new object, not the same instance.
        assertNotSame(s.getSectionList(), copy.getSectionList());
        // Giving the copy the original cell instance makes the Section equality below independent
        // of how MergeCell compares.
        copy.setMergeCell(s.getMergeCell());
        assertEquals(s, copy);

        MergeCell m = parcel(s.getMergeCell(), MergeCell.CREATOR);
        assertEquals(fields(s.getMergeCell()), fields(m));
        // A default MergeCell, with its unset fields, must survive the round trip too.
        assertEquals(fields(new MergeCell()), fields(parcel(new MergeCell(), MergeCell.CREATOR)));
    }

    @Test
    public void itemEditingCreatesAndRemoves() {
        Section s = new Section(1, 0);
        // On a section with no items, every check and removal returns false.
        assertFalse(s.checkCustomItemList());
        assertFalse(s.checkExistPic("a"));
        assertFalse(s.removeLastItemImg());
        assertFalse(s.removeLastCustomItemWithoutItemImg());

        // getFirstCustomItem creates an item when there is none; getLastItemImg and getLastImgAnim
        // likewise create an image and an animation and return the same objects on the next call,
        // leaving a single item.
        CustomItem first = s.getFirstCustomItem();
        assertSame(first, s.getLastCustomItem());
        assertTrue(s.checkCustomItemList());
        ItemImg img = s.getLastItemImg();
        assertSame(img, s.getFirstItemImg());
        ImgAnim anim = s.getLastImgAnim();
        assertSame(anim, s.getLastImgAnim());
        assertEquals(1, s.getCustomItemList().size());
        assertFalse(s.checkExistPic(null));

        CustomItem last = item("{itemImgList:[{PIC:'b'},{PIC:'a'}]}");
        s.getCustomItemList().add(last);
        assertSame(last, s.getLastCustomItem());
        assertSame(first, s.getFirstCustomItem());
        // Only the last image of the last item counts: 'a' is found, while 'b', the earlier image,
        // is not.
        assertTrue(s.checkExistPic("a"));
        assertFalse(s.checkExistPic("b"));
        // The first removal drops 'a', so 'b' becomes the last image and is found; the test
        // expects false from this call and true from the next, which drops 'b'.
        assertFalse(s.removeLastItemImg());
        assertTrue(s.checkExistPic("b"));
        assertTrue(s.removeLastItemImg());

        s.getCustomItemList().add(0, new CustomItem());
        // One call removes both the imageless item inserted at the front and `last`, whose images
        // are now gone, leaving only `first`.
        assertTrue(s.removeLastCustomItemWithoutItemImg());
        assertEquals(1, s.getCustomItemList().size());
        assertSame(first, s.getFirstCustomItem());
        assertFalse(s.removeLastCustomItemWithoutItemImg());
    }

    @Test
    public void cloneIsShallowAndEqualsCoversNamedFields() throws Exception {
        Section s = GSON.fromJson("{customItemList:[{itemImgList:[{PIC:'a'}]}]}", Section.class);
        s.setSectionTitle(new Section(2));
        s.setMergeCell(new MergeCell());
        // The clone gets its own item list holding the same items, and shares the title section
        // and the merge cell.
        Section c = s.clone();
        assertEquals(s, c);
        assertEquals(s.hashCode(), c.hashCode());
        assertNotSame(s.getCustomItemList(), c.getCustomItemList());
        assertSame(s.getFirstCustomItem(), c.getFirstCustomItem());
        assertSame(s.getSectionTitle(), c.getSectionTitle());
        assertSame(s.getMergeCell(), c.getMergeCell());
        Section empty = new Section();
        // An empty list is not copied: the clone holds the same instance.
        assertSame(empty.getCustomItemList(), empty.clone().getCustomItemList());

        // Every instance field except mergeJsonCheck must take part in both equals and hashCode:
        // each pass changes one field on a fresh clone and expects both results to differ from the
        // original.
        for (Field f : Section.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getName().equals("mergeJsonCheck"))
                continue;
            f.setAccessible(true);
            c = s.clone();
            Object v = f.get(c);
            Class<?> t = f.getType();
            // Booleans flip, ints gain 1, strings get "x" appended (null becomes "nullx"),
            // sections and cells are replaced, and any other field type is given a new empty
            // ArrayList.
            f.set(c, t == boolean.class ? (Object) !(Boolean) v : t == int.class ? (Integer) v + 1
                    : t == String.class ? v + "x" : t == Section.class ? new Section(9)
                    : t == MergeCell.class ? new MergeCell() : new ArrayList<>());
            assertNotEquals(f.getName(), s, c);
            assertNotEquals(f.getName(), s.hashCode(), c.hashCode());
        }
    }
}
